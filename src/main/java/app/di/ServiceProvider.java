/*
 * Dagger factory that returns the RequestOptions from AppModule.provideRequestOptions on each get
 * call and throws if the module returns null.
 */
package app.di;

import com.bumptech.glide.request.RequestOptions;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
    public final AppModule component;

    public ServiceProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        RequestOptions provideRequestOptions = this.component.provideRequestOptions();
        Preconditions.checkNotNull(provideRequestOptions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRequestOptions;
    }
}
