package departmentsandschools;

import java.util.ArrayList;
import java.util.List;

/**
 * A department or school; the administrator grants and revokes its permissions.
 */
public abstract class AbstractDepartment {
    public List<String> permissions = new ArrayList<>();
}
