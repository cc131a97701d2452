/*
 * Stand-in for the maker's logging framework (not available here): error and info hand on to
 * java.util.logging at SEVERE and INFO; a Throwable is logged with its stack trace.
 */
package com.belnenia.framework.foundation.logging;

import java.util.logging.Level;

public class Logger {

	private final java.util.logging.Logger target;

	Logger(java.util.logging.Logger target) {
		this.target = target;
	}

	public void error(Object message) {
		log(Level.SEVERE, message);
	}

	public void info(Object message) {
		log(Level.INFO, message);
	}

	private void log(Level level, Object message) {
		if (message instanceof Throwable) {
			target.log(level, message.toString(), (Throwable) message);
		} else {
			target.log(level, String.valueOf(message));
		}
	}
}
