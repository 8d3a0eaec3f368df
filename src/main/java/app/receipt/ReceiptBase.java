/*
 * Marker interface that ties receipt types to ResultTag without adding any members.
 */
package app.receipt;

import common.ResultTag;

public interface ReceiptBase extends ResultTag {

}
