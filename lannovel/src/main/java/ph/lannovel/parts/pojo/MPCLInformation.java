/*
 * Holds one customer's credit-line details as text, as MPCreditLine.processCreditLine reads them.
 * They are set once through the constructor and read through getters.
 */
package ph.lannovel.parts.pojo;


public class MPCLInformation {

	private String name;
	/**
	 * MPCreditLine fills branch from the first address line column OKCUA1, and charge from the
	 * payer number OKPYNO.
	 */
	private String branch;
	private String charge;
	private String terms;
	private String vatcode;
	private String vatreg;
	private String lastinvoice;
	private String creditlimit;
	private String outsinvo;

	/**
	 * The nine positional strings come in the order OKCUNM, OKCUA1, OKPYNO, OKTEPY, OKVTCD,
	 * OKVRNO, OKLIDT, OKCRLM, OKOUIV. A swap compiles but mislabels values.
	 */
	public MPCLInformation(String name, String branch, String charge, String terms, String vatcode, String vatreg,
			String lastinvoice, String creditlimit, String outsinvo) {
		this.name = name;
		this.branch = branch;
		this.charge = charge;
		this.terms = terms;
		this.vatcode = vatcode;
		this.vatreg = vatreg;
		this.lastinvoice = lastinvoice;
		this.creditlimit = creditlimit;
		this.outsinvo = outsinvo;
	}

	public String getName() {
		return name;
	}

	public String getBranch() {
		return branch;
	}

	public String getCharge() {
		return charge;
	}

	public String getTerms() {
		return terms;
	}

	public String getVatcode() {
		return vatcode;
	}

	public String getVatreg() {
		return vatreg;
	}

	public String getLastinvoice() {
		return lastinvoice;
	}

	public String getCreditlimit() {
		return creditlimit;
	}

	public String getOutsinvo() {
		return outsinvo;
	}

}
