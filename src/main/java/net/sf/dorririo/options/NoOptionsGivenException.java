/*
 * Parser exception for arguments that carry no options; it adds no state and forwards every
 * constructor to ParserException.
 */
package net.sf.dorririo.options;

import net.sf.dorririo.ParserException;

public class NoOptionsGivenException extends ParserException {

	private static final long serialVersionUID = 3946890923747772012L;

	public NoOptionsGivenException() {
		super();
	}

	public NoOptionsGivenException(String message) {
		super(message);
	}

	public NoOptionsGivenException(Throwable cause) {
		super(cause);
	}

	public NoOptionsGivenException(String message, Throwable cause) {
		super(message, cause);
	}
}
