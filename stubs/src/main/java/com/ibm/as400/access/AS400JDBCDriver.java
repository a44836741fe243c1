/*
 * STAND-IN for the IBM Toolbox for Java JDBC driver (jt400), used through the Maven profile
 * "standin" where no AS/400 can be had. It takes jdbc:as400://host[/library][;property=value...]
 * URLs, checks the user and password against the stand-in's user profiles and hands the SQL on
 * to the embedded H2 database of StandInDatabase; the library in the URL is the default schema.
 */
package com.ibm.as400.access;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import standin.StandInDatabase;

public class AS400JDBCDriver implements Driver {

	private static final String PREFIX = "jdbc:as400:";

	static {
		try {
			DriverManager.registerDriver(new AS400JDBCDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.regionMatches(true, 0, PREFIX, 0, PREFIX.length());
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String[] parts = url.substring(PREFIX.length()).replaceFirst("^//", "").split(";");
		Properties props = new Properties();
		if (info != null) {
			props.putAll(info);
		}
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq > 0) {
				props.setProperty(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
			}
		}
		int slash = parts[0].indexOf('/');
		String library = slash < 0 ? null : parts[0].substring(slash + 1).trim();
		String user = props.getProperty("user");
		StandInDatabase.checkSignon(user, props.getProperty("password"));
		Connection connection = StandInDatabase.open();
		if (library != null && !library.isEmpty()) {
			connection.setSchema(library.toUpperCase());
		}
		return connection;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
