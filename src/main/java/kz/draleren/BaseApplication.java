/*
 * Application class that builds the dependency graph from AppComponent with a fresh AppModule and
 * installs multidex support as soon as the base context is attached. It also publishes itself in
 * the static instance field once onCreate runs. Companion.getInstance reads that field and throws
 * while it is still unset, so it may only be called after onCreate has run.
 */
package kz.draleren;

import android.content.Context;

import app.di.AppComponent;
import app.di.AppModule;

import androidx.multidex.MultiDex;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseApplication extends DaggerApplication {
    public static BaseApplication instance;


    public static final Companion Companion = new Companion(null);

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppComponent(new AppModule(), this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final BaseApplication getInstance() {
            BaseApplication application = BaseApplication.instance;
            if (application != null) {
                return application;
            }
            // Throws UninitializedPropertyAccessException naming instance, so the throw on the
            // next line is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }
}
