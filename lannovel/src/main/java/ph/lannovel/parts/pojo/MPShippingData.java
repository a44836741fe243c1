package ph.lannovel.parts.pojo;

/**
 * One invoice line with its invoice's header values, as the shipping-data windows show and export
 * it. The windows' table models and CSV writers read the properties through the getters by name.
 */
public class MPShippingData {

	private String customerNumber, invoiceNumber, invoiceDate, allocationNumber, customerPo, partNumber,
			description, quantity, salesPrice, discount, lineAmount, salesVat, releaseDate;

	/** Values in the order of the CSV header of the windows. */
	public MPShippingData(String... v) {
		customerNumber = v[0];
		invoiceNumber = v[1];
		invoiceDate = v[2];
		allocationNumber = v[3];
		customerPo = v[4];
		partNumber = v[5];
		description = v[6];
		quantity = v[7];
		salesPrice = v[8];
		discount = v[9];
		lineAmount = v[10];
		salesVat = v[11];
		releaseDate = v[12];
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}

	public String getAllocationNumber() {
		return allocationNumber;
	}

	public String getCustomerPo() {
		return customerPo;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getSalesPrice() {
		return salesPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public String getLineAmount() {
		return lineAmount;
	}

	public String getSalesVat() {
		return salesVat;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

}
