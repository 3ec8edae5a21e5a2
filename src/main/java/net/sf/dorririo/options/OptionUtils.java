/*
 * Static helpers for matching a command-line token to an option and for validating a set of
 * options after parsing. Lookups strip leading dashes and compare against each option's short or
 * long key. The three check methods each walk the set and throw on the first violation found: a
 * clash between set options, a set option whose dependency is unset, or a required option left
 * unset.
 */
package net.sf.dorririo.options;

import java.util.Set;

/**
 * static helper class for options 
 */
public class OptionUtils {
	
	/**
	 * prefixes for options
	 */
	public static final String shortPrefix = "-";
	public static final String longPrefix = "--";
	
	private OptionUtils(){ }
	
	public static boolean optionKnown(final Set<AbstractOption<?>> options, String ident){
		// only the leading dashes are removed, so "--dry-run" becomes "dry-run", and "-v" and
		// "--v" both become "v".
		ident = ident.replaceFirst("^-+", "");
		// A long-key match is tried first, then a short-key match only for one-character tokens,
		// so "v" matches either an option with long key "v" or one with short key 'v'.
		for(final AbstractOption<?> o : options){
			if( (o.getKeyLong().equals(ident)) ||
					(ident.length() == 1 && o.getKeyShort() == ident.charAt(0)) )
				return true;
		}
		return false;
	}
	
	/**
	 * After stripping, a one-character token is looked up only by short key and a longer one only
	 * by long key, so "--v" cannot find an option whose long key is "v"; a token of only dashes,
	 * such as "--", throws NullPointerException.
	 */
	public static AbstractOption<?> getOptionForKey(final Set<AbstractOption<?>> options, String ident) throws NoSuchOptionException{
		ident = ident.replaceFirst("^-+", "");
		if(ident == null || ident.length() < 1)
			throw new NullPointerException("ident=" + ident);
		else if(ident.length() == 1)
			return getOptionForShortKey(options, ident.charAt(0));
		else
			return getOptionForLongKey(options, ident);
	}
	
	private static AbstractOption<?> getOptionForShortKey(final Set<AbstractOption<?>> options, final char c) throws NoSuchOptionException {
		for(final AbstractOption<?> o : options){
			if(o.getKeyShort() == c)
				return o;
		}
		throw new NoSuchOptionException("option \"" + c + "\" not known");
	}
	
	private static AbstractOption<?> getOptionForLongKey(final Set<AbstractOption<?>> options, final String ident) throws NoSuchOptionException {
		for(final AbstractOption<?> o : options){
			if(o.getKeyLong().equals(ident))
				return o;
		}
		throw new NoSuchOptionException("option \"" + ident + "\" not known");
	}
	
	/**
	 * Every ordered pair is checked, so a clash registered on either of the two options is enough
	 * to throw.
	 */
	public static void checkOptionClashes(final Set<AbstractOption<?>> options) throws OptionClashException {
		//shitty n^2 algorithm but who cares?
		for(final AbstractOption<?> o1: options){
			for(final AbstractOption<?> o2: options){
				if(o1.isSet() && o2.isSet() && o1.getClashOptions().contains(o2))
					throw new OptionClashException("options \"" + o1 + "\" and \"" + o2 + "\" cannot coexist!");
			}
		}
	}
	
	/**
	 * Requirements of an option that is not set are ignored.
	 */
	public static void checkRequiredDependency(final Set<AbstractOption<?>> options) throws MissingRequiredOptionException {
		//shitty n^2 algorithm but who cares?
		for(final AbstractOption<?> o1: options){
			final Set<AbstractOption<?>> req = o1.getRequiredOptions();
			for(final AbstractOption<?> o2 : req){
				if(o1.isSet() && !o2.isSet()){
					throw new MissingRequiredOptionException(
							"option \"" + o1 + "\" requires option \"" + o2 + "\" which is not set!");
				}
			}
		}
	}
	
	/**
	 * Throws for the first required but unset option in the set's iteration order.
	 */
	public static void checkRequiredSimple(final Set<AbstractOption<?>> options) throws MissingRequiredOptionException {
		for(final AbstractOption<?> o1: options){
			if(o1.isRequired() && !o1.isSet()){
				throw new MissingRequiredOptionException("option \"" + o1 + "\" is required");
			}
		}
	}
}
