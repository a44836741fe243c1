package ph.lannovel.parts.pojo;


public class MPCLInformation {

	public String getName() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getBranch() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getCharge() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getTerms() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getVatcode() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getVatreg() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getLastinvoice() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getCreditlimit() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getOutsinvo() {
		throw new UnsupportedOperationException("skeleton");
	}

}
