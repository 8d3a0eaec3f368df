/*
 * Another empty marker that extends ResultTag without adding members.
 */
package app.result;

import common.ResultTag;

public interface WarningCategory extends ResultTag {}
