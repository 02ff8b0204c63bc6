/*
 * Abstract base for screen states; InitialState and LoadingState carry no data, so only their
 * class tells them apart.
 */
package kz.draleren.ui.state;

public abstract class ViewState {
    public static final class InitialState extends ViewState {
        public InitialState() {
            super();
        }
    }

    public static final class LoadingState extends ViewState {
        public LoadingState() {
            super();
        }
    }

    public ViewState() {
    }

}
