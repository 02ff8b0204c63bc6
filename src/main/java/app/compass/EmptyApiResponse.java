/*
 * Result for a successful response that carried a null body or a 204 status.
 */
package app.compass;

public final class EmptyApiResponse<T> extends ApiResponse<T> {
    public EmptyApiResponse() {
        super(null);
    }
}
