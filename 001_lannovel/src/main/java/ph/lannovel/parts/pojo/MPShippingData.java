package ph.lannovel.parts.pojo;


public class MPShippingData {

	public String getCustomerNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getInvoiceNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getInvoiceDate() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getAllocationNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getCustomerPo() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getPartNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getQuantity() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getSalesPrice() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getDiscount() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getLineAmount() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getSalesVat() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getReleaseDate() {
		throw new UnsupportedOperationException("skeleton");
	}

}
