/*
 * Reads a whole picture file into bytes. A missing file is rethrown as FileNotFoundException; any
 * other read error becomes UncheckedIOException.
 */
package ph.lannovel.parts.lang;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;

public class MTPicUtil {

	/** The bytes of the picture file. */
	public static byte[] convertToByte(String path) throws FileNotFoundException {
		try (FileInputStream in = new FileInputStream(path)) {
			return in.readAllBytes();
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
