/*
 * Abstract base for three view states: loading, loaded and idle. None of them has fields, so only
 * the subclass of an instance tells which state it is.
 */
package app.prayer.state;

public abstract class ViewState {
    public final static class LoadingState extends ViewState {
        public LoadingState() {
            super();
        }
    }

    public final static class LoadedState extends ViewState {

        public LoadedState() {
            super();
        }
    }

    public final static class IdleState extends ViewState {

        public IdleState() {
            super();
        }
    }

    public ViewState() {

    }
}
