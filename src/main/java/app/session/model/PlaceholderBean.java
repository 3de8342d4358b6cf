/*
 * Declares an empty type with no fields, constructors or methods.
 */
package app.session.model;

public class PlaceholderBean {
}
