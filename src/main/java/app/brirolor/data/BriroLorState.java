/*
 * A closed set of four list states, loading, success, empty and error, each an empty final
 * subclass with no data. Callers tell them apart only by type.
 */
package app.brirolor.data;

public abstract class BriroLorState {
    public BriroLorState() {}

    public static final class LoadingState extends BriroLorState {
        public LoadingState() {
            super();
        }
    }

    public static final class SuccessState extends BriroLorState {
        public SuccessState() {
            super();
        }
    }

    public static final class EmptyState extends BriroLorState {
        public EmptyState() {
            super();
        }
    }

    public static final class ErrorState extends BriroLorState {
        public ErrorState() {
            super();
        }
    }
}
