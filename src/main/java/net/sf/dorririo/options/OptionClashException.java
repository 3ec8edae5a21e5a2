package net.sf.dorririo.options;

import net.sf.dorririo.ParserException;

/**
 * to be thrown if two options are specified which cannot coexist
 */
public class OptionClashException extends ParserException {
	
	private static final long serialVersionUID = -431940795151799303L;
	
	/**
	 * the no-argument form leaves the message null. The other constructors pass message and cause
	 * on to ParserException.
	 */
	public OptionClashException() { }
	
	public OptionClashException(String message) {
		super(message);
	}
	
	public OptionClashException(Throwable cause) {
		super(cause);
	}
	
	public OptionClashException(String message, Throwable cause) {
		super(message, cause);
	}
}
