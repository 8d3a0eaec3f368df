/*
 * Holds either a value or an AppException, depending on which constructor ran. The no-argument
 * form leaves both null.
 */
package app.error2;

public class Result<T> {
    private T value;

    private AppException error;

    public Result() {}

    public Result(T value) {
        this.value = value;
    }


    public Result(AppException error) {
        this.error = error;
    }

    public AppException getError() {
        return error;
    }

    public T getValue() {
        return value;
    }
}
