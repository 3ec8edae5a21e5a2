package net.sf.dorririo;

/**
 * Checked base of the parser's exceptions; every constructor passes straight to Exception.
 */
public class ParserException extends Exception {

	private static final long serialVersionUID = 2190471624013395301L;

	public ParserException() {
		super();
	}

	public ParserException(String message) {
		super(message);
	}

	public ParserException(Throwable cause) {
		super(cause);
	}

	public ParserException(String message, Throwable cause) {
		super(message, cause);
	}
}
