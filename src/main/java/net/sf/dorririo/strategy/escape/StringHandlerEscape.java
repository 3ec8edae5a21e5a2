/*
 * Keeps the text before the last escape char, dropping that char and everything after it.
 */
package net.sf.dorririo.strategy.escape;

import net.sf.dorririo.strategy.StrategyRules;

class StringHandlerEscape implements
		StringHandler {

	private StrategyRules rules;

	/**
	 * @param rules
	 */
	public StringHandlerEscape(StrategyRules rules) {
		this.rules = rules;
	}

	@Override
	public String handleString(String string) {

		StringBuilder sb = new StringBuilder();

		string = new StringBuilder(string).reverse().toString();

		// handle other chars until escapechar reached
		int start = 0;
		// from end to beginning
		for (int i = 0; i < string.length(); i++) {
			// Scanning the reversed string finds the last escape char: with a quote as escape
			// char, ab"cd reverses to dc"ba, so "ba" is kept and reversed back to "ab".
			if (rules.isEscapeChar(string.charAt(i))) {
				start = i + 1;
				break;
			}
		}

		// append rest
		for (int i = start; i < string.length(); i++) {
			char c = string.charAt(i);
			sb.append(c);
		}

		return sb.reverse().toString();
	}
}
