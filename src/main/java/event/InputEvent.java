/*
 * Carries one mutable status code, which is 0 until a caller sets it.
 */
package event;

/** A text input's state: status 2 means the input was sent, so the field is cleared. */
public final class InputEvent {
    public int status;
}
