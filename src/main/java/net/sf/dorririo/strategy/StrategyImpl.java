package net.sf.dorririo.strategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.sf.dorririo.ParserException;
import net.sf.dorririo.options.AbstractOption;
import net.sf.dorririo.options.NoSuchOptionException;
import net.sf.dorririo.options.NoValueGivenException;
import net.sf.dorririo.options.OptionUtils;
import net.sf.dorririo.options.VoidOption;
import net.sf.dorririo.strategy.escape.StringHanderNormal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * prefix key [separator value], as the given StrategyRules define prefix, separators, escaping
 * and valid keys and values
 */
public class StrategyImpl implements Strategy {

	// logger
	private static final Logger logger = LoggerFactory
			.getLogger(StrategyImpl.class);

	private final StrategyRules rules;

	public StrategyImpl(StrategyRules rules) {
		this.rules = rules;
	}

	@Override
	public String[] parse(String[] input, Set<AbstractOption<?>> options)
			throws ParserException {
		// Each element is one word, as a shell passes it, so nothing is unescaped.
		return parse(Arrays.asList(input), false, options).toArray(new String[0]);
	}

	@Override
	public String parse(String input, Set<AbstractOption<?>> options)
			throws ParserException {
		return String.join(" ", parse(split(input), true, options));
	}

	/**
	 * Splits the one-string form into words at whitespace outside escaped parts. The words keep
	 * their escape chars and flags.
	 */
	private List<String> split(String input) {
		final List<String> words = new ArrayList<>();
		final StringBuilder word = new StringBuilder();
		boolean escaped = false;
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (rules.isEscapeFlag(c) && i + 1 < input.length()) {
				word.append(c).append(input.charAt(++i));
			} else if (Character.isWhitespace(c) && !escaped) {
				if (word.length() > 0) {
					words.add(word.toString());
					word.setLength(0);
				}
			} else {
				escaped ^= rules.isEscapeChar(c);
				word.append(c);
			}
		}
		if (word.length() > 0) {
			words.add(word.toString());
		}
		return words;
	}

	/**
	 * Hands each key's value to its option; returns the words that no option took, in input
	 * order.
	 */
	private List<String> parse(List<String> words, boolean unescape,
			Set<AbstractOption<?>> options) throws ParserException {

		logger.debug("parsing words: \"" + words + "\", options to process: \""
				+ options + "\"");

		final List<String> unknown = new ArrayList<>();

		for (int i = 0; i < words.size(); i++) {
			final String word = words.get(i);
			final String[] kv = keyValue(word);
			if (kv == null) {
				unknown.add(word);
				continue;
			}
			String value = kv[1];
			// Without a separator in its word, a key takes the next word, unless that is a key.
			final boolean next = value == null && rules.isKeyValueSeparator(' ')
					&& i + 1 < words.size() && keyValue(words.get(i + 1)) == null;

			final AbstractOption<?> o;
			try {
				o = OptionUtils.getOptionForKey(options, kv[0]);
			} catch (NoSuchOptionException e) {
				logger.debug(e + ", adding to unknown");
				// The key stays unknown together with its value.
				unknown.add(word);
				if (next) {
					unknown.add(words.get(++i));
				}
				continue;
			}

			if (o instanceof VoidOption) {
				// takes no value: naming it sets it
				value = "";
			} else {
				if (next) {
					value = words.get(++i);
				}
				if (value == null || value.length() < 1
						|| !rules.isValidValueString(value)) {
					throw new NoValueGivenException("no value given for option \""
							+ o + "\"");
				}
			}
			StrategyUtils.handleKeyValuePair(kv[0], unescape ? new StringHanderNormal(
					rules).handleString(value) : value, options);
		}

		logger.debug("parsing done, unknown: \"" + unknown + "\"");
		return unknown;
	}

	/**
	 * Splits a word into its key, without the key prefix, and the text after the first key-value
	 * separator, or null when there is none. Returns null for a word that is no key.
	 */
	private String[] keyValue(String word) {
		int start = 0;
		while (start < word.length() && word.charAt(start) == '-') {
			start++;
		}
		if (start == 0 || !rules.isKeyPrefix(word.substring(0, start))) {
			return null;
		}
		int sep = start;
		while (sep < word.length() && !rules.isKeyValueSeparator(word.charAt(sep))) {
			sep++;
		}
		final String key = word.substring(start, sep);
		if (key.length() < 1 || !rules.isValidKeyString(key)) {
			return null;
		}
		return new String[] { key, sep < word.length() ? word.substring(sep + 1) : null };
	}
}
