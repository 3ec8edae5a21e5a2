package net.sf.dorririo.options;

import java.util.LinkedHashSet;
import java.util.Set;

import net.sf.dorririo.ParserException;

/**
 * Abstract class representing an option used
 * by the command line parser.
 * 
 * @param T the return type value of the option
 */
public abstract class AbstractOption<T> {

	/**
	 * Name of the option, the long form (e.g. '--help'). 
	 */
	protected final String identifierLong;
	
	/**
	 * Name of the option, the short form (e.g. '-h').
	 */
	protected final char identifierShort;
	
	/**
	 * Help text describing the use of this option.
	 */
	protected final String description;
	
	/**
	 * The type of the value(s) of this option.
	 */
	protected final Class<T> returnType;
	
	/**
	 * Specifies whether this option is required or optional.
	 */
	protected volatile boolean required;
	
	/**
	 * Specifies whether this option is set by the user.
	 */
	protected volatile boolean set = false;
	
	/**
	 * Clash options represent a collection of options, which
	 * must not be set at the same time if this option is present.
	 */
	protected final Set<AbstractOption<?>> clashOptions = new LinkedHashSet<AbstractOption<?>>();
	
	/**
	 * Required options represent a collection of options, which
	 * must be set for this option to be present.
	 */
	protected final Set<AbstractOption<?>> requiredOptions = new LinkedHashSet<AbstractOption<?>>();
	
	
	/**
	 * Basic constructor.
	 * 
	 * @param returnType the type of this option's return value
	 * @param identifierShort name of this option, the short form (e.g. '-h')
	 * @param identifierLong name of this option, the long form (e.g. '--help')
	 * @param description help text describing the use of this option, can be <code>null</code>
	 * @param required specifies whether this option is required or optional
	 */
	protected AbstractOption(final Class<T> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required) {
		// Delegates with no clash or required options, so both sets start empty.
		this(returnType, identifierShort, identifierLong, description, required, null, null);
	}
	
	/**
	 * Constructor with parameters.
	 * 
	 * @param returnType the type of this option's return value
	 * @param identifierShort name of this option, the short form (e.g. '-h')
	 * @param identifierLong name of this option, the long form (e.g. '--help')
	 * @param description help text describing the use of this option, can be <code>null</code>
	 * @param required specifies whether this option is required or optional
	 * @param clashOptions list of options that clash with this one
	 * @param requiredOptions list of options that are required by this one
	 */
	protected AbstractOption(final Class<T> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required, final Set<AbstractOption<?>> clashOptions, final Set<AbstractOption<?>> requiredOptions) {
		// Locks on the class, so option construction is serialized across all instances.
		synchronized (AbstractOption.class) {
			if (returnType==null) {
				throw new NullPointerException();
			}
			// Only letters or digits are allowed, so '-' or ' ' is rejected.
			if (!Character.isLetterOrDigit(identifierShort)) {
				throw new IllegalArgumentException("identifier must be a letter or digit");
			}
			this.returnType = returnType;
			this.identifierShort = identifierShort;
			if (identifierLong != null) {
				this.identifierLong = identifierLong;
			} else {
				// Without a long identifier the short one is reused. For example 'h' gives the
				// long name "h" and toString "h(h)", and that option equals any option whose long
				// name is "h".
				this.identifierLong = Character.toString(identifierShort);
			}
			this.description = description;
			this.required = required;
			// Passed sets are copied, so later changes by the caller have no effect. Null and
			// empty both mean none. Unlike addClashOption, nothing is linked back to this option.
			if (clashOptions != null && !clashOptions.isEmpty()) {
				this.clashOptions.addAll(clashOptions);				
			}
			if (requiredOptions != null && !requiredOptions.isEmpty()) {
				this.requiredOptions.addAll(requiredOptions);
			}
		}
	}
	
	/**
	 * Parse given string into return type of the option.
	 * 
	 * @param string to be parsed 
	 * @throws ParserException in case the string was malformed
	 */
	abstract public void parse(final String string) throws ParserException;
	
	/**
	 * Adds an option to the ones that clash with this one,
	 * e.g. toVerbose clashes with toSilent:
	 * 
	 * toVerbose.addClashOption(toSilent)
	 * 
	 * @param clashOption option that clashes with this one
	 */
	public synchronized void addClashOption(final AbstractOption<?> clashOption) {
		// The recursion stops because the second call finds this option already in the other's
		// set. Each pair is therefore linked both ways exactly once.
		if (clashOptions.add(clashOption)) {
			clashOption.addClashOption(this);
		}
	}

	/**
	 * Retrieve the set of options that clash with this one.
	 * 
	 * @return a (possibly empty) set of options
	 */
	public synchronized Set<AbstractOption<?>> getClashOptions() {
		// The copy keeps insertion order and hides the internal set from callers.
		return new LinkedHashSet<AbstractOption<?>>(clashOptions);
	}
	
	/**
	 * Retrieve the set of options that are required by this one.
	 * 
	 * @return a (possibly empty) set of options
	 */
	public synchronized Set<AbstractOption<?>> getRequiredOptions() {
		return new LinkedHashSet<AbstractOption<?>>(requiredOptions);
	}

	/**
	 * Adds an option to the ones that are required by this one,
	 * e.g. toVerbose requires toOutput:
	 * 
	 * toVerbose.addRequiredOption(toOutput)
	 * 
	 * Please note that this will cause the required option to be
	 * required if this option is present!
	 * 
	 * @param requiredOption option that is required if this option is present
	 */
	public synchronized void addRequiredOption(final AbstractOption<?> requiredOption) {
		// Set membership uses equals, so an option sharing either identifier with a listed one
		// counts as already registered.
		if (requiredOptions.add(requiredOption)) {
			// The added option is made required only if this option is already set at the time of
			// the call.
			if (isSet()) {
				requiredOption.setRequired(true);
			}
		} else {
			System.err.println("required option \"" + requiredOption + "\" was already registered");
			// A repeated registration is tolerated only when the option is already required;
			// otherwise it throws.
			if (!requiredOption.isRequired()) {
				throw new RuntimeException("Something went badly wrong.");
			}
		}
	}
	
	@Override
	public synchronized int hashCode() {
		// equals holds when either identifier matches, so neither can be hashed: every option
		// gets the same hash code and hash-based sets decide by equals.
		return 17;
	}

	@Override
	public synchronized String toString() {
		// For example "hans(h)".
		return identifierLong + "(" + identifierShort + ")";
	}

	/**
	 * Two options are considered to be equal when they
	 * share the same short or long identifier, since
	 * those identifiers are used on the command line
	 * to denote the option.
	 *  
	 * @return true if both options share the same identifier
	 */
	@Override
	public synchronized boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (o instanceof AbstractOption<?>) {
			final AbstractOption<?> other = (AbstractOption<?>)o;
			// One matching identifier is enough. For example -h/--hans equals -x/--hans.
			// identifierLong is never null after construction.
			if (other.identifierLong.equals(this.identifierLong) || other.identifierShort == this.identifierShort) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Return long identifier of this option
	 * (e.g. '--help').
	 *  
	 * @return long identifier of this option
	 */
	public String getKeyLong() {
		return identifierLong;
	}

	/**
	 * Return short identifier of this option
	 * (e.g. '-h').
	 *  
	 * @return short identifier of this option
	 */
	public char getKeyShort() {
		return identifierShort;
	}

	/**
	 * @return the description text for this option
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * @return whether this option was set by the user
	 */
	public boolean isSet() {
		return set;
	}
	
	/**
	 * @param set whether this option was set by the user
	 */
	protected void setSet(final boolean set) {
		// set is volatile, so isSet sees the latest write without locking.
		this.set = set;
	}
	
	/**
	 * Sets whether this option is required or optional.
	 * 
	 * @param required
	 */
	protected void setRequired(final boolean required) {
		this.required = required;
	}
	
	/**
	 * @return whether this option is required or not
	 */
	public boolean isRequired() {
		return required;
	}
	
	/**
	 * @return the type of this option's return value
	 */
	public Class<T> getReturnType() {
		return returnType;
	}
}
