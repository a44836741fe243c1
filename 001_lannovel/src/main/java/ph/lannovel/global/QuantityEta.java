package ph.lannovel.global;


public class QuantityEta {

	public QuantityEta(String quantity, String eta) {}

	public int getQuantityInt() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getQuantity() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getEta() {
		throw new UnsupportedOperationException("skeleton");
	}

}
