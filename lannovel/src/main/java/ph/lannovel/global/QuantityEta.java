package ph.lannovel.global;

/**
 * One open shipment of a part: the quantity still to arrive, as whole-number text, and its
 * delivery date as shown to the user.
 */
public class QuantityEta {
	private String quantity;
	private String eta;

	public QuantityEta(String quantity, String eta) {
		this.quantity = quantity;
		this.eta = eta;
	}

	public int getQuantityInt() {
		return Integer.parseInt(quantity);
	}

	public String getQuantity() {
		return quantity;
	}

	public String getEta() {
		return eta;
	}

}
