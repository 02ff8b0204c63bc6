package app.di;

/**
 * Receives each log message from the interceptor set up in AppModule.provideOkHttpClient.
 */
public final class HttpLogger implements q.l0.a.b {
    @Override
    public void a(String message) {
        u.a.a.a("OkHttp").a(message);
    }
}
