/*
 * A user marked "undergraduate" that borrows through the undergraduate borrow method and sends
 * visitors to the undergraduate visit overload.
 */
package entity;

import borrowmethods.UndergraduateBorrowMethod;

import visitors.Visitor;

public class Undergraduate extends User {
    public Undergraduate() {
        super();
        setInformation("undergraduate");
        setBorrowMethod(new UndergraduateBorrowMethod());
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
