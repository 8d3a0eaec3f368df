package app.result2;

/**
 * <b>Basic Result class is a wrapper with contains Status, message and data.</b>
 *
 * <p>For retrieving data from object use:<br>
 * {@link Result#getSuccessData()}<br/>
 * {@link Result#getValue()}<br/>
 * {@link Result#getStatus()}<br/>
 * {@link Result#getMessage()}<br/>
 *
 * Class is flexible depends on need - Result class can have any kind of data.
 */
public class Result<T> {

    protected Status status;

    protected T data;

    protected String message;

    /**
     * Protected so results are built only by this package or subclasses.
     */
    protected Result(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Throws AssertionError on a FAILURE result and also on a SUCCESS result whose data is null,
     * so a successful call may still fail here; use getValue() when null data is acceptable.
     */
    public T getSuccessData() {
        if (isFailure() || data == null) {
            throw new AssertionError("Cannot return success data from FAILURE result. Please check result with 'getStatus()' first.");
        }
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Unlike getSuccessData(), returns null data from a SUCCESS result; only FAILURE throws.
     */
    public T getValue() {
        if (isFailure()) {
            throw new AssertionError("Cannot return success data from FAILURE result. Please check result with 'getStatus()' first.");
        }
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public boolean hasData() {
        return data != null;
    }

    protected boolean hasMessage() {
        return message != null;
    }

    /**
     * A null status counts as neither failure nor success.
     */
    public boolean isFailure() {
        return getStatus() == Status.FAILURE;
    }

    public boolean isSuccess() {
        return getStatus() == Status.SUCCESS;
    }

}
