/*
 * Gson model for one entry from v1/categories. Every field carries @Expose because the Gson built
 * in AppModule skips fields without it.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Category {
    /**
     * id is a primitive int, so a missing id becomes 0. The boxed Integer fields and the Strings
     * stay null when absent.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("version")
    @Expose
    public Integer version;
    @SerializedName("sort")
    @Expose
    public Integer sort;
    @SerializedName("parent_id")
    @Expose
    public Integer parentId;
    @SerializedName("lang")
    @Expose
    public String lang;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("comment")
    @Expose
    public String comment;

    @SerializedName("gender")
    @Expose
    public String gender;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("type")
    @Expose
    public Integer type;

    @SerializedName("video")
    @Expose
    public String video;

    @SerializedName("icon")
    @Expose
    public String icon;
}
