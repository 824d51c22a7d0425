/*
 * Keeps one process-wide bus, created by getInstance on its first call; dispatch hands each event
 * to every listener in list order.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public static EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) instance = new EventBus();
        return instance;
    }

    public List<EventListener> listeners = new ArrayList<>();

    public void dispatch(Object event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
