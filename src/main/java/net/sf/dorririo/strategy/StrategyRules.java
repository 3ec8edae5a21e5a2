package net.sf.dorririo.strategy;

/**
 * Defines rulers for a strategy, which can then be used by StrategyImpl
 */
public interface StrategyRules {

	/**
	 * Key and value predicates receive whole strings; the others are asked about single
	 * characters.
	 */
	public abstract boolean isValidKeyString(String string);

	public abstract boolean isValidValueString(String string);

	public abstract boolean isEscapeFlag(char c);

	public abstract boolean isEscapeChar(char c);

	public abstract boolean isKeyValueSeparator(char c);

	public abstract boolean isKeyPrefix(String s);

}
