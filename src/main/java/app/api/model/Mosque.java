/*
 * Gson model for a mosque from v1/mosques; point is parsed from a nested JSON object into a
 * GeoPoint.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Mosque {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("full_name")
    @Expose
    public String fullName;
    @SerializedName("address_name")
    @Expose
    public String addressName;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("point")
    @Expose
    public GeoPoint point;
}
