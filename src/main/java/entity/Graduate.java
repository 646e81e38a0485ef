/*
 * A user marked "graduate" that borrows through the graduate borrow method and sends visitors to
 * the graduate visit overload.
 */
package entity;

import borrowmethods.GraduateBorrowMethod;

import visitors.Visitor;

public class Graduate extends User {
    public Graduate() {
        super();
        setInformation("graduate");
        setBorrowMethod(new GraduateBorrowMethod());
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
