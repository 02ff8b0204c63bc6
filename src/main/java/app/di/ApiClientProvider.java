/*
 * Dagger factory for a Glide RequestManager. Each get call pulls the Application and the
 * RequestOptions from their providers and hands both to AppModule.provideGlide. A null return
 * fails the precondition check rather than being injected.
 */
package app.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientProvider implements Factory {
    public final AppModule component;
    public final Provider<Application> application;
    /**
     * Despite its name, this supplies the RequestOptions passed as provideGlide's second argument.
     */
    public final Provider<RequestOptions> preferenceStore;

    public ApiClientProvider(AppModule component, Provider<Application> application, Provider<RequestOptions> preferenceStore) {
        this.component = component;
        this.application = application;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Object get() {
        // The providers are read on every call, so any scoping or caching is left to them and to
        // the module.
        RequestManager provideGlide = this.component.provideGlide(this.application.get(), this.preferenceStore.get());
        Preconditions.checkNotNull(provideGlide, "Cannot return null from a non-@Nullable @Provides method");
        return provideGlide;
    }
}
