/*
 * Option holding a list of strings parsed from one argument. parse rejects null and empty input,
 * splits the text on the inherited DELIM_PATTERN, and replaces the stored values with the pieces.
 */
package net.sf.dorririo.options;

import java.util.Arrays;
import java.util.Collection;

public class StringMultiOption extends AbstractMultiOption<String> {
	
	/**
	 * see constructor of AbstractOption
	 */
	public StringMultiOption(final Class<String> returnType, final char identifierShort,
			final String identifierLong, final String description, final boolean required) {
		super(returnType, identifierShort, identifierLong, description, required);
	}
	
	public StringMultiOption(final Class<String> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required, final Collection<? extends String> init) {
		super(returnType, identifierShort, identifierLong, description, required, init);
	}
	
	/**
	 * The pieces become the new values in their original order; an empty string is rejected with
	 * NumberFormatException rather than yielding an empty list.
	 */
	@Override
	public synchronized void parse(final String s) {
		if(s == null) { throw new NullPointerException(); }
		if(s.length() < 1) { throw new NumberFormatException(); }
		setValues(Arrays.asList(s.split(DELIM_PATTERN)));
	}
}
