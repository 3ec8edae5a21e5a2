package net.sf.dorririo.strategy.escape;

import net.sf.dorririo.strategy.StrategyRules;

class StringHandlerEscapeFlag implements
		StringHandler {

	private final StrategyRules rules;

	/**
	 * @param rules
	 */
	public StringHandlerEscapeFlag(StrategyRules rules) {
		this.rules = rules;
	}

	@Override
	public String handleString(String string) {

		// new string, at least prefix
		StringBuilder sb = new StringBuilder();

		// Requires at least one character after the flag, since charAt(0) throws on an empty
		// string. That character is kept even if it is an escape char.
		sb.append(string.charAt(0));
		return sb.toString()
				+ (new StringHanderNormal(rules).handleString(string
						.substring(1)));

	}
}
