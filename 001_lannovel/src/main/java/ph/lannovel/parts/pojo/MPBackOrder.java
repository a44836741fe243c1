package ph.lannovel.parts.pojo;


public class MPBackOrder {

	public String getItemNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getCustomerOrderNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getMmpcOrderNumber() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getEntryDate() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getItemDescription() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getQty() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getDnp() {
		throw new UnsupportedOperationException("skeleton");
	}

}
