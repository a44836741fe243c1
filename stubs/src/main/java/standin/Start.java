/*
 * STAND-IN start: runs the program here against the stand-ins. It starts the update stand-in,
 * uses the stand-in settings (copied once from standin/settings.properties to
 * ~/.genuineparts-standin.properties, unless the system property "parts.settings" names another
 * file) and then starts ph.lannovel.parts.MainWindow.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

public class Start {

	public static void main(String[] args) throws Exception {
		File settings = new File(System.getProperty("parts.settings",
				System.getProperty("user.home") + File.separator + ".genuineparts-standin.properties"));
		if (!settings.exists()) {
			try (InputStream in = Start.class.getResourceAsStream("settings.properties")) {
				Files.copy(in, settings.toPath());
			}
		}
		System.setProperty("parts.settings", settings.getPath());
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(settings)) {
			properties.load(in);
		}
		UpdateServer.start(Integer.parseInt(properties.getProperty("proxyPort")));
		Class.forName("ph.lannovel.parts.MainWindow").getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
