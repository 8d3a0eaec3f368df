/*
 * Maps text codes to document types; fromCode falls back to DEFAULT.
 */
package app.result;

public enum DocumentType {

	DEFAULT(null),
	DELIVERY_NOTE(""),
	INVOICE("F"),
	CASH("H");

	private final String code;


	DocumentType(String code) {
		this.code = code;
	}

	public static DocumentType fromCode(String code) {

		// This check comes first because code.equals below would throw NullPointerException on a
		// null code.
		if (code == null) {
			return DEFAULT;
		}


		for (DocumentType t : DocumentType.values()) {
			if (code.equals(t.code)) {
				return t;
			}
		}

		return DEFAULT;
	}


	public String getCode() {
		return code;
	}
}
