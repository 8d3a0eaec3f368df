/*
 * Three watcher kinds, each constant holding one mutable threshold.
 */
package textwatch;

public enum WatchType {
    LINE_END,
    AVERAGE_INPUT_TIME,
    CONTINUOUS;

    private int threshold;

    public int getThreshold() {
        return threshold;
    }

    /**
     * Constants are singletons, so the value stored here applies to every later use of this
     * constant.
     */
    public WatchType withThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }
}
