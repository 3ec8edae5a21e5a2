/*
 * Parser exception for an option identifier used more than once; it holds no state of its own, and
 * each constructor forwards to ParserException.
 */
package net.sf.dorririo.options;

import net.sf.dorririo.ParserException;

public class DuplicateOptionIdentifierException extends ParserException {

	private static final long serialVersionUID = -1848661214055305708L;

	public DuplicateOptionIdentifierException() {
		super();
	}

	public DuplicateOptionIdentifierException(String message) {
		super(message);
	}

	public DuplicateOptionIdentifierException(Throwable cause) {
		super(cause);
	}

	public DuplicateOptionIdentifierException(String message, Throwable cause) {
		super(message, cause);
	}
}
