package app.util;

/**
 Class IntChecks.
 A check performed on int type values.
 */

public final class IntChecks {

    public static int requireNonNegative(int value) {
        // Zero passes. The value is returned unchanged, so the check can be used inline.
        if(value<0){
            throw new IllegalArgumentException();
        }else {
            return value;
        }
    }

}
