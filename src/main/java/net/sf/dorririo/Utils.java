package net.sf.dorririo;

import java.io.Closeable;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * static helper class for the whole library
 */
public class Utils {

	// logger
	private static final Logger log = LoggerFactory.getLogger(Utils.class);

	private Utils() {
		// so it cannot be instantiated
	}

	/**
	 * Closes the given stream or writer; a failure is logged instead of thrown.
	 */
	public static void closeProperly(final Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
			log.warn("could not close \"" + c + "\"", e);
		}
	}
}
