package net.sf.dorririo.options;

import net.sf.dorririo.ParserException;

/**
 * Parser exception for an option given without a value; the example program catches it and exits
 * with status 1 after printing usage.
 */
public class NoValueGivenException extends ParserException {

	private static final long serialVersionUID = 7268931823286180800L;

	public NoValueGivenException() {
		super();
	}

	public NoValueGivenException(String message) {
		super(message);
	}

	public NoValueGivenException(Throwable cause) {
		super(cause);
	}

	public NoValueGivenException(String message, Throwable cause) {
		super(message, cause);
	}
}
