/*
 * Empty BorrowMethod implementation that adds no state or behaviour of its own.
 */
package borrowmethods;

public class GraduateBorrowMethod implements BorrowMethod {
}
