/*
 * Empty BorrowMethod implementation; it declares no fields or methods of its own.
 */
package borrowmethods;

public class TeacherBorrowMethod implements BorrowMethod {
}
