/*
 * Holds one open back-order line as text read from the result set. It is filled once through the
 * constructor and only read afterwards.
 */
package ph.lannovel.parts.pojo;


public class MPBackOrder {

	private String customerOrderNumber;
	private String mmpcOrderNumber;
	private String entryDate;
	private String itemNumber;
	private String itemDescription;
	private String qty;
	/**
	 * The extended DNP: the remaining quantity times the item's DNP price, e.g. 3 × 150.00 =
	 * 450.00, not the unit price.
	 */
	private String dnp;

	/**
	 * The arguments are positional strings, so two of them swapped still compile but mislabel the
	 * values.
	 */
	public MPBackOrder(String customerOrderNumber, String mmpcOrderNumber, String entryDate, String itemNumber,
			String itemDescription, String qty, String dnp) {
		this.customerOrderNumber = customerOrderNumber;
		this.mmpcOrderNumber = mmpcOrderNumber;
		this.entryDate = entryDate;
		this.itemNumber = itemNumber;
		this.itemDescription = itemDescription;
		this.qty = qty;
		this.dnp = dnp;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getCustomerOrderNumber() {
		return customerOrderNumber;
	}

	public String getMmpcOrderNumber() {
		return mmpcOrderNumber;
	}

	public String getEntryDate() {
		return entryDate;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public String getQty() {
		return qty;
	}

	public String getDnp() {
		return dnp;
	}

}
