/*
 * Wraps Observable so one publish call marks it changed and notifies all registered observers.
 */
package app.presenter;

import java.util.Observable;

public class DataObservable extends Observable {

    public void publish(Object data) {
        setChanged();
        notifyObservers(data);
    }

}
