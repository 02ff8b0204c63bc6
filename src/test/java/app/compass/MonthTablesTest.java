/*
 * Checks that monthNumbers maps each zero-based Calendar month to its one-based number (JANUARY,
 * 0, to 1), that reverseMonthNumbers undoes it, and that monthNames holds twelve names looked up
 * by number.
 */
package app.compass;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;

public class MonthTablesTest {
  @Test
  public void everyCalendarMonthMapsToItsNumberAndBack() {
    for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
      int number = MonthTables.companion.getMonthNumbers().get(month);
      assertEquals(month + 1, number);
      assertEquals(month, (int) MonthTables.companion.getReverseMonthNumbers().get(number));
    }
    assertEquals(12, MonthTables.monthNames.size());
    assertEquals("Октябрь", MonthTables.monthNames.get(MonthTables.companion.getMonthNumbers().get(Calendar.OCTOBER)));
  }
}
