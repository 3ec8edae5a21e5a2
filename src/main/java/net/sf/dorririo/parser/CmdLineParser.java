package net.sf.dorririo.parser;

import java.io.OutputStream;

import net.sf.dorririo.ParserException;
import net.sf.dorririo.options.AbstractOption;
import net.sf.dorririo.options.DuplicateOptionIdentifierException;
import net.sf.dorririo.strategy.Strategy;

/**
 * Parser contract: options are registered first, then parse hands the input to the added
 * strategies and returns whatever none of them consumed.
 */
public interface CmdLineParser {

	public abstract <S extends Strategy> void addStrategy(S strategy);

	/**
	 * @param args
	 *            input String array, i.e. {@link String#split(String)}
	 * @return unknown Options
	 * @throws ParserException otherwise
	 */
	public abstract String[] parse(String[] args) throws ParserException;

	/**
	 * Same as the array form but on one string; the return value is the leftover unknown text.
	 */
	public abstract String parse(String args) throws ParserException;

	/**
	 * @param o option to register
	 * @throws DuplicateOptionIdentifierException
	 */
	public abstract <O> void registerOption(AbstractOption<O> o) throws DuplicateOptionIdentifierException;

	/**
	 * removes all registered strategies
	 */
	public abstract void removeAllStrategies();

	/**
	 * 
	 * prints options on System.out
	 * 
	 * @param usageString
	 *            usage string to display
	 */
	public abstract void printHelp(String usageString);

	/**
	 * prints help to OutputStream
	 * 
	 * @param usageString
	 *            usage string to display
	 */
	public abstract void printHelp(String usageString, OutputStream out);

}
