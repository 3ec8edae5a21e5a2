package net.sf.dorririo.options;

/**
 * Flag without a value: naming it on the command line sets it.
 */
public class VoidOption extends AbstractOption<Void> {

	protected VoidOption(Class<Void> returnType, char identifierShort, String identifierLong, String description, boolean required) {
		super(returnType, identifierShort, identifierLong, description, required);
	}

	/**
	 * The given text is ignored; the option is only marked as set.
	 */
	@Override
	public void parse(String string) {
		setSet(true);
	}
}
