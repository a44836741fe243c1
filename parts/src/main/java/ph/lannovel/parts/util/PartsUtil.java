package ph.lannovel.parts.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The program's settings, kept in one properties file in the user's home (or in the file that the
 * system property "parts.settings" names). Keys: Server, User, WindowWidth, WindowHeight,
 * Fullscreen, Maximize, proxyHost, proxyPort, version.
 */
public class PartsUtil {

	private static File settingsFile() {
		return new File(System.getProperty("parts.settings",
				System.getProperty("user.home") + File.separator + ".genuineparts.properties"));
	}

	private static Properties load() {
		Properties properties = new Properties();
		File file = settingsFile();
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return properties;
	}

	/** The setting's value, or null when it is not set. */
	public static synchronized String getProperties(String key) {
		return load().getProperty(key);
	}

	/** Sets the value and saves the settings. */
	public static synchronized void setProperties(String key, String value) {
		Properties properties = load();
		properties.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(settingsFile())) {
			properties.store(out, "Genuine Parts settings");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
