/*
 * A visitor that logs an editing notice for each kind of user and then reports that user to the
 * shared message center. The center then forwards the user to every registered observer, such as
 * the global administrator.
 */
package visitors;

import entity.Graduate;
import entity.Teacher;
import entity.Undergraduate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import quarivia.MessageCenter;
import quarivia.MessageCenterImpl;

public class NormalVisitor implements Visitor{
    private static final Logger log = LoggerFactory.getLogger(NormalVisitor.class);

    /**
     * Taken from the singleton, so every NormalVisitor instance notifies the same observer list.
     */
    private final MessageCenter messageCenter = MessageCenterImpl.getInstance();

    @Override
    public void visit(Teacher teacher) {
        log.info("A teacher" + teacher.getUsername() + " is editing his/her personal information");
        messageCenter.receiveNotification(teacher);
    }

    @Override
    public void visit(Undergraduate undergraduate) {
        log.info("An undergraduate" + undergraduate.getUsername() + "is editing his/her personal information");
        messageCenter.receiveNotification(undergraduate);
    }

    @Override
    public void visit(Graduate graduate) {
        log.info("A graduate" + graduate.getUsername() + "is editing his/her personal information");
        messageCenter.receiveNotification(graduate);
    }
}
