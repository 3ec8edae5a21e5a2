/*
 * Option whose single string value is the argument text itself, with null and empty input
 * rejected.
 */
package net.sf.dorririo.options;

/**
 * option whose value is a string
 */
public class StringSingleOption extends AbstractSingleOption<String> {
	
	/**
	 * see constructor of AbstractOption
	 */
	public StringSingleOption(final Class<String> returnType, final char identifierShort,
			final String identifierLong, final String description, final boolean required) {
		super(returnType, identifierShort, identifierLong, description, required);
	}
	
	public StringSingleOption(final Class<String> returnType, final char identifierShort, final String identifierLong, final String description, final boolean required, final String initValue){
		super(returnType, identifierShort, identifierLong, description, required, initValue);
	}
	
	/**
	 * The text is stored unchanged; an empty string throws NumberFormatException, and a null one
	 * throws NullPointerException.
	 */
	@Override
	public void parse(final String s) {
		if(s == null){ throw new NullPointerException(); }
		if(s.length() < 1) { throw new NumberFormatException(); }
		this.setValue(s);
	}
}
