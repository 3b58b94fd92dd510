package app.util;

import y2.gn0;
import y2.km0;
import y2.y7;

/**
 A pool of Objects, backed by an Object array.
 */


public class ObjectPool implements y7{
    /**
     * Holds either the km0 or an Object[]. acquire and release cast it to Object[], so they need a
     * pool built with the int constructor.
     */
    public final Object items;
    public int size;

    /**
     *
     * @param k The object to store as this pool's backing value.
     * @param initialSize The initial size.
     */
    public ObjectPool(km0 k, int initialSize){
        items = k;
        size = initialSize;
    }

    /**
     *
     * @param maxSize The maximum number of objects in this pool. This also
     *              determines how many elements an internal array has.
     */
    public ObjectPool(int maxSize){
        // A zero or negative capacity is rejected; size starts at 0, so the pool starts empty.
        if(maxSize <= 0){
            throw new IllegalArgumentException("The max pool size must be > 0");
        }else {
            items = new Object[maxSize];
        }
    }

    /**
     *
     * @return An object from this pool if the size!=0; null if the size==0.
     */
    public Object acquire(){
        // Last in, first out. The slot is cleared so the pool keeps no reference to a handed-out
        // object.
        if(size>0){
            int index_of_last = size -1;
            Object item = ((Object[])items)[index_of_last];
            ((Object[])items)[index_of_last] = null;
            size--;
            return item;
        }else {
            return null;
        }
    }

    /**
     *
     * @param b the object to release. Throws IllegalStateException if it is already in the pool.
     * @return true if the object was added; false if the pool is full.
     */
    public boolean release(Object b){
        boolean already_added = false;
        // Matches by identity (==), scanning only the filled slots; equal but distinct objects
        // count as different.
        for(int i = 0; i<size; ){
            if(((Object[])items)[i++]==b){
                already_added = true;
                break;
            }
        }
        if(already_added){
            throw new IllegalStateException("Already in the pool!");
        }else {
            // The pool is full once size equals the array length, e.g. 4 of 4.
            boolean can_release = size<((Object[])items).length;
            if(can_release){
                ((Object[])items)[size++] = b;
                return true;
            }else {
                //The pool is full.
                return false;
            }
        }
    }

    /**
     * Passes the current count of stored objects to the gn0.
     */
    @Override
    public final void b(Object receiver) {
        ((gn0)receiver).b(size);
    }

}
