/*
 * Sorts a map's entries by value into a new LinkedHashMap, whose insertion order keeps the sort;
 * the input map is not changed.
 */
package util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {
    /** A copy of the map with its entries in the order of their values. */
    public static <K, V extends Comparable<? super V>> Map<K, V> sorted(Map<K, V> map) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
        // List.sort is stable, so keys with equal values keep the source map's iteration order.
        entries.sort(Map.Entry.comparingByValue());
        Map<K, V> sorted = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }
}
