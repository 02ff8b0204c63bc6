/*
 * Error result carrying a message, with value equality: two instances are equal when their
 * messages are equal, and a null message matches another null message.
 */
package app.compass;

public final class ErrorApiResponse<T> extends ApiResponse<T> {

    public final String errorMessage;

    public ErrorApiResponse(String errorMessage) {
        super(null);
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ApiErrorResponse(errorMessage=");
        builder.append(this.errorMessage);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, consistent with equals treating two null messages as equal.
        return this.errorMessage != null ? this.errorMessage.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof ErrorApiResponse ? kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, ((ErrorApiResponse) other).errorMessage) : false) : true;
    }


}
