/*
 * Tests the administrator through the shared MessageCenterImpl singleton: which users each visitor
 * relays to observers, that the administrator is told before an observer added here, and how
 * granted permissions are added to and removed from a department's list.
 */
package entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import departmentsandschools.AbstractDepartment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import quarivia.MessageCenterImpl;

import visitors.ManagerialVisitor;
import visitors.NormalVisitor;

class AdministratorTest {

    @Test
    void normalVisitorRelaysEachUserInOrderAndManagerialVisitorNone() {
        List<String> seen = new ArrayList<>();
        // Nothing here removes this observer from the singleton, so it outlives the test; it
        // touches only its own local list.
        MessageCenterImpl.getInstance().addObserver(user -> seen.add(user.getInformation()));
        Administrator administrator = new Administrator();

        // The managerial visitor goes first, so once it leaves seen empty every entry comes from
        // the normal visitor, in teacher, undergraduate, graduate order.
        administrator.accept(new ManagerialVisitor());
        assertEquals(List.of(), seen);
        administrator.accept(new NormalVisitor());
        assertEquals(List.of("teacher", "undergraduate", "graduate"), seen);
    }

    @Test
    void messageCenterRelaysToTheAdministratorBeforeOtherObservers() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        List<String> logSeenByObserver = new ArrayList<>();
        PrintStream err = System.err;
        // Autoflush pushes each println into log at once, so the snapshot the observer takes holds
        // whatever was printed before it ran.
        System.setErr(new PrintStream(log, true));
        try {
            MessageCenterImpl.getInstance().addObserver(user -> logSeenByObserver.add(log.toString()));
            MessageCenterImpl.getInstance().receiveNotification(new Graduate());
        } finally {
            System.setErr(err);
        }
        assertEquals(1, logSeenByObserver.size());
        assertTrue(logSeenByObserver.get(0).contains(
                "Admin adminLoadedFromDatabase just received a message: the user called null with the information of graduate"));
    }

    @Test
    void permissionsAreGrantedAndRevoked() {
        AbstractDepartment department = new AbstractDepartment() {
        };
        Administrator administrator = new Administrator();
        administrator.grantPermission("borrow", department);
        administrator.grantPermission("reserve", department);
        administrator.unGrantPermission("borrow", department);
        assertEquals(List.of("reserve"), department.permissions);
    }
}
