/*
 * Task has a single method, so a lambda can be passed to trace.
 */
package tracing;

/**
 * Runs a task under a name, so its start and its result can be recorded.
 */
public interface Tracer {

    <T> T trace(String taskName, Task<T> task);

    interface Task<T> {
        T run();
    }
}
