/*
 * Parses command-line input by passing it through an ordered chain of strategies, each taking the
 * tokens it recognises and handing the rest on, then checks the registered options as a whole. The
 * strategy set starts with one general strategy, and every strategy receives the same option set.
 */
package net.sf.dorririo.parser;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;

import net.sf.dorririo.ParserException;
import net.sf.dorririo.helpprinter.SimpleHelpPrinter;
import net.sf.dorririo.options.AbstractOption;
import net.sf.dorririo.options.DuplicateOptionIdentifierException;
import net.sf.dorririo.options.MissingRequiredOptionException;
import net.sf.dorririo.options.NoOptionsGivenException;
import net.sf.dorririo.options.OptionClashException;
import net.sf.dorririo.options.OptionUtils;
import net.sf.dorririo.strategy.RulesGeneral;
import net.sf.dorririo.strategy.Strategy;
import net.sf.dorririo.strategy.StrategyImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmdLineParserImpl implements CmdLineParser {

	// logger
	private static final Logger log = LoggerFactory
			.getLogger(CmdLineParserImpl.class);

	/**
	 * Strategies run in insertion order, so the general strategy added by the constructor runs
	 * first unless removeAllStrategies clears it.
	 */
	private final LinkedHashSet<Strategy> strat = new LinkedHashSet<Strategy>();
	private final LinkedHashSet<AbstractOption<?>> options = new LinkedHashSet<AbstractOption<?>>();

	public CmdLineParserImpl() {
		// one strategy to rule them all
		synchronized (strat) {
			this.strat.add(new StrategyImpl(new RulesGeneral()));
		}
	}

	private void checkOptions() throws OptionClashException,
			MissingRequiredOptionException {
		synchronized (options) {
			// check for option clashes
			OptionUtils.checkOptionClashes(options);
			OptionUtils.checkRequiredSimple(options);
			OptionUtils.checkRequiredDependency(options);
		}
	}

	public synchronized <S extends Strategy> void addStrategy(S s) {
		if (s == null) {
			throw new NullPointerException();
		}
		strat.add(s);
	}

	public synchronized String[] parse(String[] args) throws ParserException {
		// Null or empty input is rejected before any strategy runs; otherwise each strategy gets
		// the previous one's leftovers, so with A then B, B sees only what A did not match.
		if (args == null || args.length == 0) {
			throw new NoOptionsGivenException("No commandline options given");
		} else {
			log.debug("Parsing args: \"" + Arrays.toString(args)
					+ "\", Strategies: \"" + strat + "\"");
			for (Strategy s : strat) {
				args = s.parse(args, options);
			}

			// Validation runs after all strategies, so a required option may come from any of
			// them; with no strategies the input comes back unchanged.
			checkOptions();
			return args;
		}
	}

	public synchronized String parse(String args) throws ParserException {
		if (args == null || args.length() == 0) {
			throw new NoOptionsGivenException("No commandline options given");
		} else {
			log.debug("Parsing args: \"" + args + "\", Strategies: \"" + strat
					+ "\"");
			for (Strategy s : strat) {
				args = s.parse(args, options);

			}
			checkOptions();
			return args;
		}
	}

	public synchronized <O> void registerOption(AbstractOption<O> o)
			throws DuplicateOptionIdentifierException {
		if (o == null) {
			throw new NullPointerException();
		}

		for (AbstractOption<?> oo : options) {
			// Duplicates are found with equals and raised as an exception, since adding an equal
			// element to the set would otherwise be silently ignored.
			if (oo.equals(o)) {
				throw new DuplicateOptionIdentifierException("option " + o
						+ " already registered");
			}
		}
		options.add(o);
	}

	public synchronized void removeAllStrategies() {
		strat.clear();
	}

	@Override
	public void printHelp(String usageString) {
		// print help with system.out
		new SimpleHelpPrinter().printHelp(options, usageString);
	}

	@Override
	public void printHelp(String usageString, OutputStream out) {
		// print help to outputstream
		new SimpleHelpPrinter().printHelp(options, usageString, out);
	}

}
