package ph.lannovel.lang.pojo;


public class MLogins {

	public int getId() {
		throw new UnsupportedOperationException("skeleton");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("skeleton");
	}

}
