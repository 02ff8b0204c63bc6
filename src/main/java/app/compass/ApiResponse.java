package app.compass;

import java.io.Closeable;

import q.g0;

import s.c0;

public abstract class ApiResponse<T> {
    public static final ApiResponse.Companion companion = new ApiResponse.Companion(null);

    public ApiResponse(p.q.c.f_2 marker) {
    }

    public ApiResponse() {
    }


    public static final class Companion {
        public final <T> ApiResponse<T> fromResponse(c0<T> response) {
            String errorMessage = null;

            // The true branch never reads the error body. Null body or 204 gives Empty, 401 gives
            // an error, and any other code gives Success.
            if (response.a()) {
                T body = response.b;
                if (body != null) {
                    int part = response.a.h_2;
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
                g0 errorBody = response.c;

                if (errorBody != null) {
                    r.h source = errorBody.j();

                    try {
                        // If reading fails, the error goes through the same helper with the source
                        // and is then rethrown unchanged.
                        errorMessage = source.a(q.k0.b.a(source, errorBody.a()));
                    } catch (Throwable error) {
                        e.d.a.a.a.a.p.e_2.a(source, error);
                        throw error;
                    }

                    e.d.a.a.a.a.p.e_2.a((Closeable) source, (Throwable) null);
                }

                // Fall back to the HTTP status message when the error body is empty
                if (errorMessage == null || errorMessage.length() == 0) {
                    // Order of precedence: error body text, then the status message, then "unknown
                    // error".
                    errorMessage = response.a.g;
                }

                return new ErrorApiResponse<>(errorMessage == null ? "unknown error" : errorMessage);
            }
        }

        public final <T> ErrorApiResponse<T> fromException(Throwable error) {
            // A null exception message becomes "unknown error", so errorMessage is never null from
            // here.
            String message = error.getMessage();
            if (message == null) {
                message = "unknown error";
            }


            return new ErrorApiResponse<>(message);
        }

        public Companion(p.q.c.f_2 marker) {
        }
    }
}
