/*
 * Declares a generic interface with one type parameter and no methods.
 */
package app.holder;

public interface Provider<T> {
}
