package net.sf.dorririo.options;

/**
 * Abstract option returning a single value of arbitrary type.
 * 
 * @param T the type of the returned value
 */
public abstract class AbstractSingleOption<T> extends AbstractOption<T> {

	/**
	 * Internal value for this option.
	 */
	private volatile T value = null;
	
	/**
	 * Basic constructor.
	 * 
	 * @param returnType the type of this option's return value
	 * @param identifierShort name of this option, the short form (e.g. '-h')
	 * @param identifierLong name of this option, the long form (e.g. '--help')
	 * @param description help text describing the use of this option, can be <code>null</code>
	 * @param required specifies whether this option is required or optional
	 */
	protected AbstractSingleOption(final Class<T> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required) {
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
	protected AbstractSingleOption(final Class<T> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required, final T initValue) {
		super(returnType, identifierShort, identifierLong, description, required);
		// setValue marks the option as set, so even a null initValue counts as given, and getValue
		// then returns null.
		setValue(initValue);
	}	

	/**
	 * Retrieve the value of this option.
	 * 
	 * @return the options value
	 * @throws OptionNotSetException in case the option has not been set
	 */
	public final T getValue() {
		// value is written before set, so a reader that sees set as true also sees that value.
		if (isSet()) {
			return value;
		}
		// Null is a legitimate set value, so an unset option throws instead of returning null.
		throw new OptionNotSetException("option \"" + this + "\" not set");
	}
	
	/**
	 * Sets the value of this option.
	 * 
	 * @param value the value of this option
	 */
	public final void setValue(final T value) {
		// The value must be written before the flag, or a reader could see set while the value is
		// stale.
		this.value = value;
		this.setSet(true);
	}
}
