/*
 * Carries a content entry of fourteen fields, four of them nullable Integers, and moves it through
 * an Android Parcel. writeToParcel writes pk, title and comment, then version, sort and parentId,
 * each as a flag plus value. Six strings from lang to color follow, then type as a flag plus
 * value, and finally video. ContentPostCreator reads the same sequence in the same order, so any
 * field change must be made in both places. A second constructor nulls selected arguments by
 * bitmask and then delegates to the main one. equals, hashCode and toString cover every field.
 */
package app.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPost implements Parcelable {
    public String color;
    public String comment;
    public String gender;
    public String icon;
    public String image;
    public String lang;
    public Integer parentId;
    public int pk;
    public Integer sort;
    public String title;
    public Integer type;
    public String url;
    public Integer version;
    public String video;
    public static final Parcelable.Creator CREATOR = new ContentPostCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.throwJavaNpe("parcel");
            throw null;
        }
        parcel.writeInt(this.pk);
        parcel.writeString(this.title);
        parcel.writeString(this.comment);
        // A nullable Integer is written as 1 followed by its value when set, and as a lone 0 when
        // null; e.g. version=3 writes 1, 3, while version=null writes only 0.
        Integer num = this.version;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num2 = this.sort;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num3 = this.parentId;
        if (num3 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num3.intValue());
        } else {
            parcel.writeInt(0);
        }
        // Strings are written without a flag because Parcel.writeString records null itself, and
        // readString returns null for it.
        parcel.writeString(this.lang);
        parcel.writeString(this.url);
        parcel.writeString(this.gender);
        parcel.writeString(this.image);
        parcel.writeString(this.icon);
        parcel.writeString(this.color);
        Integer num4 = this.type;
        if (num4 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num4.intValue());
        } else {
            parcel.writeInt(0);
        }
        // video is the last value written, so it must also be the last one read in
        // createFromParcel.
        parcel.writeString(this.video);
    }

    public ContentPost(int pk, String title, String comment, Integer version, Integer sort, Integer parentId, String lang, String url, String gender, String image, String icon, String color, Integer type, String video) {
        this.pk = pk;
        this.title = title;
        this.comment = comment;
        this.version = version;
        this.sort = sort;
        this.parentId = parentId;
        this.lang = lang;
        this.url = url;
        this.gender = gender;
        this.image = image;
        this.icon = icon;
        this.color = color;
        this.type = type;
        this.video = video;
    }

    // Each set bit in mask replaces the matching argument after pk with null.
    public ContentPost(int i, String str, String str2, Integer num, Integer num2, Integer num3, String str3, String str4, String str5, String str6, String str7, String str8, Integer num4, String str9, int mask) {
        // Bit value 1 is never tested, so pk is always passed through; e.g. mask 4098 (2 + 4096)
        // replaces title and type with null and keeps the rest.
        this(i, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : str2, (mask & 8) != 0 ? null : num, (mask & 16) != 0 ? null : num2, (mask & 32) != 0 ? null : num3, (mask & 64) != 0 ? null : str3, (mask & 128) != 0 ? null : str4, (mask & 256) != 0 ? null : str5, (mask & 512) != 0 ? null : str6, (mask & 1024) != 0 ? null : str7, (mask & 2048) != 0 ? null : str8, (mask & 4096) != 0 ? null : num4, (mask & 8192) != 0 ? null : str9);
    }

    public final Integer getVersion() {
        return this.version;
    }

    public static final class ContentPostCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int size) {
            return new ContentPost[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.throwJavaNpe("in");
                throw null;
            }
            // Java evaluates constructor arguments left to right, so these reads run in exactly
            // the write order. Each Integer slot reads its flag and reads a value only when the
            // flag is nonzero; a misplaced read would shift every later field.
            return new ContentPost(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContentPost) {
                ContentPost contentPost = (ContentPost) obj;
                // All fourteen fields must match; Intrinsics.areEqual treats two nulls as equal
                // and compares Integers by value, not identity.
                if (this.pk == contentPost.pk && Intrinsics.areEqual(this.title, contentPost.title) && Intrinsics.areEqual(this.comment, contentPost.comment) && Intrinsics.areEqual(this.version, contentPost.version) && Intrinsics.areEqual(this.sort, contentPost.sort) && Intrinsics.areEqual(this.parentId, contentPost.parentId) && Intrinsics.areEqual(this.lang, contentPost.lang) && Intrinsics.areEqual(this.url, contentPost.url) && Intrinsics.areEqual(this.gender, contentPost.gender) && Intrinsics.areEqual(this.image, contentPost.image) && Intrinsics.areEqual(this.icon, contentPost.icon) && Intrinsics.areEqual(this.color, contentPost.color) && Intrinsics.areEqual(this.type, contentPost.type) && Intrinsics.areEqual(this.video, contentPost.video)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields as h = h*31 + fieldHash in the order writeToParcel uses, with null fields
        // adding 0 and int overflow wrapping silently; it covers the same fields as equals.
        int i = Integer.hashCode(this.pk) * 31;
        String str = this.title;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.comment;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.version;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.sort;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.parentId;
        int hashCode5 = (hashCode4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str3 = this.lang;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.url;
        int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.gender;
        int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.image;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.icon;
        int hashCode10 = (hashCode9 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.color;
        int hashCode11 = (hashCode10 + (str8 != null ? str8.hashCode() : 0)) * 31;
        Integer num4 = this.type;
        int hashCode12 = (hashCode11 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String str9 = this.video;
        return hashCode12 + (str9 != null ? str9.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ContentPost(pk=");
        sb.append(this.pk);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", sort=");
        sb.append(this.sort);
        // The output labels parentId as parent_id; every other label matches its field name.
        sb.append(", parent_id=");
        sb.append(this.parentId);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(")");
        return sb.toString();
    }
}
