/*
 * Empty BorrowMethod implementation, with nothing beyond what the interface declares.
 */
package borrowmethods;

public class UndergraduateBorrowMethod implements BorrowMethod {
}
