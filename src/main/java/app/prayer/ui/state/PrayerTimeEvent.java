/*
 * Events for the prayer time screen: an abstract base whose one subclass, Refresh, carries no
 * data.
 */
package app.prayer.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PrayerTimeEvent {
   public PrayerTimeEvent(DefaultConstructorMarker marker) {

   }

   public PrayerTimeEvent() {
   }

   public static final class Refresh extends PrayerTimeEvent {
      public Refresh() {
         super((DefaultConstructorMarker)null);
      }
   }
}
