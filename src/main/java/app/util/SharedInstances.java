package app.util;

import t1.p_2;

import y2.ac;
import y2.jb0;
import y2.n80;
import y2.o80;
import y2.ob;
import y2.p80;
import y2.qb;
import y2.rc;
import y2.rq0;
import y2.ux1;

/**
 * Two shared instances of this class, plus small static helpers.
 */

public final class SharedInstances implements o80,qb,rq0,ux1{

    /**
     * Two separate instances exist and neither holds state, so any difference between them is only
     * identity.
     */
    public static final SharedInstances INSTANCE = new SharedInstances();
    public static final SharedInstances ALT_INSTANCE = new SharedInstances();

    public SharedInstances(){}
    /**
     * The argument is not stored; this builds the same object as the no-argument constructor.
     */
    public SharedInstances(p80 inst){}

    /**
     * Throws ClassCastException when callback is not a p_2.a_2.
     */
    @Override
    public void b(Object callback) {
        ((p_2.a_2)callback).a();
    }

    @Override
    public void r(String url) {
        new n80(url).start();

    }

    @Override
    public ob[] zza() {
        // Reading the field initializes its class before the array is built.
        int ignored = jb0.A;
        // Each call returns a new array holding new elements.
        return new ob[]{new rc(),new ac()};
    }

    /**
     * Appends the class name, '{' and the identity hash in hex, e.g. "Foo{1b6d3586"; no closing
     * brace is added here. A null object appends just "null".
     */
    public static void appendObjectIdentity(Object o, StringBuilder builder){
        String toAppend = "null";
        if(o != null){
            // c must represent the o's simple class name.
            String c = o.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the qualified name's last segment is
            // used, e.g. "app.util.Foo$1" becomes "Foo$1".
            if(c.length()<=0){
                // set c to o's qualified class name
                c = o.getClass().getName();
                // index of last dot in the qualified name
                int ind = c.lastIndexOf('.');
                if(ind>0){
                    // Remove all characters up to and including the last dot from c.
                    c = c.substring(ind+1);
                }
            }
            builder.append(c);
            builder.append('{');
            toAppend = Integer.toHexString(System.identityHashCode(o));
        }
        builder.append(toAppend);
    }

    /**
     * value must be non-null when key is null, because its toString builds the message.
     */
    public static void requireNonNullKey(Object key, Object value){
        if(key == null){
            throw new NullPointerException("null key in entry: null=".concat(value.toString()));
        }
    }

}
