/*
 * Payload subclass that carries a single boolean flag, set when it is constructed.
 */
package app.event.message;

public class BooleanPayload extends Payload {
    public boolean flag;

    public BooleanPayload(boolean flag) {
        this.flag = flag;
    }
}
