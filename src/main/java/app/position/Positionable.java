package app.position;

/**
 * Exposes a settable integer position; no range is enforced here.
 */
public interface Positionable {
    int getPosition();

    void setPosition(int position);
}
