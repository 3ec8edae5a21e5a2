/*
 * Shows the library in use: it builds four options, links them, registers them with one shared
 * parser, parses the program arguments and prints the result. The links and registration come
 * before parse is called. Clash and missing-value failures print a message and usage, then exit
 * with status 1; any other exception also prints its stack trace and exits with status 2.
 */
package net.sf.dorririo.example;

import java.util.Arrays;

import net.sf.dorririo.options.BooleanOption;
import net.sf.dorririo.options.NoValueGivenException;
import net.sf.dorririo.options.OptionBuilder;
import net.sf.dorririo.options.OptionClashException;
import net.sf.dorririo.options.StringMultiOption;
import net.sf.dorririo.options.StringSingleOption;
import net.sf.dorririo.parser.CmdLineParser;
import net.sf.dorririo.parser.CmdLineParserImpl;

public class Example {
	
	private static final CmdLineParser parser = new CmdLineParserImpl();

	public static void main(String[] args) {
	
		try {
			final StringSingleOption h = new OptionBuilder()
				.setShortIdentifier('h')
				.setLongIdentifier("hans")
				.setDescription("hans option")
				.newStringSingleOption();
			final StringMultiOption m = new OptionBuilder()
				.setRequired(true)
				.setShortIdentifier('m')
				.newStringMultiOption();
			
			final BooleanOption b0 = new OptionBuilder()
				.setDescription("the new pope is german!")
				.setLongIdentifier("german-pope")
				.newBooleanOption();
			final BooleanOption b1 = new OptionBuilder()
				.setDescription("the new pope is swedish!")
				.setLongIdentifier("swedish-pope")
				.newBooleanOption();
			
			// addClashOption records the link on both options, so b1 also lists b0 as clashing.
			b0.addClashOption(b1);
			
			// If m were already set, this would also mark h as required; otherwise m only records
			// h among its required options.
			m.addRequiredOption(h);
			
			parser.registerOption(h);
			parser.registerOption(m);
			parser.registerOption(b0);
			parser.registerOption(b1);
									
			// The array returned by parse replaces args and is printed as the leftover arguments.
			args = parser.parse(args);
			
			System.out.println("unknown options: \"" + Arrays.asList(args) + "\"");
			System.out.println("parsed options:");
			// Each read is guarded by isSet, because getValue and getValues throw
			// OptionNotSetException on an option that is not set.
			if (h.isSet()) {
				System.out.println(h + ": \"" + h.getValue() + "\"");
			}
			if (m.isSet()) {
				System.out.println(m + ": \"" + m.getValues() + "\"");
			}
			if (b0.isSet()) {
				System.out.println(b0 + ": \"" + b0.getValue() + "\"");
			}
			if (b1.isSet()) {
				System.out.println(b1 + ": \"" + b1.getValue() + "\"");
			}
			
		} catch (final OptionClashException e) {
			exitWithKnownError("the new pope cannot be both from germany and sweden!", e, parser);
		} catch (final NoValueGivenException e) {
			exitWithKnownError("missing value for option!", e, parser);
		} catch (Exception e) {
			// Catches anything else, including runtime exceptions, after the two specific cases
			// above.
			exitWithUnknownError(e.getLocalizedMessage(), e, parser);
		}
	}
	
	private static void exitWithKnownError(String message, Throwable cause, CmdLineParser parser) {
		System.err.println(message);
		if (cause != null && parser != null) {
			parser.printHelp("Program usage:");
		}
		System.exit(1);
	}
	
	private static void exitWithUnknownError(String message, Throwable cause, CmdLineParser parser) {
		System.err.println(message);
		if (cause != null) {
			cause.printStackTrace();
		}
		if (parser != null) {
			parser.printHelp("Program usage:");
		}
		System.exit(2);
	}
}
