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

		// A flag at the very end escapes nothing and is dropped. Otherwise the character after it
		// is kept even if it is an escape char.
		if (string.length() < 1) {
			return string;
		}
		return string.charAt(0)
				+ (new StringHanderNormal(rules).handleString(string
						.substring(1)));

	}
}
