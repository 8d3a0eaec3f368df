/*
 * Extends the shared result type with an error code that only failures carry. The success
 * factories store data and a null code, while failure stores a code and null data. Its accessors
 * throw AssertionError when called on the wrong kind of result.
 */
package app.result;

import app.result2.Status;

public class Result<T> extends app.result2.Result<T> {

	private ErrorCode errorCode;

	private Result(Status status, T data, ErrorCode errorCode, String message) {
		super(status, data, message);
		this.errorCode = errorCode;
	}

	public static <T> Result<T> failure(ErrorCode code, String message) {
		return new Result<>(Status.FAILURE, null, code, message);
	}

	public static <T> Result<T> success(T data) {
		return successWithMessage(data, null);
	}

	public static <T> Result<T> successWithMessage(T data, String message) {
		return new Result<>(Status.SUCCESS, data, null, message);
	}

	/**
	 * Prevedie neuspesny vysledok na neuspesny vysledok s inym typom dat.
	 * Pri uspesnom vysledku alebo chybajucom kode chyby hodi AssertionError.
	 *
	 * @param <R> typ dat noveho vysledku
	 * @return failure Result object
	 */
	public <R> Result<R> toFailure() {
		// Needs a failing result with a code. The new result reuses that code and the inherited
		// message, with null data.
		if (isFailure() && this.errorCode != null) {
			return failure(errorCode, message);
		} else {
			throw new AssertionError("Cannot convert success to FAILURE result. Please check result with 'isFailure()' first.");
		}
	}


	public ErrorCode getErrorCode() {
		// Throws instead of returning null, so callers must check the status first.
		if (isSuccess() || this.errorCode == null) {
			throw new AssertionError("Cannot return failure error from SUCCESS result. Please check result with 'getStatus()' first.");
		}

		return errorCode;
	}

	@Override
	public String toString() {
		final String d;
		final String c;
		final String m;

		// Example: a failure with code C and message "m" gives "[" + status + "(C):m]", and a
		// success with data D and no message gives "[" + status + "(D)]".
		if (isSuccess() && hasData()) {
			d = "(" + getSuccessData().toString() + ")";
		} else {
			d = "";
		}

		if (isFailure()) {
			c = "(" + getErrorCode() + ")";
		} else {
			c = "";
		}

		if (hasMessage()) {
			m = ":" + getMessage();
		} else {
			m = "";
		}


		return "[" + getStatus() + d + c + m + "]";
	}
}
