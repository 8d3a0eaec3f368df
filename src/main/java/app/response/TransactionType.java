/*
 * Maps transaction types used in payment totals to their JSON names; fromJsonKey returns UNKNOWN
 * for a null or unmatched name.
 */
package app.response;

public enum TransactionType {

	DEBIT("Debit"),
	CREDIT("Credit"),
	ONE_TIME_RESERVATION("OneTimeReservation"),
	COMPLETED_RESERVATION("CompletedReservation"),
	REVERSE_DEBIT("ReverseDebit"),
	UNKNOWN("Unknown");

	private String jsonKey;

	TransactionType(String jsonKey) {
		this.jsonKey = jsonKey;
	}

	public static TransactionType fromJsonKey(String jsonKey){
		for (TransactionType state: TransactionType.values()){
			if (state.jsonKey.equals(jsonKey)){
				return state;
			}
		}
		return UNKNOWN;
	}
}
