/*
 * Consumes space-separated key=value tokens: each matching token is routed to the option with that
 * key, while tokens that don't match, or whose key names no option, are collected and returned as
 * leftovers.
 */
package net.sf.dorririo.strategy;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.dorririo.ParserException;
import net.sf.dorririo.options.AbstractOption;
import net.sf.dorririo.options.NoSuchOptionException;
import net.sf.dorririo.options.NoValueGivenException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * key=[inttoken={](value=)][inttoken={]value
 */
public class SimpleStrategy implements Strategy {

	// logger
	private static final Logger logger = LoggerFactory
			.getLogger(SimpleStrategy.class);

	/**
	 * The greedy first group splits at the last '=': "a=b=c" gives key "a=b" and value "c".
	 */
	private static final Pattern pattern = Pattern.compile("(.+)=(.*)");

	@Override
	public String[] parse(String[] s, Set<AbstractOption<?>> options)
			throws ParserException {

		StringBuilder sb = new StringBuilder();
		for (String ss : s) {
			sb.append(ss + " ");
		}

		// Array elements are joined with spaces and the leftovers split again, so an element
		// containing a space comes back as several tokens, and no leftovers give a one-element
		// array holding "".
		return parse(sb.toString(), options).split(" ");
	}

	@Override
	public String parse(String input, Set<AbstractOption<?>> options)
			throws ParserException {

		if (input == null || options == null || (input.length() < 1)) {
			throw new NullPointerException(
					"empty string or no options given");
		}

		logger
				.debug("parsing string: \"" + input + "\", options to process: \""
						+ options + "\"");

		StringBuilder unknown = new StringBuilder();

		// getting individual inputs
		for (String key : input.split(" ")) {
			Matcher m = pattern.matcher(key);
			if (m.matches()) {
				// key=value found
				String k = m.group(1);
				String v = m.group(2);

				logger.debug("Found matching : " + key + ", key: " + k
						+ ", value: " + v);

				// A token such as "key=" matches with an empty value and stops the whole parse
				// with an exception instead of being kept as unknown.
				if (v == null || (v.length() < 1)) {
					throw new NoValueGivenException();
				}

				try {
					StrategyUtils.handleKeyValuePair(k, v, options);
				} catch (NoSuchOptionException e) {
					logger.error(e.getLocalizedMessage(), e);
					logger.debug(e + ", adding to unknown");
					unknown.append(key + " ");
				}

			} else {
				logger.debug("\"" + key + "\" does not match expression");
				unknown.append(key + " ");
			}
		}
		logger.debug("parsing done, unknwon: \"" + unknown.toString().trim()
				+ "\"");
		return unknown.toString().trim();
	}
}
