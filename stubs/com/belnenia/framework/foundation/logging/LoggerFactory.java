/*
 * Stand-in for the maker's logging framework (not available here): the one factory that names a
 * Logger for each class, handing on to java.util.logging.
 */
package com.belnenia.framework.foundation.logging;

public class LoggerFactory {

	private static final LoggerFactory INSTANCE = new LoggerFactory();

	public static LoggerFactory instance() {
		return INSTANCE;
	}

	public Logger getLogger(Class theClass) {
		return new Logger(java.util.logging.Logger.getLogger(theClass.getName()));
	}
}
