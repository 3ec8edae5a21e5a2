package net.sf.dorririo.options;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Abstract multi option.
 * It can be set to single values or collections
 * of arbitrary size.
 * 
 * @param T the type of the option's return value
 */
public abstract class AbstractMultiOption<T> extends AbstractOption<T> {
	
	/**
	 * Delimiter pattern to split input strings
	 * into a collection of appropriate values.
	 */
	public static final String DELIM_PATTERN = ",";
	
	/**
	 * Collection of return values supported
	 * by this option.
	 */
	private volatile Collection<T> values = new ArrayList<>();
	
	/**
	 * Basic constructor.
	 * 
	 * @param returnType the type of this option's return value
	 * @param identifierShort name of this option, the short form (e.g. '-h')
	 * @param identifierLong name of this option, the long form (e.g. '--help')
	 * @param description help text describing the use of this option, can be <code>null</code>
	 * @param required specifies whether this option is required or optional
	 */
	protected AbstractMultiOption(final Class<T> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required) {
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
	 * @param values initial value(s) passed to the option
	 */
	protected AbstractMultiOption(final Class<T> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required, final Collection<? extends T> values) {
		super(returnType, identifierShort, identifierLong, description, required);
		// setValues marks the option as set, so initial values count as given. A null collection
		// throws NullPointerException in addAll.
		setValues(values);
	}

	/**
	 * Returns the value(s) of this option
	 * as a collection with an arbitrary number
	 * of entries.
	 * 
	 * @return collection of values of this option
	 * @throws OptionNotSetException in case this option has not been set
	 */
	public final synchronized Collection<T> getValues() {
		if (isSet()) {
			// Returns a copy, so callers cannot change the stored values. An option set with an
			// empty collection returns an empty list.
			return new ArrayList<>(values);
		}
		// An unset option throws instead of returning an empty collection.
		throw new OptionNotSetException("option \"" + this + "\" not set");
	}
	
	/**
	 * Sets values of this option.
	 * 
	 * @param values values passed to this option
	 */
	public final synchronized void setValues(final Collection<? extends T> values) {
		// The list is cleared and then refilled, so a second call replaces the values instead of
		// appending. Duplicates in the input are kept.
		this.values.clear();
		this.values.addAll(values);
		// The option is marked set even when the collection is empty.
		setSet(true);
	}
}
