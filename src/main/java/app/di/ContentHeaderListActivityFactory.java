/*
 * Provider that builds a new ContentHeaderListSubcomponentBuilder on every get, bound as an inner
 * instance to the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class ContentHeaderListActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new ContentHeaderListSubcomponentBuilder();
    }

    public ContentHeaderListActivityFactory(AppComponent component) {
        this.component = component;
    }
}
