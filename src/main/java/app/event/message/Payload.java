/*
 * Empty base type that the message payload classes extend.
 */
package app.event.message;

public class Payload {

}
