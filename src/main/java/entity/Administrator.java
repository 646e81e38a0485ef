/*
 * Models an administrator who is also a user and holds one teacher, one undergraduate and one
 * graduate. It passes any visitor on to each of them, adds or removes a permission string on a
 * department, and, as an observer, logs a line naming the edited user and their information.
 */
package entity;

import departmentsandschools.AbstractDepartment;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import quarivia.Observer;

import visitors.Visitor;

public class Administrator extends User implements Observer{
    private static final Logger log = LoggerFactory.getLogger(Administrator.class);
    private List<User> users;

    public Administrator() {
        users = new ArrayList<>();
        users.add(new Teacher());
        users.add(new Undergraduate());
        users.add(new Graduate());
    }

    @Override
    public void accept(Visitor visitor) {
        // The visitor goes only to the three held users, in list order; visit is never called with
        // the administrator itself.
        for (User user : users)
            user.accept(visitor);
    }

    public void grantPermission(String permission, AbstractDepartment department) {
        department.permissions.add(permission);
    }

    public void unGrantPermission(String permission, AbstractDepartment department) {
        department.permissions.remove(permission);
    }

    @Override
    public void receiveUpdateInfo(User user) {
        log.info("      Admin "
                + getUsername()
                + " just received a message: the user called "
                + user.getUsername()
                + " with the information of "
                + user.getInformation()
                + " just edited his/her message.");

    }

}
