/*
 * Turns a finished Retrofit exchange, or the exception that stopped it, into one of three results:
 * a success holding a body, an empty result, or an error holding a message. Callers reach both
 * factory methods through the shared companion instance. Subclasses pass null to the marker
 * constructor, which does nothing.
 */
package app.compass;

import java.io.Closeable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ApiResponse<T> {
    public static final ApiResponse.Companion companion = new ApiResponse.Companion(null);

    public ApiResponse(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public ApiResponse() {
    }


    public static final class Companion {
        /**
         * A successful response with a non-null body and a status other than 204 becomes a
         * success, while a successful response with a null body or a 204 becomes empty. For
         * example, a 200 with no body yields EmptyApiResponse.
         */
        public final <T> ApiResponse<T> fromResponse(Response<T> response) {
            String errorMessage = null;

            if (response.isSuccessful()) {
                T body = response.body();
                if (body != null) {
                    int part = response.code();
                    if (part != 204) {
                        switch (part) {
                            case 401:
                                return (new ErrorApiResponse<>("401 Unauthorized. Token may be invalid."));
                            default:
                                return (new SuccessApiResponse<>(body));
                        }
                    }
                }
                return new EmptyApiResponse<>();
            } else {
                // For a failed response the message comes from the error body text first, then the
                // HTTP status message, then the literal unknown error.
                ResponseBody errorBody = response.errorBody();

                if (errorBody != null) {
                    java.io.Reader source = errorBody.charStream();

                    try {
                        errorMessage = kotlin.io.TextStreamsKt.readText(source);
                    } catch (Throwable error) {
                        // closeFinally closes the reader and attaches any close failure to the
                        // read failure before it is rethrown, so the stream is released on both
                        // paths.
                        kotlin.io.CloseableKt.closeFinally(source, error);
                        throw error;
                    }

                    kotlin.io.CloseableKt.closeFinally((Closeable) source, (Throwable) null);
                }

                // Fall back to the HTTP status message when the error body is empty
                if (errorMessage == null || errorMessage.length() == 0) {
                    errorMessage = response.message();
                }

                return new ErrorApiResponse<>(errorMessage == null ? "unknown error" : errorMessage);
            }
        }

        /**
         * Uses the exception's message, or unknown error when it has none; the result is always an
         * error.
         */
        public final <T> ErrorApiResponse<T> fromException(Throwable error) {
            String message = error.getMessage();
            if (message == null) {
                message = "unknown error";
            }


            return new ErrorApiResponse<>(message);
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
