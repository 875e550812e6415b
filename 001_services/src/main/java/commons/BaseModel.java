/*
 * Declares an empty public class with no fields or methods.
 */
package commons;

public class BaseModel {
}
