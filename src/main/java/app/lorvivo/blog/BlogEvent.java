package app.lorvivo.blog;

import p.q.c.f_2;

public abstract class BlogEvent {

    /**
     * The marker argument is ignored, so both constructors behave the same.
     */
    public BlogEvent(f_2 marker) {
    }

    public BlogEvent() {
    }

    public static final class BlogEventEmpty extends BlogEvent {
        public BlogEventEmpty() {
            super(null);
        }
    }
}
