/*
 * Marker interface with no members, tagging types as ResultTag.
 */
package app.result;

import common.ResultTag;

public interface StatusCategory extends ResultTag {}
