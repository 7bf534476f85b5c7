/*
 * Wraps a LinkedHashMap, so iteration and toString keep insertion order, for example
 * EcmaArray{a=1, b=2}. equals and hashCode delegate to Map equality, so two arrays holding the
 * same entries in a different order are still equal.
 */
package app.codec;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** An AMF0 ECMA array (marker 8): named values in insertion order; iterating gives the keys. */
public final class EcmaArray implements Iterable<String> {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    @Override
    public Iterator<String> iterator() {
        return map.keySet().iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EcmaArray && map.equals(((EcmaArray) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return "EcmaArray" + map;
    }
}
