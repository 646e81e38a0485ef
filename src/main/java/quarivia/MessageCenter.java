/*
 * Contract for taking a user's notification and registering observers to receive it.
 */
package quarivia;

import entity.User;

public interface MessageCenter {
    void receiveNotification(User user);

    void addObserver(Observer observer);
}
