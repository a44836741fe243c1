package ph.lannovel.parts.pojo;


public class MPOrderLine {

	public String getInvoiceNo_index() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getOrderNumber_index() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getOrderNo() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getStatus() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getItemNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getOrderedQuantity() {
		throw new UnsupportedOperationException("skeleton");
	}

}
