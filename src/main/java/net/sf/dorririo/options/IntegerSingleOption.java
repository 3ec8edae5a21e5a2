/*
 * Option holding a single Integer parsed from its command-line text.
 */
package net.sf.dorririo.options;

public class IntegerSingleOption extends AbstractSingleOption<Integer> {

	protected IntegerSingleOption(Class<Integer> returnType, char identifierShort, String identifierLong, String description, boolean required) {
		super(returnType, identifierShort, identifierLong, description, required);
	}

	protected IntegerSingleOption(Class<Integer> returnType, char identifierShort, String identifierLong, String description, boolean required, Integer initValue) {
		super(returnType, identifierShort, identifierLong, description, required, initValue);
	}

	@Override
	public void parse(String string) {
		if (string == null) {
			throw new NullPointerException();
		}
		if (string.length() < 1) {
			throw new NumberFormatException();
		}
		// parseInt throws NumberFormatException for text such as "12a" or the out-of-range
		// "2147483648", so the value and the set flag change only after a successful parse; "-5"
		// gives -5.
		setValue(Integer.parseInt(string));
	}
}
