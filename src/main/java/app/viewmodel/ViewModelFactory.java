/*
 * Creates view models for ViewModelProvider from a map of classes to providers. create first looks
 * up the requested class itself. If that class has no entry, it takes the first key that is the
 * class or a subtype of it. It then builds the instance through that provider and casts it
 * unchecked. A BaseViewModel also gets onInit before it is returned, so each instance this factory
 * hands out has been initialised.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import app.core.BaseViewModel;

/**
 * Builds each view model from the provider bound to its class (or to a superclass of it) in the
 * map the DI graph hands in.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // The scan follows the map's iteration order and stops at the first key assignable to
            // modelClass, so when several subtypes are bound, that order decides which provider is
            // used.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        T viewModel = (T) creator.get();
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel<?, ?>) viewModel).onInit();
        }
        return viewModel;
    }
}
