/*
 * Writes a usage line and then two option tables: one for options whose isRequired is true and one
 * for the rest. Each row gives the short key, the long key, the value type name and the
 * description. Options appear in the iteration order of the given set.
 */
package net.sf.dorririo.helpprinter;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Formatter;
import java.util.Set;

import net.sf.dorririo.Utils;
import net.sf.dorririo.options.AbstractOption;
import net.sf.dorririo.options.OptionUtils;

public class SimpleHelpPrinter implements HelpPrinter {
	
	@Override
	public synchronized void printHelp(final Set<AbstractOption<?>> options, final String usageString) {
		// Delegates with System.out, which the three-argument method leaves open.
		printHelp(options, usageString, System.out);
	}

	@Override
	public synchronized void printHelp(final Set<AbstractOption<?>> options, final String usageString, final OutputStream out) {
		final PrintWriter writer = new PrintWriter(out);
		final Formatter formatter = new Formatter(writer);
		writer.println(usageString);
		writer.println("options:");
		writer.println("required:");
		// Columns are left-justified and padded to 6, 18, 10 and 50 characters; longer values are
		// not cut and push the later columns to the right.
		formatter.format("\t%-6s %-18s %-10s %-50s", "short", "long", "param", "description");
		writer.println();
		for(AbstractOption<?> o : options) {
			if (o.isRequired()) {
				String longKey = o.getKeyLong();
				char shortKey = o.getKeyShort();
				String description = o.getDescription();
				String typeName = o.getReturnType().getSimpleName();
				// A null description prints as "null".
				formatter.format("\t%-6s %-18s %-10s %-50s", OptionUtils.shortPrefix + shortKey, OptionUtils.longPrefix + longKey, typeName, description);
				writer.println();
			}
		}
		writer.println();
		writer.println("mandatory:");
		formatter.format("\t%-6s %-18s %-10s %-50s", "short", "long", "param", "description");
		writer.println();
		for(AbstractOption<?> o : options) {
			// The second pass covers exactly the options skipped by the first.
			if (!o.isRequired()) {
				String longKey = o.getKeyLong();
				char shortKey = o.getKeyShort();
				String description = o.getDescription();
				String typeName = o.getReturnType().getSimpleName();
				// Here the description is padded to only 10 characters and followed by a tab.
				formatter.format("\t%-6s %-18s %-10s %-10s\t", OptionUtils.shortPrefix + shortKey, OptionUtils.longPrefix + longKey, typeName, description);
				writer.println();
			}
		}
		writer.println();
		// Formatted rows and println calls go through the same writer, so their order holds.
		// Flushing pushes them out to the stream, which is closed unless it is System.out.
		formatter.flush();
		if (out != System.out) {
			Utils.closeProperly(writer);
		}
	}
}
