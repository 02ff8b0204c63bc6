/*
 * Static month lookup tables, built once when the class loads: names for months 1 to 12, a map
 * from 0-based month index to 1-based month number, and the reverse of that map. The companion
 * exposes the two number maps, and monthNames is read through its static field.
 */
package app.compass;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MonthTables {
    /**
     * Keys 1 to 12 map to the Russian month names, starting with January.
     */
    public static Map<Integer, String> monthNames;
    /**
     * Each key k from 0 to 11 maps to k plus 1, turning a 0-based month index into a calendar
     * month number.
     */
    public static Map<Integer, Integer> monthNumbers;
    /**
     * Inverse of monthNumbers: each key from 1 to 12 maps back to one less, for example 10 to 9.
     */
    public static final Map<Integer, Integer> reverseMonthNumbers;
    public static final MonthTables.Companion companion = new MonthTables.Companion(null);

    public static final class Companion {

        public final Map<Integer, Integer> getMonthNumbers() {
            return MonthTables.monthNumbers;
        }

        public final Map<Integer, Integer> getReverseMonthNumbers() {
            return MonthTables.reverseMonthNumbers;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    static {
        kotlin.Pair[] namePairs = new kotlin.Pair[12];
        namePairs[0] = new kotlin.Pair<>(1, "Январь");
        namePairs[1] = new kotlin.Pair<>(2, "Февраль");
        namePairs[2] = new kotlin.Pair<>(3, "Март");
        namePairs[3] = new kotlin.Pair<>(4, "Апрель");
        namePairs[4] = new kotlin.Pair<>(5, "Май");
        namePairs[5] = new kotlin.Pair<>(6, "Июнь");
        namePairs[6] = new kotlin.Pair<>(7, "Июль");
        namePairs[7] = new kotlin.Pair<>(8, "Август");
        namePairs[8] = new kotlin.Pair<>(9, "Сентябрь");
        namePairs[9] = new kotlin.Pair<>(10, "Октябрь");
        namePairs[10] = new kotlin.Pair<>(11, "Ноябрь");
        namePairs[11] = new kotlin.Pair<>(12, "Декабрь");
        // Kotlin's mapOf keeps insertion order, so iteration follows the array order.
        monthNames = kotlin.collections.MapsKt.mapOf(namePairs);
        Iterable nameEntries = monthNames.entrySet();
        int nameCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nameEntries, 10));
        Map monthsByName = new LinkedHashMap(nameCapacity < 16 ? 16 : nameCapacity);
        Iterator nameIterator = nameEntries.iterator();

        while (nameIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) nameIterator.next();
            monthsByName.put(entry.getValue(), ((Number) entry.getKey()).intValue());
        }

        kotlin.Pair[] numberPairs = new kotlin.Pair[12];
        numberPairs[0] = new kotlin.Pair<>(0, 1);
        numberPairs[1] = new kotlin.Pair<>(1, 2);
        numberPairs[2] = new kotlin.Pair<>(2, 3);
        numberPairs[3] = new kotlin.Pair<>(3, 4);
        numberPairs[4] = new kotlin.Pair<>(4, 5);
        numberPairs[5] = new kotlin.Pair<>(5, 6);
        numberPairs[6] = new kotlin.Pair<>(6, 7);
        numberPairs[7] = new kotlin.Pair<>(7, 8);
        numberPairs[8] = new kotlin.Pair<>(8, 9);
        numberPairs[9] = new kotlin.Pair<>(10, 11);
        numberPairs[10] = new kotlin.Pair<>(11, 12);
        numberPairs[11] = new kotlin.Pair<>(9, 10);
        monthNumbers = kotlin.collections.MapsKt.mapOf(numberPairs);
        Iterable numberEntries = monthNumbers.entrySet();
        // collectionSizeOrDefault gives 12 for the entry set. With the floor of 16, the
        // LinkedHashMap holds all 12 entries without resizing under the default 0.75 load factor.
        int numberCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(numberEntries, 10));
        Map<Integer, Integer> reversed = new LinkedHashMap<>(numberCapacity >= 16 ? numberCapacity : 16);
        Iterator numberIterator = numberEntries.iterator();

        while (numberIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) numberIterator.next();
            // Swaps key and value, so entry (9, 10) becomes 10 to 9; the values 1 to 12 are all
            // distinct, so no key is overwritten.
            reversed.put(((Number) entry.getValue()).intValue(), ((Number) entry.getKey()).intValue());
        }

        reverseMonthNumbers = reversed;
    }
}
