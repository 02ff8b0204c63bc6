package app.compass;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MonthTables {
    /**
     * Keys run 1 to 12, mapped to Russian month names.
     */
    public static Map<Integer, String> monthNames;
    public static Map<Integer, Integer> monthNumbers;
    public static final Map<Integer, Integer> reverseMonthNumbers;
    public static final MonthTables.Companion companion = new MonthTables.Companion(null);

    public static final class Companion {

        public final Map<Integer, Integer> getMonthNumbers() {
            return MonthTables.monthNumbers;
        }

        public final Map<Integer, Integer> getReverseMonthNumbers() {
            return MonthTables.reverseMonthNumbers;
        }

        public Companion(p.q.c.f_2 marker) {
        }
    }

    static {
        // Astana latitude and longitude
        e.d.a.a.a.a.p.e_2.a(new p.f_2<>("Astana", 51.18));
        e.d.a.a.a.a.p.e_2.a(new p.f_2<>("Astana", 71.44598));
        p.f_2[] namePairs = new p.f_2[12];
        namePairs[0] = new p.f_2<>(1, "Январь");
        namePairs[1] = new p.f_2<>(2, "Февраль");
        namePairs[2] = new p.f_2<>(3, "Март");
        namePairs[3] = new p.f_2<>(4, "Апрель");
        namePairs[4] = new p.f_2<>(5, "Май");
        namePairs[5] = new p.f_2<>(6, "Июнь");
        namePairs[6] = new p.f_2<>(7, "Июль");
        namePairs[7] = new p.f_2<>(8, "Август");
        namePairs[8] = new p.f_2<>(9, "Сентябрь");
        namePairs[9] = new p.f_2<>(10, "Октябрь");
        namePairs[10] = new p.f_2<>(11, "Ноябрь");
        namePairs[11] = new p.f_2<>(12, "Декабрь");
        monthNames = p.m.e_2.a(namePairs);
        Iterable nameEntries = monthNames.entrySet();
        int nameCapacity = p.m.e_2.a(e.d.a.a.a.a.p.e_2.a(nameEntries, 10));
        // Capacity is never below 16.
        Map monthsByName = new LinkedHashMap(nameCapacity < 16 ? 16 : nameCapacity);
        Iterator nameIterator = nameEntries.iterator();

        while (nameIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) nameIterator.next();
            // Inverting keeps one key per distinct value. If a value repeated, the later entry in
            // iteration order would win.
            monthsByName.put(entry.getValue(), ((Number) entry.getKey()).intValue());
        }

        p.f_2[] numberPairs = new p.f_2[11];
        numberPairs[0] = new p.f_2<>(0, 1);
        numberPairs[1] = new p.f_2<>(1, 2);
        numberPairs[2] = new p.f_2<>(2, 3);
        numberPairs[3] = new p.f_2<>(3, 4);
        numberPairs[4] = new p.f_2<>(4, 5);
        numberPairs[5] = new p.f_2<>(5, 6);
        numberPairs[6] = new p.f_2<>(6, 7);
        numberPairs[7] = new p.f_2<>(7, 8);
        numberPairs[8] = new p.f_2<>(8, 9);
        numberPairs[9] = new p.f_2<>(10, 11);
        numberPairs[10] = new p.f_2<>(11, 12);
        monthNumbers = p.m.e_2.a(numberPairs);
        Iterable numberEntries = monthNumbers.entrySet();
        int numberCapacity = p.m.e_2.a(e.d.a.a.a.a.p.e_2.a(numberEntries, 10));
        // Same floor of 16 as the name map.
        Map<Integer, Integer> reversed = new LinkedHashMap<>(numberCapacity >= 16 ? numberCapacity : 16);
        Iterator numberIterator = numberEntries.iterator();

        while (numberIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) numberIterator.next();
            // Swaps key and value. For example, monthNumbers 0 to 1 becomes 1 to 0, and 11 to 12
            // becomes 12 to 11.
            reversed.put(((Number) entry.getValue()).intValue(), ((Number) entry.getKey()).intValue());
        }

        // Final, unlike monthNames and monthNumbers, which can be reassigned.
        reverseMonthNumbers = reversed;
        p.f_2[] extraPairs = new p.f_2[11];
        extraPairs[0] = new p.f_2<>(1, 0);
        extraPairs[1] = new p.f_2<>(1, 2);
        extraPairs[2] = new p.f_2<>(2, 3);
        extraPairs[3] = new p.f_2<>(3, 4);
        extraPairs[4] = new p.f_2<>(4, 5);
        extraPairs[5] = new p.f_2<>(5, 6);
        extraPairs[6] = new p.f_2<>(6, 7);
        extraPairs[7] = new p.f_2<>(7, 8);
        extraPairs[8] = new p.f_2<>(8, 9);
        extraPairs[9] = new p.f_2<>(10, 11);
        extraPairs[10] = new p.f_2<>(11, 12);
        p.m.e_2.a(extraPairs);
    }
}
