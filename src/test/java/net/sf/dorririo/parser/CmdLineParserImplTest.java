/*
 * A new parser is built for every test with five registered options: h with short and long
 * identifiers, the required multi option m, the integer n, the void flag v and the file multi
 * option f. Because m is required, most parse calls include -m so that the checks after parsing
 * pass. The tests cover duplicate registration, array and one-string input, value errors, required
 * and clashing options, chained strategies and help output.
 */
package net.sf.dorririo.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import net.sf.dorririo.options.BooleanOption;
import net.sf.dorririo.options.DuplicateOptionIdentifierException;
import net.sf.dorririo.options.FileMultiOption;
import net.sf.dorririo.options.IntegerSingleOption;
import net.sf.dorririo.options.MissingRequiredOptionException;
import net.sf.dorririo.options.NoOptionsGivenException;
import net.sf.dorririo.options.NoValueGivenException;
import net.sf.dorririo.options.OptionBuilder;
import net.sf.dorririo.options.OptionClashException;
import net.sf.dorririo.options.StringMultiOption;
import net.sf.dorririo.options.StringSingleOption;
import net.sf.dorririo.options.VoidOption;
import net.sf.dorririo.strategy.SimpleStrategy;
import net.sf.dorririo.strategy.SpaceSeparatedStrategy;

import org.junit.Before;
import org.junit.Test;

/**
 * Registering, parsing with the default and the other strategies, the checks after parsing and
 * the help text.
 */
public class CmdLineParserImplTest {

	private CmdLineParserImpl parser;
	private StringSingleOption h;
	private StringMultiOption m;
	private IntegerSingleOption n;
	private VoidOption v;
	private FileMultiOption f;

	@Before
	public void setUp() throws Exception {
		parser = new CmdLineParserImpl();
		h = new OptionBuilder().setShortIdentifier('h').setLongIdentifier("hans").newStringSingleOption();
		// Required, so a parse without -m ends in MissingRequiredOptionException.
		m = new OptionBuilder().setShortIdentifier('m').setRequired(true).newStringMultiOption();
		n = new OptionBuilder().setShortIdentifier('n').newIntegerSingleOption();
		v = new OptionBuilder().setShortIdentifier('v').newVoidOption();
		f = new OptionBuilder().setShortIdentifier('f').newFileMultiOption();
		parser.registerOption(h);
		parser.registerOption(m);
		parser.registerOption(n);
		parser.registerOption(v);
		parser.registerOption(f);
	}

	@Test
	public void sharedIdentifierIsRefused() throws Exception {
		// A new option sharing only the short identifier 'h' is refused, and so is one sharing
		// only the long identifier "hans".
		assertThrows(DuplicateOptionIdentifierException.class,
				() -> parser.registerOption(new OptionBuilder().setShortIdentifier('h').newVoidOption()));
		assertThrows(DuplicateOptionIdentifierException.class,
				() -> parser.registerOption(new OptionBuilder().setShortIdentifier('x').setLongIdentifier("hans").newVoidOption()));
	}

	@Test
	public void parsesAnArray() throws Exception {
		// Trace: "-m a,b" splits into two values and "--hans=hans" uses the separator. "-v" takes
		// no value. "-z" is unknown, so it stays together with its value "1". "--n" matches n's
		// derived long identifier, "-f=x,y" yields two Files, and "extra" is no key. The leftovers
		// come back in input order.
		assertArrayEquals(new String[] { "-z", "1", "extra" }, parser.parse(new String[] { "-m", "a,b", "--hans=hans", "-v",
				"-z", "1", "--n", "7", "-f=x,y", "extra" }));
		assertEquals(Arrays.asList("a", "b"), m.getValues());
		assertEquals("hans", h.getValue());
		assertEquals(Integer.valueOf(7), n.getValue());
		assertTrue(v.isSet());
		assertEquals(Arrays.asList(new File("x"), new File("y")), f.getValues());
	}

	@Test
	public void parsesAString() throws Exception {
		// The quoted part stays one word and loses its quotes, while the unknown "-z 1" is
		// returned joined by one space.
		assertEquals("-z 1", parser.parse("-h \"hello world\" -m=x -z 1"));
		assertEquals("hello world", h.getValue());
		assertEquals(Arrays.asList("x"), m.getValues());
		// The Java literal is a\"b, so the escaped quote stays a literal character in the value.
		parser.parse("-m x --hans a\\\"b");
		assertEquals("a\"b", h.getValue());
		// The value here ends in a lone escape flag, and the stored value is just "a".
		parser.parse("-m x -h a\\");
		assertEquals("a", h.getValue());
	}

	@Test
	public void optionConvertsItsValue() throws Exception {
		// n converts its own text, so the NumberFormatException from "x" reaches the caller
		// unwrapped.
		assertThrows(NumberFormatException.class, () -> parser.parse(new String[] { "-m", "a", "-n", "x" }));
	}

	@Test
	public void keyWithoutValueFails() throws Exception {
		assertThrows(NoValueGivenException.class, () -> parser.parse(new String[] { "-m", "a", "-h" }));
		// -h is followed by the key -m, which it cannot take as its value, so -h has none.
		assertThrows(NoValueGivenException.class, () -> parser.parse(new String[] { "-h", "-m", "a" }));
		// A separator followed by nothing counts as no value.
		assertThrows(NoValueGivenException.class, () -> parser.parse("-m a -h="));
	}

	@Test
	public void noInputFails() throws Exception {
		// A null string, an empty string and an empty array all count as no input.
		assertThrows(NoOptionsGivenException.class, () -> parser.parse((String) null));
		assertThrows(NoOptionsGivenException.class, () -> parser.parse(""));
		assertThrows(NoOptionsGivenException.class, () -> parser.parse(new String[0]));
	}

	@Test
	public void requiredOptionsAreChecked() throws Exception {
		assertThrows(MissingRequiredOptionException.class, () -> parser.parse("-h x"));
		// After this link, m given alone fails because n, which m requires, is missing.
		m.addRequiredOption(n);
		assertThrows(MissingRequiredOptionException.class, () -> parser.parse("-m x"));
	}

	@Test
	public void dashedLongNamesAndTheirClash() throws Exception {
		final BooleanOption g = new OptionBuilder().setLongIdentifier("german-pope").newBooleanOption();
		final BooleanOption s = new OptionBuilder().setLongIdentifier("swedish-pope").newBooleanOption();
		g.addClashOption(s);
		parser.registerOption(g);
		parser.registerOption(s);
		assertEquals("", parser.parse("-m a --german-pope=true"));
		assertEquals(Boolean.TRUE, g.getValue());
		// Only swedish-pope is given here. The clash comes from german-pope, which is still set on
		// the same option object from the parse before.
		assertThrows(OptionClashException.class, () -> parser.parse("-m a --swedish-pope=true"));
	}

	@Test
	public void strategiesTakeTheLeftoversOfTheOneBefore() throws Exception {
		final StringSingleOption k = new OptionBuilder().setShortIdentifier('k').newStringSingleOption();
		parser.registerOption(k);
		parser.addStrategy(new SimpleStrategy());
		// The default strategy leaves the unprefixed words, and SimpleStrategy then takes k=v.
		// Only x=1, which no strategy uses, is returned.
		assertEquals("x=1", parser.parse("-m a k=v x=1"));
		assertEquals("v", k.getValue());
	}

	@Test
	public void spaceSeparatedStrategyKeepsPlainWords() throws Exception {
		parser.removeAllStrategies();
		parser.addStrategy(new SpaceSeparatedStrategy());
		// Spacing in the joined leftovers is collapsed before comparing. Plain words and the
		// unknown key with its value are kept in input order.
		assertEquals("in -z 3 foo", parser.parse("in -m a -h val -z 3 foo").replaceAll("\\s+", " "));
		assertEquals("val", h.getValue());
	}

	@Test
	public void printsHelp() throws Exception {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		parser.printHelp("usage: test", out);
		final String help = out.toString();
		assertTrue(help.startsWith("usage: test"));
		// The required section, with --m, comes before the mandatory section, which lists --hans.
		assertTrue(help.indexOf("required:") < help.indexOf("--m ") && help.indexOf("--m ") < help.indexOf("mandatory:")
				&& help.indexOf("mandatory:") < help.indexOf("--hans"));

		// System.out is swapped to capture the overload without a stream and is restored in
		// finally so later tests print normally.
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream sys = new ByteArrayOutputStream();
		System.setOut(new PrintStream(sys));
		try {
			parser.printHelp("usage: test");
			System.out.print("after");
		} finally {
			System.setOut(stdout);
		}
		// The captured text equals the stream version followed by "after", so both overloads print
		// the same text and nothing more.
		assertEquals(help + "after", sys.toString());
	}
}
