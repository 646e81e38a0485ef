package entity;

import borrowmethods.BorrowMethod;

import visitors.Visitor;

/**
 * Base of every user kind: a username, the information visitors read, and how the user borrows.
 */
public abstract class User {
    private String username;
    private String information;
    private BorrowMethod borrowMethod;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setBorrowMethod(BorrowMethod borrowMethod) {
        this.borrowMethod = borrowMethod;
    }

    public abstract void accept(Visitor visitor);
}
