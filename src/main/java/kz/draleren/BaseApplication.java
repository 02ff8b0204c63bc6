package kz.draleren;

import android.content.Context;

import app.di.AppComponent;
import app.di.AppModule;

import n.b.e.b;

import p.q.c.f_2;
import p.q.c.h;

public final class BaseApplication extends b {
    public static BaseApplication instance;


    public static final Companion Companion = new Companion(null);

    @Override
    public n.b.a<? extends b> a() {
        return new AppComponent(new AppModule(), this, null);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        m.q.a.b(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static final class Companion {
        public Companion(f_2 marker) {
        }

        /**
         * Works only once onCreate has stored the instance; an earlier call takes the throwing
         * path below.
         */
        public final BaseApplication getInstance() {
            BaseApplication application = BaseApplication.instance;
            if (application != null) {
                return application;
            }
            h.b("instance");
            // If the call above returns normally, this raises NullPointerException, so the method
            // never returns null.
            throw null;
        }
    }
}
