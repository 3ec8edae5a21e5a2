package net.sf.dorririo.options;

/**
 * thrown by OptionBuilder when an option cannot be built, e.g. without any identifier
 */
public class BuildException extends Exception {

	private static final long serialVersionUID = -6214739560028114432L;

	public BuildException() {
		super();
	}

	public BuildException(String message) {
		super(message);
	}

	public BuildException(Throwable cause) {
		super(cause);
	}

	public BuildException(String message, Throwable cause) {
		super(message, cause);
	}
}
