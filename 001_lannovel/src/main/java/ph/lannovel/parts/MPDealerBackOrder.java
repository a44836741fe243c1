package ph.lannovel.parts;

import java.sql.Connection;
import java.util.List;
import com.ibm.as400.access.AS400;
import ph.lannovel.parts.pojo.MPBackOrder;

public class MPDealerBackOrder {

	public void setConnection(Connection c) {}

	public void setAS400System(AS400 s) {}

	public void setCustomerNumber(String customerNumber) {}

	public List<MPBackOrder> getOrderList() {
		throw new UnsupportedOperationException("skeleton");
	}

}
