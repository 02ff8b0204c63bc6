package app.prayer.ui.state;

import p.q.c.f_2;

/**
 * Both constructors keep no state. Subclasses differ only by type.
 */
public abstract class PrayerTimeEvent {
   public PrayerTimeEvent(f_2 marker) {

   }

   public PrayerTimeEvent() {
   }

   public static final class Refresh extends PrayerTimeEvent {
      public Refresh() {
         super((f_2)null);
      }
   }
}
