package net.sf.dorririo.strategy;

import java.util.Set;

import net.sf.dorririo.ParserException;
import net.sf.dorririo.options.AbstractOption;

/**
 * Strategies are chained: each sets values on the given options as a side effect and returns only
 * the part it did not consume, which the next strategy receives.
 */
public interface Strategy {

	/**
	 * unodered parsing specified by rules
	 * 
	 * parses options from a string
	 * 
	 * @param input
	 *            string with input
	 * @param options
	 *            options to process
	 * 
	 * @return unknown options if parsing not sucessfull or string
	 *         representation of ignored parts if encountered
	 * @throws ParserException
	 *             upstream exception handling, i.e. if strategy detects an
	 *             error like in rules
	 */
	String parse(String input, Set<AbstractOption<?>> options)
			throws ParserException;

	/**
	 * unodered parsing specified by rules
	 * 
	 * same as parse(String) but returns array of unknown items
	 * 
	 * @param input
	 * @param options
	 * @return unknown options (space delimited)
	 * @throws ParserException
	 */
	String[] parse(String[] input, Set<AbstractOption<?>> options)
			throws ParserException;

}
