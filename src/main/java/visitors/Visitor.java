/*
 * Double-dispatch contract with one visit overload for each concrete kind of user, selected by
 * that user's accept.
 */
package visitors;

import entity.Graduate;
import entity.Teacher;
import entity.Undergraduate;

public interface Visitor {
    void visit(Teacher teacher);
    void visit(Undergraduate undergraduate);
    void visit(Graduate graduate);
}
