package net.sf.dorririo.options;

import net.sf.dorririo.ParserException;

/**
 * to be thrown if no option has the given key
 */
public class NoSuchOptionException extends ParserException {

	private static final long serialVersionUID = 4861927335740926361L;

	public NoSuchOptionException() {
		super();
	}

	public NoSuchOptionException(String message) {
		super(message);
	}

	public NoSuchOptionException(Throwable cause) {
		super(cause);
	}

	public NoSuchOptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
