/*
 * Immutable time of day made of hour, minute and optional seconds; the plain constructor accepts
 * null seconds.
 */
package app.prayer.ui.state;

public final class PrayerTimeSlot {
    public final int hour;

    public final int minute;

    public final Integer seconds;

    public PrayerTimeSlot(int hour, int minute, Integer seconds) {
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
    }

    // Bit 4 of mask replaces seconds with 0
    public PrayerTimeSlot(int hour, int minute, Integer seconds, int mask) {
        // Only bit 4 is read, so mask 4 with seconds 30 gives 0, while mask 3 keeps 30.
        this(hour, minute, (mask & 4) != 0 ? Integer.valueOf(0) : seconds);
    }
}
