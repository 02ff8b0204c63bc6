/*
 * Holds the draft of a new blog post, made of a title, a body and an image Uri, as mutable fields
 * inside a view state. Both constructors that take an int read it as a mask whose set bits put
 * defaults in place of arguments. The no-argument forms therefore give a state whose draft fields
 * are all null. equals, hashCode and toString work field by field.
 */
package app.lorvivo.blog;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class LorvivoViewState {

    public NewBlogFields blogFields;

    // Bit 1 of the mask replaces blogFields with empty fields.
    public LorvivoViewState(NewBlogFields newBlogFields, int i) {
        if ((i & 1) != 0) {
            newBlogFields = new NewBlogFields(null, null, null, 7);
        }
        // Checked after the mask, so a null argument passes only with bit 1 set: (null, 0) throws,
        // while (null, 1) gives empty fields.
        if (newBlogFields == null) {
            Intrinsics.throwJavaNpe("blogFields");
            throw null;
        }
        this.blogFields = newBlogFields;
    }

    public LorvivoViewState() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LorvivoViewState) {
                LorvivoViewState lorvivoViewState = (LorvivoViewState) obj;
                if (Intrinsics.areEqual(this.blogFields, lorvivoViewState.blogFields)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NewBlogFields newBlogFields = this.blogFields;
        // blogFields is public and can be reassigned to null later, which hashes as 0.
        return newBlogFields != null ? newBlogFields.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("LorvivoViewState(blogFields=").append(this.blogFields).append(")").toString();
    }

    public static final class NewBlogFields {

        public String newBlogTitle;

        public String newBlogBody;

        public Uri newImageUri;

        // Each set bit of the mask replaces the matching argument with null.
        public NewBlogFields(String str, String str2, Uri uri, int i) {
            // For example, mask 7 nulls all three, and mask 2 keeps the title and Uri but drops
            // the body.
            String title = (i & 1) != 0 ? null : str;
            String body = (i & 2) != 0 ? null : str2;
            Uri imageUri = (i & 4) != 0 ? null : uri;
            this.newBlogTitle = title;
            this.newBlogBody = body;
            this.newImageUri = imageUri;
        }

        public NewBlogFields() {
            this(null, null, null, 7);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NewBlogFields) {
                    NewBlogFields newBlogFields = (NewBlogFields) obj;
                    // Intrinsics.areEqual counts two nulls as equal, so two empty drafts are
                    // equal.
                    if (Intrinsics.areEqual(this.newBlogTitle, newBlogFields.newBlogTitle) && Intrinsics.areEqual(this.newBlogBody, newBlogFields.newBlogBody) && Intrinsics.areEqual(this.newImageUri, newBlogFields.newImageUri)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.newBlogTitle;
            // Fields combine as (title * 31 + body) * 31 + Uri, with null as 0, so an empty draft
            // hashes to 0. Because the fields are mutable, changing one alters the hash of an
            // object already in a hash-based collection.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.newBlogBody;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            Uri uri = this.newImageUri;
            return hashCode2 + (uri != null ? uri.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("NewBlogFields(newBlogTitle=").append(this.newBlogTitle).append(", newBlogBody=").append(this.newBlogBody)
                    .append(", newImageUri=").append(this.newImageUri).append(")").toString();
        }
    }
}
