/*
 * Payload with no data, so its type alone is the message.
 */
package app.event.message;

public class SignalPayload extends Payload {

    public SignalPayload() {

    }
}
