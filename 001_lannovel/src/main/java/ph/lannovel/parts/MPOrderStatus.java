package ph.lannovel.parts;

import java.sql.Connection;
import java.util.List;
import com.ibm.as400.access.AS400;
import ph.lannovel.parts.pojo.MPOrderLine;

public class MPOrderStatus {

	public void setConnection(Connection c) {}

	public void setAS400System(AS400 s) {}

	public void setPoNumber(String poNumber) {}

	public void setPayer(String payer) {}

	public void setYear(Integer year) {}

	public void setStatusCode(int code) {}

	public String isExisting() throws Exception {
		throw new UnsupportedOperationException("skeleton");
	}

	public List<MPOrderLine> getOrderList() {
		throw new UnsupportedOperationException("skeleton");
	}

	public List<MPOrderLine> getOrderListViaStatus() {
		throw new UnsupportedOperationException("skeleton");
	}

}
