/*
 * STAND-IN for the AS/400's database and user profiles: an in-memory H2 database in DB2 mode,
 * filled at the first connection from the SQL script standin/as400.sql (or from the file that the
 * system property "standin.as400.script" names). User profiles live in STANDIN.USRPRF.
 */
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.RunScript;

public class StandInDatabase {

	private static final String URL = "jdbc:h2:mem:as400;MODE=DB2;DB_CLOSE_DELAY=-1";
	private static boolean loaded;

	public static synchronized Connection open() throws SQLException {
		Connection connection = DriverManager.getConnection(URL, "sa", "");
		if (!loaded) {
			String script = System.getProperty("standin.as400.script");
			try (Reader reader = script != null
					? Files.newBufferedReader(Paths.get(script), StandardCharsets.UTF_8)
					: new InputStreamReader(StandInDatabase.class.getResourceAsStream("as400.sql"), StandardCharsets.UTF_8)) {
				RunScript.execute(connection, reader);
			} catch (java.io.IOException e) {
				throw new SQLException("Cannot read the stand-in script", e);
			}
			loaded = true;
		}
		return connection;
	}

	/** Throws unless the user profile exists and the password is its own. */
	public static void checkSignon(String user, String password) throws SQLException {
		if (user == null || user.trim().isEmpty() || password == null || password.isEmpty()) {
			throw new SQLException("User ID or password is not set.", "08004");
		}
		try (Connection connection = open();
				PreparedStatement ps = connection.prepareStatement("SELECT PASSWORD FROM STANDIN.USRPRF WHERE USERID = ?")) {
			ps.setString(1, user.trim().toUpperCase());
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					throw new SQLException("User ID is not known.", "08004");
				}
				if (!rs.getString(1).equals(password)) {
					throw new SQLException("Password is not correct.", "08004");
				}
			}
		}
	}

	/** Changes a user profile's password after checking the old one. */
	public static void changePassword(String user, String oldPassword, String newPassword) throws SQLException {
		checkSignon(user, oldPassword);
		try (Connection connection = open();
				PreparedStatement ps = connection.prepareStatement("UPDATE STANDIN.USRPRF SET PASSWORD = ? WHERE USERID = ?")) {
			ps.setString(1, newPassword);
			ps.setString(2, user.trim().toUpperCase());
			ps.executeUpdate();
		}
	}
}
