/*
 * Static-only holder, closed by a private constructor, whose two setters each write one blogFields
 * flag. Every other part of the view state goes back to setViewState exactly as it was read.
 */
package app.home.fragment;

import kz.draleren.ui.state.HomeViewState;

/**
 * Sets the home page's query flags: reads the current view state, changes the flag and sets the
 * state back.
 */
public final class HomeViewModelExtensions {
    public static void setQueryInProgress(HomeViewModel viewModel, boolean isQueryInProgress) {
        HomeViewState update = viewModel.getCurrentViewState();
        update.blogFields.isQueryInProgress = isQueryInProgress;
        viewModel.setViewState(update);
    }

    public static void setQueryExhausted(HomeViewModel viewModel, boolean isQueryExhausted) {
        HomeViewState update = viewModel.getCurrentViewState();
        update.blogFields.isQueryExhausted = isQueryExhausted;
        viewModel.setViewState(update);
    }

    private HomeViewModelExtensions() {
    }
}
