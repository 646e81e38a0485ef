/*
 * An empty book type that holds no state and defines no behavior.
 */
package entity;

public class Book {
}
