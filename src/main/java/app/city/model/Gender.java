/*
 * Declares two constants, MEN and WOMEN, with no fields or methods.
 */
package app.city.model;

public enum Gender {
    MEN,
    WOMEN
}
