/*
 * Empty marker interface; it declares no methods for implementers.
 */
package app.prayer.ui2;

public interface ListItemMarker {
}
