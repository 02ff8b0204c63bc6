/*
 * The result is the values view of MonthTables.monthNames, so its order is that map's iteration
 * order.
 */
package app.compass;

import java.util.Collection;

/**
 * The month names of MonthTables, January first.
 */
public final class MonthNames {
    public static Collection<String> titles() {
        return MonthTables.monthNames.values();
    }
}
