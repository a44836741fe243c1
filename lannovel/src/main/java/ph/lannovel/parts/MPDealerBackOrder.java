/*
 * Lists one customer's open back-order lines as MPBackOrder rows. A caller sets the connection and
 * the customer number, then calls getOrderList, which binds that number as the query's only
 * parameter and maps each joined row. The customer number must be set before the call.
 */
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
	 * The customer's open back-order lines with their extended DNP; throws when the customer is
	 * unknown.
	 */
	public List<MPBackOrder> getOrderList() {
		List<MPBackOrder> list = new ArrayList<MPBackOrder>();
		// The customer joined to its back orders (unserved lines, status 2x, with a remaining
		// quantity): no row at all means no such customer.
		try (PreparedStatement ps = connection.prepareStatement("SELECT B.* FROM MVXBDTALIV.OCUSMA C LEFT JOIN"
				+ " (SELECT L.OBCUNO, L.OBCUOR, L.OBORNO, L.OBPONR, L.OBRGDT, L.OBITNO, M.MMITDS, L.OBRNQT,"
				+ " CAST(L.OBRNQT * P.ODSAPR AS DECIMAL(15,2)) EXTDNP FROM MVXBDTALIV.OOLINE L"
				+ " JOIN MVXBINT.MITMASL01 M ON M.MMITNO = L.OBITNO"
				+ " JOIN MVXBDTALIV.OPRBAS P ON P.ODPRRF = 'DNP' AND P.ODITNO = L.OBITNO"
				+ " WHERE L.OBORST LIKE '2%' AND L.OBRNQT > 0) B ON B.OBCUNO = C.OKCUNO"
				+ " WHERE C.OKCUNO = ? ORDER BY B.OBRGDT, B.OBORNO, B.OBPONR")) {
			ps.setString(1, customerNumber);
			try (ResultSet rs = ps.executeQuery()) {
				// The left join gives a known customer at least one row even when it has no back
				// orders, so an empty result can only mean that no customer has this number.
				if (!rs.next())
					throw new IllegalArgumentException("Unknown customer # " + customerNumber);
				// A do-while, because the check above already read the first row and a plain while
				// would skip it.
				do {
					// A null order number marks the join's padding row for a customer without back
					// orders. Such a customer gets an empty list, not an exception.
					if (rs.getString("OBORNO") != null)
						list.add(new MPBackOrder(rs.getString("OBCUOR"), rs.getString("OBORNO"), rs.getString("OBRGDT"),
								rs.getString("OBITNO"), rs.getString("MMITDS"), rs.getString("OBRNQT"),
								rs.getString("EXTDNP")));
				} while (rs.next());
			}
		} catch (SQLException e) {
			// SQL failures are rethrown unchecked, so the method declares no checked exception.
			throw new IllegalStateException(e);
		}
		return list;
	}

}
