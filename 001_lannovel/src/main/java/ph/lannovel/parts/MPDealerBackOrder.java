package ph.lannovel.parts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import com.ibm.as400.access.AS400;
import ph.lannovel.parts.pojo.MPBackOrder;

public class MPDealerBackOrder {

	private Connection connection;
	private AS400 as400;
	private String customerNumber;

	public void setConnection(Connection c) {
		connection = c;
	}

	public void setAS400System(AS400 s) {
		as400 = s;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * The customer's open back-order lines (remaining quantity above zero) with their extended
	 * DNP; throws when the customer is unknown.
	 */
	public List<MPBackOrder> getOrderList() {
		List<MPBackOrder> list = new ArrayList<MPBackOrder>();
		// The customer joined to its back orders: no row at all means no such customer.
		try (PreparedStatement ps = connection.prepareStatement("SELECT L.OBCUOR, L.OBORNO, L.OBRGDT, L.OBITNO,"
				+ " L.OBITDS, L.OBRNQT, CAST(L.OBRNQT * L.OBNEPR AS DECIMAL(15,2)) EXTDNP FROM MVXBDTALIV.OCUSMA C"
				+ " LEFT JOIN MVXBDTALIV.OOLINE L ON L.OBCUNO = C.OKCUNO AND L.OBRNQT > 0"
				+ " WHERE C.OKCUNO = ? ORDER BY L.OBRGDT, L.OBORNO, L.OBPONR")) {
			ps.setString(1, customerNumber);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next())
					throw new IllegalArgumentException("Unknown customer # " + customerNumber);
				do {
					if (rs.getString("OBORNO") != null)
						list.add(new MPBackOrder(rs.getString("OBCUOR"), rs.getString("OBORNO"), rs.getString("OBRGDT"),
								rs.getString("OBITNO"), rs.getString("OBITDS"), rs.getString("OBRNQT"),
								rs.getString("EXTDNP")));
				} while (rs.next());
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

}
