package net.sf.dorririo.strategy;

import java.util.List;
import java.util.Set;

import net.sf.dorririo.ParserException;
import net.sf.dorririo.options.AbstractOption;
import net.sf.dorririo.options.NoSuchOptionException;
import net.sf.dorririo.options.OptionUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared by strategies to pass a key found in the input and its raw value text to the option with
 * that key.
 */
class StrategyUtils {

	// logger
	private static final Logger logger = LoggerFactory
			.getLogger(StrategyUtils.class);

	private StrategyUtils() {
		// so it cannot be instantiated
	}

	/**
	 * parses the valuestring(s) to an option with same identifier as key.
	 * 
	 * @param key
	 *            identifier for the option
	 * @param vals
	 *            values
	 * @param options
	 *            set of AbstractOption implementations
	 * @throws NoSuchOptionException
	 *             if key doesnt map to any option
	 * @throws ParserException 
	 */
	public static void handleKeyValuePair(String key, String vals,
			Set<AbstractOption<?>> options) throws NoSuchOptionException, ParserException {
		// get options with same key
		AbstractOption<?> o = OptionUtils.getOptionForKey(options, key);

		// Lookup throws NoSuchOptionException when no option matches; strategies catch it to keep
		// the token as unknown.
		logger.debug("option \"" + o + "\" parsing value from \"" + vals
				+ "\"");

		// The option converts the raw text itself; any ParserException it throws passes straight
		// up and aborts the parse.
		o.parse(vals);
	}

	/**
	 * same as {@link StrategyUtils#handleKeyValuePair(String, String, Set)}
	 * except second parameter is List<String> instead of String
	 * 
	 * @param key
	 * @param valueStrings
	 * @param options
	 * @throws NoSuchOptionException
	 * @throws ParserException 
	 */
	public static void handleKeyValuePair(String key,
			List<String> valueStrings, Set<AbstractOption<?>> options)
			throws NoSuchOptionException, ParserException {
		// Values are joined with no separator: ["a", "b"] becomes "ab".
		StringBuilder valueString = new StringBuilder();
		for (String s : valueStrings) {
			valueString.append(s);
		}
		handleKeyValuePair(key, valueString.toString(), options);
	}

	/**
	 * same as {@link #handleKeyValuePair(String, String, Set)} except
	 * second parameter is String[] instead of String
	 * 
	 * @param key
	 * @param valueStrings
	 * @param options
	 * @throws NoSuchOptionException
	 * @throws ParserException 
	 */
	public static void handleKeyValuePair(String key, String[] valueStrings,
			Set<AbstractOption<?>> options) throws NoSuchOptionException, ParserException {
		// Same joining as the List form: ["1", "2"] becomes "12".
		StringBuilder valueString = new StringBuilder();
		for (String s : valueStrings) {
			valueString.append(s);
		}
		handleKeyValuePair(key, valueString.toString(), options);
	}
}
