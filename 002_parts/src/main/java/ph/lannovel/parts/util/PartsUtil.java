package ph.lannovel.parts.util;


public class PartsUtil {

	public static String getProperties(String key) {
		throw new UnsupportedOperationException("skeleton");
	}

	public static void setProperties(String key, String value) {}

}
