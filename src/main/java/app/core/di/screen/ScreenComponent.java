package app.core.di.screen;

import app.home.fragment.HomePageFragment;

/**
 * Component and its builder are both parameterised on HomePageFragment only.
 */
public interface ScreenComponent extends n.b.a<HomePageFragment> {

    interface ScreenComponentBuilder extends n.b.a.a_2<HomePageFragment> {
    }
}
