/*
 * Declares an empty public class with no fields or methods.
 */
package app.date;

public class Placeholder {

}
