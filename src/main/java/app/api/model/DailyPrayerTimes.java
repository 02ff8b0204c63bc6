/*
 * Gson model for one day: its day string and that day's list of time strings.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DailyPrayerTimes {
    @SerializedName("day")
    @Expose
    public String day;
    @SerializedName("times")
    @Expose
    public List<String> times;
}
