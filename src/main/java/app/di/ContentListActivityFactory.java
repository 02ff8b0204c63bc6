/*
 * Provider that builds a fresh ContentListSubcomponentBuilder on each get, as an inner instance of
 * the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class ContentListActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new ContentListSubcomponentBuilder();
    }

    public ContentListActivityFactory(AppComponent component) {
        this.component = component;
    }
}
