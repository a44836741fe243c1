/*
 * Holds one order line for the order-status queries as text. It is set once through the
 * constructor and read through getters.
 */
package ph.lannovel.parts.pojo;


public class MPOrderLine {

	private String itemNumber;
	private String description;
	private String orderedQuantity;
	/**
	 * The line status code, e.g. "44", which falls in the 40 to 49 range that status code 4
	 * selects.
	 */
	private String status;
	private String orderNo;
	/**
	 * MPOrderStatus fills this with the line's allocation number, or "None" when it is blank.
	 */
	private String orderNumber_index;
	/**
	 * MPOrderStatus fills this with the invoice number, or "None" when the line has no invoice
	 * yet.
	 */
	private String invoiceNo_index;

	public MPOrderLine(String itemNumber, String description, String orderedQuantity, String status,
			String orderNo, String orderNumber_index, String invoiceNo_index) {
		this.itemNumber = itemNumber;
		this.description = description;
		this.orderedQuantity = orderedQuantity;
		this.status = status;
		this.orderNo = orderNo;
		this.orderNumber_index = orderNumber_index;
		this.invoiceNo_index = invoiceNo_index;
	}

	public String getInvoiceNo_index() {
		return invoiceNo_index;
	}

	public String getOrderNumber_index() {
		return orderNumber_index;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getStatus() {
		return status;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getOrderedQuantity() {
		return orderedQuantity;
	}

}
