/*
 * Gson model for a city; lat and lng are boxed, so they stay null when the JSON omits them.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class City {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("lat")
    @Expose
    public Double lat;
    @SerializedName("lng")
    @Expose
    public Double lng;
    @SerializedName("title")
    @Expose
    public String title;
}
