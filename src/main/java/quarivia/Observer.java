/*
 * Callback that the message center invokes with the user whose information changed.
 */
package quarivia;

import entity.User;

public interface Observer {
    void receiveUpdateInfo(User user);
}
