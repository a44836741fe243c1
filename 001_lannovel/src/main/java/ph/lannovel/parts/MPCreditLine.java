package ph.lannovel.parts;

import java.sql.Connection;
import java.util.List;
import com.ibm.as400.access.AS400;
import ph.lannovel.parts.pojo.MPCLInformation;
import ph.lannovel.parts.pojo.MPCreditLines;

public class MPCreditLine {

	public void setConnection(Connection c) {}

	public void setAS400System(AS400 s) {}

	public void setUserID(String userId) {}

	public void processCreditLine() throws Exception {}

	public MPCLInformation getCreditlines() {
		throw new UnsupportedOperationException("skeleton");
	}

	public double getPoForInvoicing() {
		throw new UnsupportedOperationException("skeleton");
	}

	public List<MPCreditLines> getCreditLinesListing() throws Exception {
		throw new UnsupportedOperationException("skeleton");
	}

}
