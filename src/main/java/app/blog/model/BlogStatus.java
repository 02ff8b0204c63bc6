/*
 * Status values for the blog screen: an abstract base with two stateless subclasses, Loading and
 * Empty, that callers tell apart by type.
 */
package app.blog.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BlogStatus {

    /**
     * The marker is ignored; both subclasses pass null to reach this constructor.
     */
    public BlogStatus(DefaultConstructorMarker marker) {
    }

    public BlogStatus() {
    }

    public static final class Loading extends BlogStatus {
        public Loading() {
            super(null);
        }
    }

    public static final class Empty extends BlogStatus {
        public Empty() {
            super(null);
        }
    }

}
