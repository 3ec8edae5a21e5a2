package net.sf.dorririo.options;

/**
 * throw when querying for the value of an unset option
 */
public class OptionNotSetException extends RuntimeException {
	
	private static final long serialVersionUID = -5647290571092257124L;
	
	/**
	 * extends RuntimeException, so methods that throw it need no throws clause.
	 */
	public OptionNotSetException() { }
	
	public OptionNotSetException(String message) {
		super(message);
	}
	
	public OptionNotSetException(Throwable cause) {
		super(cause);
	}
	
	public OptionNotSetException(String message, Throwable cause) {
		super(message, cause);
	}
}
