package usecase;

/**
 * Start, progress and end of a use case's work, shown by the loading sheet.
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
