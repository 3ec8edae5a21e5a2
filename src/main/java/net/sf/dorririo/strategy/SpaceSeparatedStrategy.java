package net.sf.dorririo.strategy;

import java.util.Scanner;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import net.sf.dorririo.ParserException;
import net.sf.dorririo.options.AbstractOption;
import net.sf.dorririo.options.NoSuchOptionException;
import net.sf.dorririo.options.NoValueGivenException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * key [inttoken=](value)[inttoken=](value)
 */
public class SpaceSeparatedStrategy implements Strategy {

	// logger
	private static final Logger logger = LoggerFactory
			.getLogger(SpaceSeparatedStrategy.class);

	/**
	 * Example: "--name value" gives key "name" and value "value". The key runs to the first
	 * whitespace, and the value stops at the next space or parenthesis.
	 */
	private static final Pattern pattern = Pattern
			.compile("-+(\\S+)\\s*([^( - )]*)");

	@Override
	public String[] parse(String[] s, Set<AbstractOption<?>> options)
			throws ParserException {

		StringBuilder sb = new StringBuilder();
		for (String ss : s) {
			sb.append(ss + " ");
		}

		return parse(sb.toString(), options).split(" ");
	}

	@Override
	public String parse(String input, Set<AbstractOption<?>> options)
			throws ParserException {

		logger
				.debug("parsing string: \"" + input + "\", options to process: \""
						+ options + "\"");

		StringBuilder unknown = new StringBuilder();

		// create scanner
		Scanner s = new Scanner(input);
		// first call before loop
		String current = s.findWithinHorizon(pattern, 0);

		// With no option-like text at all, the input is returned unchanged as unknown.
		if (current == null) {
			// string does not match regex, i.e. not a commandline like
			// key/value pair
			return input;
		}

		// handle first
		int end = keepSkipped(unknown, input, current, 0);
		unknown.append(handleCurrent(current, options, s.match()) + " ");

		while (s.hasNext()) {

			// Text skipped between two matches goes to the leftovers, as do matches with unknown
			// keys.
			current = s.findWithinHorizon(pattern, 0);
			if (current == null) {
				// no option-like text follows
				break;
			}

			end = keepSkipped(unknown, input, current, end);
			unknown.append(handleCurrent(current, options, s.match()) + " ");
		}
		// text after the last match
		unknown.append(input.substring(end).trim());

		logger.debug("parsing done, unknwon: \"" + unknown.toString().trim()
				+ "\"");
		return unknown.toString().trim();
	}

	/**
	 * Adds the text between the end of the last match and the start of current to the leftovers,
	 * and returns where current ends in the input. current is the leftmost match after end, so its
	 * first occurrence there is where it was found.
	 */
	private static int keepSkipped(StringBuilder unknown, String input, String current, int end) {
		int start = input.indexOf(current, end);
		String skipped = input.substring(end, start).trim();
		unknown.append(skipped.length() > 0 ? skipped + " " : "");
		return start + current.length();
	}

	/**
	 * Returns "" when an option took the value, or the matched text when no option has that key,
	 * so it stays in the leftovers.
	 */
	private static String handleCurrent(String current,
			Set<AbstractOption<?>> options, MatchResult m) throws ParserException {
		logger.debug("handling string \"" + current + "\"");

		String k = m.group(1).trim();
		String v = m.group(2).trim();

		logger.debug("Found matching, key=" + k + ", value=" + v);

		// An empty value throws instead of leaving the match unknown.
		if (v == null || (v.length() < 1)) {
			throw new NoValueGivenException();
		}

		try {
			StrategyUtils.handleKeyValuePair(k, v, options);
			return "";
		} catch (NoSuchOptionException e) {
			logger.debug(e.getLocalizedMessage());
			return current;
		}
	}
}
