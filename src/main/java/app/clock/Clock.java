/*
 * A one-method callback that long-running calls invoke with the code of each step they reach.
 */
package app.clock;

/**
 * Listener told the code of each step a long-running device or back-office call reaches.
 */
public interface Clock {

    void update(int code);
}
