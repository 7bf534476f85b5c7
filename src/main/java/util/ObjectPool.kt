/*
 * Keeps objects in a fixed-size array used last in, first out: release pushes onto the top and
 * acquire pops from it. Acquire clears the vacated slot so the array holds no reference to
 * handed-out objects.
 */
package util

/** Very simple object pool; not thread-safe.  */
class ObjectPool {
    val items: Array<Any?>

    var size = 0

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    constructor() {
        // The no-argument pool holds up to 256 objects.
        items = arrayOfNulls(256)
    }

    fun acquire(): Any? {
        var item: Any? = null
        // An empty pool returns null.
        if (size > 0) {
            item = items[--size]
            items[size] = null
        }
        return item
    }

    fun release(instance: Any?) {
        // A full pool drops the instance silently. Example with maxSize 2: releasing a, b and c
        // keeps a and b, and acquire then returns b.
        if (size < items.size) {
            items[size++] = instance
        }
    }

    /**
     * Compares by identity only among the first size slots and throws if the instance is already
     * there. Otherwise it pushes like release but returns false when the pool is full.
     */
    fun releaseIfAbsent(instance: Any): Boolean {
        val count = size
        var found = false
        for (i in 0 until count) {
            if (items[i] === instance) {
                found = true
                break
            }
        }
        if (found) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }
}
