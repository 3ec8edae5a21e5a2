/*
 * Builds a multi-valued File option from one string: parse splits it at the inherited delimiter
 * pattern and stores one File per part.
 */
package net.sf.dorririo.options;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class FileMultiOption extends AbstractMultiOption<File> {

	protected FileMultiOption(Class<File> returnType, char identifierShort, String identifierLong, String description, boolean required) {
		super(returnType, identifierShort, identifierLong, description, required);
	}

	protected FileMultiOption(Class<File> returnType, char identifierShort, String identifierLong, String description, boolean required, Collection<? extends File> initValue) {
		super(returnType, identifierShort, identifierLong, description, required, initValue);
	}

	@Override
	public synchronized void parse(String string) {
		// Null and empty input throw before setValues is reached, so the stored values stay as
		// they were.
		if (string == null) {
			throw new NullPointerException();
		}
		if (string.length() < 1) {
			throw new NumberFormatException();
		}
		// One File per delimited part; like new File, no path is checked for existence.
		final Collection<File> files = new ArrayList<>();
		for (String s : string.split(DELIM_PATTERN)) {
			files.add(new File(s));
		}
		// All parts are collected first and handed over in one call.
		setValues(files);
	}
}
