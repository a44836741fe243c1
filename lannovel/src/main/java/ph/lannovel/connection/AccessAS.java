package ph.lannovel.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import com.ibm.as400.access.AS400;

import ph.lannovel.lang.pojo.MLogins;

/**
 * The connection to the AS/400: the JDBC connection that the data classes query and the AS400
 * system object of the logged-in user.
 */
public class AccessAS {

	public static String userid;

	private Connection connection;
	private AS400 as400;

	/**
	 * Signs on to the AS/400 with the typed user and password. Returns id 1 on success, else id 0
	 * and the reason.
	 */
	public MLogins connectToDB(String server, String user, String password, String library) {
		try {
			Class.forName("com.ibm.as400.access.AS400JDBCDriver");
			Properties properties = new Properties();
			properties.setProperty("user", user);
			properties.setProperty("password", password);
			properties.setProperty("errors", "full");
			properties.setProperty("prompt", "false");
			properties.setProperty("translate binary", "true");
			Connection newConnection = DriverManager.getConnection("jdbc:as400://" + server + "/" + library, properties);
			if (connection != null) {
				connection.close();
			}
			connection = newConnection;
			as400 = new AS400(server, user, password);
			userid = user.toUpperCase();
			return new MLogins(1, "Login Successful");
		} catch (ClassNotFoundException | SQLException e) {
			return new MLogins(0, e.getMessage());
		}
	}

	public Connection getConnection() {
		return connection;
	}

	public AS400 getAS400System() {
		return as400;
	}

	/**
	 * Changes the logged-in user's password on the AS/400. Returns id 1 on success, else id 0 and
	 * the reason.
	 */
	public MLogins setPassword(String oldPassword, String newPassword) {
		try {
			as400.changePassword(oldPassword, newPassword);
			return new MLogins(1, "Password Successfuly Changed!");
		} catch (Exception e) {
			return new MLogins(0, e.getMessage());
		}
	}

	/**
	 * Whether library.file holds a record whose key field equals the key, blank-padded to the
	 * field's length.
	 */
	public boolean validateKey(String key, int length, String library, String file, String field) {
		return validateKey(String.format("%-" + length + "s", key), library, file, field);
	}

	/**
	 * Whether library.file holds a record whose key field equals the key.
	 */
	public boolean validateKey(String key, String library, String file, String field) {
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT 1 FROM " + library + "." + file + " WHERE " + field + " = ? FETCH FIRST 1 ROWS ONLY")) {
			ps.setString(1, key);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
}
