package app.util;

/**
 Class IntChecks.
 A check performed on int type values.
 */

public final class IntChecks {

    @SuppressWarnings("checked")
    public static int requireNonNegative(int i_in) {
        // Zero passes. The value is returned unchanged, so the check can be used inline.
        if(i_in<0){
            throw new IllegalArgumentException();
        }else {
            return i_in;
        }
    }

}
