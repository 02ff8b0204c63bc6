/*
 * Marker hierarchy of three bodyless response kinds. Callers tell them apart by type check, since
 * the instances carry no data and compare by identity.
 */
package app.core;

public abstract class ResponseType {
    public static final class Empty extends ResponseType {
        public Empty() {
            super();
        }
    }

    public static final class Failure extends ResponseType {
        public Failure() {
            super();
        }
    }

    public static final class Success extends ResponseType {
        public Success() {
            super();
        }
    }
}
