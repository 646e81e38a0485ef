package borrowmethods;

/**
 * How a kind of user borrows books; each user kind has its own.
 */
public interface BorrowMethod {
}
