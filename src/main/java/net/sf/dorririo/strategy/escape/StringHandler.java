package net.sf.dorririo.strategy.escape;

/**
 * handles escaped parts of strings
 * implementations recursively call each other and strat
 */
public interface StringHandler {
	/**
	 * Returns the processed text; handlers pass the remainder of the string on to one another.
	 */
	public String handleString(String string);
}
