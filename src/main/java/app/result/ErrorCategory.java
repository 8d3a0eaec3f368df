/*
 * Empty marker extending ResultTag, adding no members of its own.
 */
package app.result;

import common.ResultTag;

public interface ErrorCategory extends ResultTag {}
