/*
 * A user marked "teacher" that borrows through the teacher borrow method and sends visitors to the
 * teacher visit overload.
 */
package entity;

import borrowmethods.TeacherBorrowMethod;

import visitors.Visitor;

public class Teacher extends User {

    public Teacher() {
        super();
        setInformation("teacher");
        setBorrowMethod(new TeacherBorrowMethod());
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
