/*
 * Subclasses implement two hooks, taking a non-null Object or a non-null k_2.
 */
package app.callback;

import androidx.annotation.RecentlyNonNull;

import t1.k_2;

public abstract class AbstractCallback {

    public abstract void onSuccess(@RecentlyNonNull Object payload);

    public abstract void onResult(@RecentlyNonNull k_2 res);

}
