/*
 * A visitor that, for each kind of user, logs the user's information string and then two fixed
 * lines naming that kind's borrow records and overdue penalty payments. It reads nothing but
 * getInformation and sends no notifications.
 */
package visitors;

import entity.Graduate;
import entity.Teacher;
import entity.Undergraduate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManagerialVisitor implements Visitor{
    private static final Logger log = LoggerFactory.getLogger(ManagerialVisitor.class);

    @Override
    public void visit(Teacher teacher) {
        log.info(teacher.getInformation());
        log.info("teacher's borrow records");
        log.info("teacher's overdue penalty payments");
    }

    @Override
    public void visit(Undergraduate undergraduate) {
        log.info(undergraduate.getInformation());
        log.info("undergraduate's borrow records");
        log.info("undergraduate's overdue penalty payments");
    }

    @Override
    public void visit(Graduate graduate) {
        log.info(graduate.getInformation());
        log.info("graduate's borrow records");
        log.info("graduate's overdue penalty payments");
    }
}
