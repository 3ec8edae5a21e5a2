/*
 * Parser exception for a required option that was not given; it holds no state, and its four
 * constructors pass the message and cause to ParserException.
 */
package net.sf.dorririo.options;

import net.sf.dorririo.ParserException;

public class MissingRequiredOptionException extends ParserException {

	private static final long serialVersionUID = -3649818542688783475L;

	public MissingRequiredOptionException() {
		super();
	}

	public MissingRequiredOptionException(String message) {
		super(message);
	}

	public MissingRequiredOptionException(Throwable cause) {
		super(cause);
	}

	public MissingRequiredOptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
