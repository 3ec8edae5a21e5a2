/*
 * Option holding a single File, set from its command-line text by parse.
 */
package net.sf.dorririo.options;

import java.io.File;

public class FileSingleOption extends AbstractSingleOption<File> {

	protected FileSingleOption(Class<File> returnType, char identifierShort, String identifierLong, String description, boolean required) {
		super(returnType, identifierShort, identifierLong, description, required);
	}

	protected FileSingleOption(Class<File> returnType, char identifierShort, String identifierLong, String description, boolean required, File initValue) {
		super(returnType, identifierShort, identifierLong, description, required, initValue);
	}

	@Override
	public void parse(String string) {
		if (string == null) {
			throw new NullPointerException();
		}
		// Null and empty text are rejected; any other string is accepted, since creating a File
		// does not check that the path exists.
		if (string.length() < 1) {
			throw new NumberFormatException();
		}
		setValue(new File(string));
	}
}
