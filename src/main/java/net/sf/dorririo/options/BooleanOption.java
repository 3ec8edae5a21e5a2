package net.sf.dorririo.options;

/**
 * Boolean option, represents an on / off flag.
 */
public class BooleanOption extends AbstractSingleOption<Boolean> {

	/**
	 * Basic constructor.
	 * 
	 * @param returnType the type of this option's return value
	 * @param identifierShort name of this option, the short form (e.g. '-h')
	 * @param identifierLong name of this option, the long form (e.g. '--help')
	 * @param description help text describing the use of this option, can be <code>null</code>
	 * @param required specifies whether this option is required or optional
	 */
	public BooleanOption(final Class<Boolean> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required) {
		super(returnType, identifierShort, identifierLong, description, required);
	}
	
	/**
	 * Basic constructor.
	 * 
	 * @param returnType the type of this option's return value
	 * @param identifierShort name of this option, the short form (e.g. '-h')
	 * @param identifierLong name of this option, the long form (e.g. '--help')
	 * @param description help text describing the use of this option, can be <code>null</code>
	 * @param required specifies whether this option is required or optional
	 * @param initValue initial value passed to the option
	 */
	public BooleanOption(final Class<Boolean> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required, final Boolean initValue) {
		super(returnType, identifierShort, identifierLong, description, required, initValue);
	}

	/**
	 * Parse string into a boolean value.
	 */
	@Override
	public synchronized void parse(final String string) {
		// Null is rejected explicitly; Boolean.parseBoolean(null) would quietly return false.
		if (string == null) {
			throw new NullPointerException();
		}
		// An empty string throws NumberFormatException, the same as the other single options.
		if (string.length() < 1) {
			throw new NumberFormatException();
		}
		// Only "true" in any case yields true. For example "TRUE" gives true, and "yes" or "1"
		// gives false.
		setValue(Boolean.parseBoolean(string));
	}
}
