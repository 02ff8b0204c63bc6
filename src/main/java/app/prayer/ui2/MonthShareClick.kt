/*
 * Wraps the sheet in a ShareClick held in outer, so callbacks reach it as outer.sheet. @JvmField
 * lets Java code read both as plain fields.
 */
package app.prayer.ui2

/**
 * The month sheet's share click as its callbacks (UriResultHandler, ProgressHider,
 * ProgressHiderRunnable) reach the sheet: through [outer].
 */
class MonthShareClick(sheet: MonthTableBottomSheet) {
    @JvmField
    val outer = ShareClick(sheet)

    class ShareClick(@JvmField val sheet: MonthTableBottomSheet)
}
