/*
 * Base type for blog events; BlogEventEmpty is a data-free event built through the marker
 * constructor.
 */
package app.lorvivo.blog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BlogEvent {

    public BlogEvent(DefaultConstructorMarker marker) {
    }

    public BlogEvent() {
    }

    public static final class BlogEventEmpty extends BlogEvent {
        public BlogEventEmpty() {
            super(null);
        }
    }
}
