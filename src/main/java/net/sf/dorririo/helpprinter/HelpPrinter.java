/*
 * Contract for printing a usage string and a table of the given options, either to a default
 * output or to a supplied stream.
 */
package net.sf.dorririo.helpprinter;

import java.io.OutputStream;
import java.util.Set;

import net.sf.dorririo.options.AbstractOption;

public interface HelpPrinter {
	public void printHelp(final Set<AbstractOption<?>> options, final String usageString);
	public void printHelp(final Set<AbstractOption<?>> options, final String usageString, final OutputStream out);
}
