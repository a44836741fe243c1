/*
 * Holds one row of the credit-line listing as text. It is set once through the constructor.
 */
package ph.lannovel.parts.pojo;


public class MPCreditLines {

	/**
	 * MPCreditLine fills name with the customer number OKCUNO, not a customer name.
	 */
	private String name;
	private String payer;
	private String creditlimit;
	private String outsinvo;
	/**
	 * Computed in SQL as limit less outstanding invoices less PO for invoicing, e.g. 100000 −
	 * 30000 − 20000 = 50000.
	 */
	private String balance;
	private String status;
	private String poinvoice;

	public MPCreditLines(String name, String payer, String creditlimit, String outsinvo, String balance,
			String status, String poinvoice) {
		this.name = name;
		this.payer = payer;
		this.creditlimit = creditlimit;
		this.outsinvo = outsinvo;
		this.balance = balance;
		this.status = status;
		this.poinvoice = poinvoice;
	}

	public String getName() {
		return name;
	}

	public String getPayer() {
		return payer;
	}

	public String getCreditlimit() {
		return creditlimit;
	}

	public String getOutsinvo() {
		return outsinvo;
	}

	public String getBalance() {
		return balance;
	}

	public String getStatus() {
		return status;
	}

	public String getPoinvoice() {
		return poinvoice;
	}

}
