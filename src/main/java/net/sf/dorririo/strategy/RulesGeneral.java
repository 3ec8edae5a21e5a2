package net.sf.dorririo.strategy;

/**
 * most general ruleset:
 * 
 * key == anything valid on a commandline
 * ("-.*" or "(-.*\ \*=\*)" in JAVA becomes "-.*|(-*\ *=*)"
 * -key=value or -key value
 * 
 * value == anything but escapechar, keyvalueseparator or space
 * 
 * escapechars are
 * " -> *
 * \ -> flag (for \" \n \t \* etc, only key possible escape value char is escapeChar)
 * keyvalueseparator is: ' ' or '='
 *
 */
public class RulesGeneral implements StrategyRules {

	/**
	 * Every key and value passes; only separators, prefixes and escape characters restrict
	 * parsing.
	 */
	@Override
	public boolean isValidKeyString(String string) {
		return true;
	}

	@Override
	public boolean isValidValueString(String string) {
			return true;
	}

	@Override
	public boolean isEscapeFlag(char c) {
		return c == '\\';
	}

	@Override
	public boolean isEscapeChar(char c) {
		return c == '\"';
	}

	@Override
	public boolean isKeyValueSeparator(char c) {
		// Both space and '=' split key from value, so -k v and -k=v are read alike.
		return (c == ' ' || c == '=');
	}

	@Override
	public boolean isKeyPrefix(String s) {
		// Exact match only, so "---" is not a prefix.
		return (s.equals("-") || s.equals("--"));
	}

}
