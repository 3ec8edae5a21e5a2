/*
 * Checks each OptionBuilder factory method and what the built options report. It covers identifier
 * derivation and a build without any identifier. It also covers clash and required links, equality
 * between options, and reading options that were never set.
 */
package net.sf.dorririo.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * Building options, linking rules between them and reading their values.
 */
public class OptionBuilderTest {

	@Test
	public void buildsEveryTypeAndAnInitialValueMarksItSet() throws Exception {
		// Without an initial value the option is not set; with one, as on the next line, it is set
		// and its value can be read.
		assertFalse(new OptionBuilder().setShortIdentifier('s').newStringSingleOption().isSet());
		assertEquals("x", new OptionBuilder().setShortIdentifier('s').newStringSingleOption("x").getValue());
		assertEquals(Arrays.asList("a", "b"),
				new OptionBuilder().setShortIdentifier('m').newStringMultiOption(Arrays.asList("a", "b")).getValues());
		assertEquals(Boolean.TRUE, new OptionBuilder().setShortIdentifier('b').newBooleanOption(true).getValue());
		assertEquals(Integer.valueOf(3), new OptionBuilder().setShortIdentifier('i').newIntegerSingleOption(3).getValue());
		assertEquals(new File("f"), new OptionBuilder().setShortIdentifier('f').newFileSingleOption(new File("f")).getValue());
		assertEquals(Arrays.asList(new File("f")),
				new OptionBuilder().setShortIdentifier('f').newFileMultiOption(Arrays.asList(new File("f"))).getValues());
		assertFalse(new OptionBuilder().setShortIdentifier('v').newVoidOption().isSet());
		assertFalse(new OptionBuilder().setShortIdentifier('f').newFileMultiOption().isSet());
	}

	@Test
	public void derivesTheMissingIdentifier() throws Exception {
		// Only a long identifier is given, so the short one is its first character: "verbose"
		// gives 'v'.
		assertEquals('v', new OptionBuilder().setLongIdentifier("verbose").newBooleanOption().getKeyShort());
		// Only the short identifier is given, so the long one is that character as a string.
		assertEquals("q", new OptionBuilder().setShortIdentifier('q').newBooleanOption().getKeyLong());
		final OptionBuilder builder = new OptionBuilder().setLongIdentifier("verbose");
		builder.newBooleanOption();
		// The builder is reused. Building from "output" yields 'o', so the 'v' derived for
		// "verbose" was not kept as a set identifier.
		assertEquals('o', builder.setLongIdentifier("output").newBooleanOption().getKeyShort());
		assertEquals("x", builder.setLongIdentifier(null).setShortIdentifier('x').newBooleanOption().getKeyLong());
		// This yields "y", not the "x" derived on the line before, so derived identifiers do not
		// carry over to the next build.
		assertEquals("y", builder.setShortIdentifier('y').newBooleanOption().getKeyLong());
	}

	@Test(expected = BuildException.class)
	public void noIdentifierFails() throws Exception {
		new OptionBuilder().newIntegerSingleOption();
	}

	@Test
	public void rulesBetweenOptions() throws Exception {
		final BooleanOption a = new OptionBuilder().setShortIdentifier('a').newBooleanOption();
		final BooleanOption b = new OptionBuilder().setShortIdentifier('b').newBooleanOption();
		a.addClashOption(b);
		// The clash was added on a only, yet b lists a, so clash links are recorded on both sides.
		assertTrue(b.getClashOptions().contains(a));
		a.addRequiredOption(b);
		assertTrue(a.getRequiredOptions().contains(b));
		final BooleanOption sameLong = new OptionBuilder().setShortIdentifier('c').setLongIdentifier("b").newBooleanOption();
		// The set keeps one element: b's derived long identifier "b" equals sameLong's, and that
		// is enough for equality despite the short identifiers 'b' and 'c'.
		assertEquals(1, new HashSet<AbstractOption<?>>(Arrays.asList(b, sameLong)).size());
		assertTrue(new OptionBuilder().setShortIdentifier('r').setRequired(true).newVoidOption().isRequired());
	}

	@Test
	public void readingAnUnsetOptionFails() throws Exception {
		// Reading an option that was never set throws, for single and multi options alike.
		assertThrows(OptionNotSetException.class,
				() -> new OptionBuilder().setShortIdentifier('s').newStringSingleOption().getValue());
		assertThrows(OptionNotSetException.class,
				() -> new OptionBuilder().setShortIdentifier('m').newStringMultiOption().getValues());
	}
}
