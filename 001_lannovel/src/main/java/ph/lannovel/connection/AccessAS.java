package ph.lannovel.connection;

import java.sql.Connection;
import com.ibm.as400.access.AS400;
import ph.lannovel.lang.pojo.MLogins;

public class AccessAS {

	public static String userid;

	public MLogins connectToDB(String server, String user, String password, String library) {
		throw new UnsupportedOperationException("skeleton");
	}

	public Connection getConnection() {
		throw new UnsupportedOperationException("skeleton");
	}

	public AS400 getAS400System() {
		throw new UnsupportedOperationException("skeleton");
	}

	public MLogins setPassword(String oldPassword, String newPassword) {
		throw new UnsupportedOperationException("skeleton");
	}

	public boolean validateKey(String key, int length, String library, String file, String field) {
		throw new UnsupportedOperationException("skeleton");
	}

	public boolean validateKey(String key, String library, String file, String field) {
		throw new UnsupportedOperationException("skeleton");
	}

}
