/*
 * Success result holding a response body, which fromResponse creates only with a non-null body;
 * equality, hash and text all derive from the body alone.
 */
package app.compass;

public final class SuccessApiResponse<T> extends ApiResponse<T> {
    public final T body;

    public SuccessApiResponse(final T body) {
        super(null);
        this.body = body;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ApiSuccessResponse(body=");
        builder.append(this.body);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // A null body hashes to 0, matching equals, which treats two null bodies as equal.
        return this.body != null ? this.body.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof SuccessApiResponse ? kotlin.jvm.internal.Intrinsics.areEqual(this.body, ((SuccessApiResponse) other).body) : false) : true;
    }
}
