/*
 * Dagger factory for a Retrofit.Builder. Each get call fetches a Gson and an OkHttpClient from
 * their providers and passes them to AppModule.provideRetrofit. A null builder fails the
 * precondition check.
 */
package app.di;

import dagger.internal.Preconditions;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ManagerProvider implements Factory {
    /**
     * Despite the name, this supplies the Gson instance used as provideRetrofit's first argument.
     */
    public final Provider<Gson> clock;
    /**
     * Supplies the OkHttpClient used as provideRetrofit's second argument.
     */
    public final Provider<OkHttpClient> config;
    public final AppModule component;

    public ManagerProvider(AppModule component, Provider<Gson> clock, Provider<OkHttpClient> config) {
        this.component = component;
        this.clock = clock;
        this.config = config;
    }

    @Override
    public Object get() {
        Retrofit.Builder provideRetrofit = this.component.provideRetrofit(this.clock.get(), this.config.get());
        Preconditions.checkNotNull(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetrofit;
    }
}
