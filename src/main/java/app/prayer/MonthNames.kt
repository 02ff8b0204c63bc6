package app.prayer

import app.compass.MonthNames

/**
 * The month names, January at index 0.
 */
fun getMonthNames(): List<String> = MonthNames.titles().toList()
