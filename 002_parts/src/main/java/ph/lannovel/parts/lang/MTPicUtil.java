package ph.lannovel.parts.lang;

import java.io.FileNotFoundException;

public class MTPicUtil {

	public static byte[] convertToByte(String path) throws FileNotFoundException {
		throw new UnsupportedOperationException("skeleton");
	}

}
