package net.sf.dorririo.strategy.escape;

import net.sf.dorririo.strategy.StrategyRules;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * copies plain characters; on an escape char or escape flag the rest of the
 * string is handed over to the matching handler.
 * 
 * @see StringHandlerEscape
 * @see StringHandlerEscapeFlag
 * 
 */
public class StringHanderNormal implements StringHandler {

	private final Logger log = LoggerFactory
			.getLogger(StringHanderNormal.class);

	StrategyRules rules;

	public StringHanderNormal(StrategyRules rules) {
		this.rules = rules;
	}

	@Override
	public String handleString(String string) {

		StringBuilder sb = new StringBuilder();

		// Only the first escape char or flag is handled here; the handler it hands over to
		// processes the rest of the string.
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);

			if (rules.isEscapeChar(c)) {
				log.debug("escaping with substring: "
						+ string.substring(i + 1));
				// The opening escape char is dropped: a"b" yields "a" plus StringHandlerEscape on
				// b", which gives "ab".
				return sb.toString()
						+ (new StringHandlerEscape(rules)
								.handleString(string.substring(i + 1)));
			} else if (rules.isEscapeFlag(c)) {
				// The flag itself is dropped, and the character after it is kept literally.
				return sb.toString()
						+ (new StringHandlerEscapeFlag(rules)
								.handleString(string.substring(i + 1)));
			} else {
				sb.append(c);
			}
		}

		return sb.toString();
	}

}
