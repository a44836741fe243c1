package ph.lannovel.lang.pojo;

/**
 * The result of a login or a password change: id 1 is success, any other id a failure whose
 * description is the reason shown to the user.
 */
public class MLogins {

	private int id;
	private String description;

	public MLogins(int id, String description) {
		this.id = id;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}
}
