package ph.lannovel.parts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import com.ibm.as400.access.AS400;

public class Parts {

	public void setConnection(Connection c) {}

	public void setAS400System(AS400 s) {}

	public ResultSet getShipments(String partNumber) {
		throw new UnsupportedOperationException("skeleton");
	}

	public ResultSet getBackOrder(String partNumber) {
		throw new UnsupportedOperationException("skeleton");
	}

	public HashMap<String, String> getPartsDetails(String partNumber) {
		throw new UnsupportedOperationException("skeleton");
	}

	public HashMap<String, String> getPrice(String partNumber) {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getAlternatePart(String partNumber) {
		throw new UnsupportedOperationException("skeleton");
	}

}
