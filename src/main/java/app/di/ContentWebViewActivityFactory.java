/*
 * Provider that builds a fresh ContentWebViewSubcomponentBuilder on each get, as an inner instance
 * of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class ContentWebViewActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new ContentWebViewSubcomponentBuilder();
    }

    public ContentWebViewActivityFactory(AppComponent component) {
        this.component = component;
    }
}
