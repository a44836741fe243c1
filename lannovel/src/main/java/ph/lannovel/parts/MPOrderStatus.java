package ph.lannovel.parts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import com.ibm.as400.access.AS400;
import ph.lannovel.parts.pojo.MPOrderLine;
import ph.lannovel.util.Utilities;

public class MPOrderStatus {

	// Order lines with their allocation and invoice numbers, "None" where there is none yet.
	private static final String LINES = "SELECT L.OBITNO, M.MMITDS, L.OBORQT, L.OBORST, L.OBORNO,"
			+ " COALESCE(NULLIF(L.OBDLNO, ''), 'None') DLNO, COALESCE(NULLIF(L.OBIVNO, ''), 'None') IVNO"
			+ " FROM MVXBDTALIV.OOHEAD H JOIN MVXBDTALIV.OOLINE L ON L.OBORNO = H.OAORNO"
			+ " JOIN MVXBINT.MITMASL01 M ON M.MMITNO = L.OBITNO WHERE H.OAPYNO = ?";

	private Connection connection;
	private AS400 as400;
	private String poNumber;
	private String payer;
	private Integer year;
	private int statusCode;

	public void setConnection(Connection c) {
		connection = c;
	}

	public void setAS400System(AS400 s) {
		as400 = s;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public void setStatusCode(int code) {
		statusCode = code;
	}

	/**
	 * Returns the order date of the payer's order with the PO # in the year; throws when there is
	 * none.
	 */
	public String isExisting() throws Exception {
		try (PreparedStatement ps = connection.prepareStatement("SELECT OAORDT FROM MVXBDTALIV.OOHEAD"
				+ " WHERE OAPYNO = ? AND OACUOR = ? AND OAORDT BETWEEN ? AND ? ORDER BY OAORDT")) {
			ps.setString(1, payer);
			ps.setString(2, poNumber);
			ps.setInt(3, year * 10000 + 101);
			ps.setInt(4, year * 10000 + 1231);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next())
					throw new Exception("No PO # " + poNumber + " of " + payer + " in " + year);
				return Utilities.japanTimeASToStandart(rs.getString("OAORDT"));
			}
		}
	}

	/** The lines of the payer's orders with the PO # in the year. */
	public List<MPOrderLine> getOrderList() {
		return readLines(LINES + " AND H.OACUOR = ? AND H.OAORDT BETWEEN ? AND ? ORDER BY L.OBORNO, L.OBPONR",
				poNumber, year * 10000 + 101, year * 10000 + 1231);
	}

	/**
	 * The payer's lines whose status lies in the range the status code names (4: 40 to 49, under
	 * picking); throws when there are none.
	 */
	public List<MPOrderLine> getOrderListViaStatus() {
		List<MPOrderLine> list = readLines(LINES + " AND L.OBORST BETWEEN ? AND ? ORDER BY L.OBORNO, L.OBPONR",
				statusCode + "0", statusCode + "9");
		if (list.isEmpty())
			throw new IllegalStateException("No lines of " + payer + " in status " + statusCode + "x");
		return list;
	}

	private List<MPOrderLine> readLines(String sql, Object... values) {
		List<MPOrderLine> list = new ArrayList<MPOrderLine>();
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			ps.setString(1, payer);
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 2, values[i]);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next())
					list.add(new MPOrderLine(rs.getString("OBITNO"), rs.getString("MMITDS"), rs.getString("OBORQT"),
							rs.getString("OBORST"), rs.getString("OBORNO"), rs.getString("DLNO"), rs.getString("IVNO")));
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

}
