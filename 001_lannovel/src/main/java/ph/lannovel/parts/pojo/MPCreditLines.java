package ph.lannovel.parts.pojo;


public class MPCreditLines {

	public String getName() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getPayer() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getCreditlimit() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getOutsinvo() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getBalance() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getStatus() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getPoinvoice() {
		throw new UnsupportedOperationException("skeleton");
	}

}
