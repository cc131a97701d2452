/*
 * Stand-in for the maker's persistence broker (not available here): its checked exception,
 * which is not an SQLException.
 */
package com.belnenia.framework.platform.persist;

public class DBException extends Exception {

	public DBException(String message) {
		super(message);
	}
}
