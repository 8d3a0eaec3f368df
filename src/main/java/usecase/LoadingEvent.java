/*
 * An immutable pair of a state and an optional string resource id for the message; BaseUseCase
 * sends START and STOP without a message.
 */
package usecase;

/**
 * A change of the loading indicator: START and STOP open and close one pending piece of work,
 * UPDATE changes the message shown.
 */
public class LoadingEvent {

    public enum State {
        START, UPDATE, STOP
    }

    private final State state;
    private final Integer messageResId;

    public LoadingEvent(State state, Integer messageResId) {
        this.state = state;
        this.messageResId = messageResId;
    }

    public State getState() {
        return state;
    }

    public Integer getMessageResId() {
        return messageResId;
    }
}
