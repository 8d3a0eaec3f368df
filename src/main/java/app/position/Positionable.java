/*
 * Reads and writes an object's position in a flattened list as an int.
 */
package app.position;

public interface Positionable {
    int getFlatPosition();

    void setFlatPosition(int position);
}
