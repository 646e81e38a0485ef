/*
 * A single shared notification hub, created once when the class loads and reached through
 * getInstance. It starts out registered with the global observer if that is set, and it relays
 * each user notification it receives to every registered observer in the order they were added.
 */
package quarivia;

import entity.User;

import global.GlobalValues;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterImpl implements MessageCenter {

    private List<Observer> observers;

    private static MessageCenter messageCenter;

    static {
        messageCenter = new MessageCenterImpl();
    }

    public static MessageCenter getInstance() {
        return messageCenter;
    }

    private MessageCenterImpl() {
        initObservers();
    }

    @Override
    public void receiveNotification(User user) {
        System.out.println("Message center just received a message from " + user.getUsername());
        broadCastNotification(user);
    }

    private void broadCastNotification(User user) {
        for (Observer observer : observers) {
            observer.receiveUpdateInfo(user);
        }
     }

    private void initObservers() {
        observers = new ArrayList<>();
        // If the global observer is null when this runs, the list starts empty and only
        // addObserver can fill it.
        if (GlobalValues.observerLoadedFromDatabase != null)
            addObserver(GlobalValues.observerLoadedFromDatabase);
    }

    @Override
    public void addObserver(Observer observer) {
        observers.add(observer);
    }


}
