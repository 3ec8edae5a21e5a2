/*
 * Builds typed command-line option objects from settings held in one reusable, synchronized
 * builder. The setters and add methods record identifiers, description, required flag and two sets
 * of linked options, and return the builder so calls can be chained. Each new*Option method first
 * resolves the identifiers through assignIdentifiers, then constructs the option with the current
 * settings and copies both linked-option sets into it. Settings persist after a build, so options
 * built in a row share description, required flag and linked options unless they are changed in
 * between. When only one identifier was given, the other is derived from it, and that derivation
 * is redone on every build.
 */
package net.sf.dorririo.options;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptionBuilder {
	
	private final static Logger log = LoggerFactory.getLogger(OptionBuilder.class);
	
	/**
	 * null means no long identifier has been set.
	 */
	private volatile String longIdentifier;
	/**
	 * The char value 0 means no short identifier has been set.
	 */
	private volatile char shortIdentifier;
	/**
	 * Used as the description for every option built before setDescription is called.
	 */
	private volatile String description = "<none>";
	private volatile boolean required = false;
	/**
	 * true while the identifier holds what a build derived from the other one, so the next build
	 * derives it again.
	 */
	private volatile boolean shortDerived = false;
	/**
	 * Same role as shortDerived, for the long identifier.
	 */
	private volatile boolean longDerived = false;
	/**
	 * Insertion order is kept and duplicates are dropped; nothing here clears either set, so every
	 * linked option added so far is copied into each later build.
	 */
	protected final Set<AbstractOption<?>> clashOptions = new LinkedHashSet<>();
	protected final Set<AbstractOption<?>> requiredOptions = new LinkedHashSet<>();
	
	/**
	 * A duplicate is ignored and only logged at debug level.
	 */
	public synchronized OptionBuilder addClashOption(final AbstractOption<?> clashOption){
		if(!this.clashOptions.add(clashOption)){
			log.debug("clashoption \"" + clashOption + "\" was already registered");
		}
		return this;
	}
	
	public synchronized OptionBuilder addRequiredOption(final AbstractOption<?> requiredOption){
		// A null option is rejected before anything is stored.
		if(requiredOption == null){ throw new NullPointerException(); }
		if(!this.requiredOptions.add(requiredOption)){
			log.debug("requiredOption \"" + requiredOption + "\" was already registered");
		}
		return this;
	}
	
	public synchronized String getLongIdentifier() {
		return longIdentifier;
	}

	public synchronized char getShortIdentifier() {
		return shortIdentifier;
	}

	public synchronized String getDescription() {
		return description;
	}

	public synchronized boolean isRequired() {
		return required;
	}

	/**
	 * Clearing the derived flag makes the next build keep this value instead of discarding it as a
	 * stale derivation; passing null asks for it to be derived again.
	 */
	public synchronized OptionBuilder setLongIdentifier(String longIdentifier) {
		this.longIdentifier = longIdentifier;
		this.longDerived = false;
		return this;
	}

	/**
	 * Passing 0 marks the short identifier as unset, so the next build derives it from the long
	 * one.
	 */
	public synchronized OptionBuilder setShortIdentifier(char shortIdentifier) {
		this.shortIdentifier = shortIdentifier;
		this.shortDerived = false;
		return this;
	}

	public synchronized OptionBuilder setDescription(String description) {
		this.description = description;
		return this;
	}

	public synchronized OptionBuilder setRequired(boolean required) {
		this.required = required;
		return this;
	}

	/**
	 * assignIdentifiers must run before the constructor so the option receives resolved
	 * identifiers; if it throws, no option is created and the linked sets are not touched.
	 */
	public synchronized StringSingleOption newStringSingleOption() throws BuildException {
		assignIdentifiers();
		final StringSingleOption opt = new StringSingleOption(String.class, shortIdentifier, longIdentifier, description, required);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	/**
	 * Same as the no-argument variant, but passes an initial value to the option.
	 */
	public synchronized StringSingleOption newStringSingleOption(String init) throws BuildException {
		assignIdentifiers();
		final StringSingleOption opt = new StringSingleOption(String.class, shortIdentifier, longIdentifier, description, required, init);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	/**
	 * Built like the single-value variant; only the option class differs.
	 */
	public synchronized StringMultiOption newStringMultiOption() throws BuildException {
		assignIdentifiers();
		final StringMultiOption opt = new StringMultiOption(String.class, shortIdentifier, longIdentifier, description, required);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized StringMultiOption newStringMultiOption(Collection<? extends String> init) throws BuildException {
		assignIdentifiers();
		final StringMultiOption opt = new StringMultiOption(String.class, shortIdentifier, longIdentifier, description, required, init);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized BooleanOption newBooleanOption() throws BuildException {
		assignIdentifiers();
		final BooleanOption opt = new BooleanOption(Boolean.class, shortIdentifier, longIdentifier, description, required);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized BooleanOption newBooleanOption(Boolean init) throws BuildException {
		assignIdentifiers();
		final BooleanOption opt = new BooleanOption(Boolean.class, shortIdentifier, longIdentifier, description, required, init);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	/**
	 * The value type is Void, so the option carries no value beyond being present.
	 */
	public synchronized VoidOption newVoidOption() throws BuildException {
		assignIdentifiers();
		final VoidOption opt = new VoidOption(Void.class, shortIdentifier, longIdentifier, description, required);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized FileSingleOption newFileSingleOption() throws BuildException {
		assignIdentifiers();
		final FileSingleOption opt = new FileSingleOption(File.class, shortIdentifier, longIdentifier, description, required);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized FileSingleOption newFileSingleOption(File initValue) throws BuildException {
		assignIdentifiers();
		final FileSingleOption opt = new FileSingleOption(File.class, shortIdentifier, longIdentifier, description, required, initValue);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	/**
	 * The linked options are copied after construction, exactly as in the other builders.
	 */
	public synchronized FileMultiOption newFileMultiOption(Collection<? extends File> initValue) throws BuildException {
		assignIdentifiers();
		final FileMultiOption opt = new FileMultiOption(File.class, shortIdentifier, longIdentifier, description, required, initValue);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized FileMultiOption newFileMultiOption() throws BuildException {
		assignIdentifiers();
		final FileMultiOption opt = new FileMultiOption(File.class, shortIdentifier, longIdentifier, description, required);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized IntegerSingleOption newIntegerSingleOption() throws BuildException {
		assignIdentifiers();
		final IntegerSingleOption opt = new IntegerSingleOption(Integer.class, shortIdentifier, longIdentifier, description, required);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	public synchronized IntegerSingleOption newIntegerSingleOption(Integer init) throws BuildException {
		assignIdentifiers();
		final IntegerSingleOption opt = new IntegerSingleOption(Integer.class, shortIdentifier, longIdentifier, description, required, init);
		for(AbstractOption<?> o: this.clashOptions) { opt.addClashOption(o); }
		for(AbstractOption<?> o: this.requiredOptions) { opt.addRequiredOption(o); }
		return opt;
	}
	
	/**
	 * Worked example: with only setShortIdentifier('v'), the first build sets long to "v" and
	 * marks it derived; after setShortIdentifier('q'), the next build drops "v" and derives "q".
	 * With only setLongIdentifier("verbose"), the short identifier becomes 'v'.
	 */
	private void assignIdentifiers() throws BuildException {
		// Derived values are dropped before the check, so the check sees only explicitly set
		// identifiers; for example, setting long to null after a build that derived the short one
		// leads to the exception.
		if(shortDerived){ shortIdentifier = 0; }
		if(longDerived){ longIdentifier = null; }
		if(shortIdentifier == 0 && longIdentifier == null){
			throw new BuildException("must provide at least one identifier for option");
		}
		// a derived identifier is written back and marked, so the next build derives it again
		// unless a setter replaced it.
		longDerived = longIdentifier == null;
		shortDerived = shortIdentifier == 0;
		if(longIdentifier == null){ longIdentifier = Character.toString(shortIdentifier); }
		if(shortIdentifier == 0){ shortIdentifier = longIdentifier.charAt(0); }
	}
}
