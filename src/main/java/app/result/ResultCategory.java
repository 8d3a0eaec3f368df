/*
 * Empty marker interface that only extends ResultTag.
 */
package app.result;

import common.ResultTag;

public interface ResultCategory extends ResultTag {}
