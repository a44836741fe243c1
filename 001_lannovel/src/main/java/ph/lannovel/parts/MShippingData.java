package ph.lannovel.parts;

import java.sql.Connection;
import java.util.List;
import ph.lannovel.parts.pojo.MPShippingData;

public class MShippingData {

	public void setConnection(Connection c) {}

	public List<MPShippingData> getShippingDatas(String payer, String invoiceNumber) throws Exception {
		throw new UnsupportedOperationException("skeleton");
	}

	public List<MPShippingData> getShippingDatas(String payer, String fromInvoice, String toInvoice) {
		throw new UnsupportedOperationException("skeleton");
	}

	public List<MPShippingData> getShippingDatasViaReleaseDate(String payer, String fromDate, String toDate) {
		throw new UnsupportedOperationException("skeleton");
	}

	public List<MPShippingData> getUnreleasedShippingDatas(String payer, String invoiceDate) throws Exception {
		throw new UnsupportedOperationException("skeleton");
	}

}
