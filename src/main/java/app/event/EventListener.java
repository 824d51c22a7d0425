/*
 * Callback contract that receives one event of type T per call.
 */
package app.event;

public interface EventListener<T> {
    void onEvent(T event);
}
