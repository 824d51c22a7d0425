/*
 * Payload subclass that carries a single int value, set when it is constructed.
 */
package app.event.message;

public class IntPayload extends Payload {
    public int value;

    public IntPayload(int value) {
        this.value = value;
    }
}
