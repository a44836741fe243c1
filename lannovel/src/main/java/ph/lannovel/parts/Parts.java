package ph.lannovel.parts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import com.ibm.as400.access.AS400;

/**
 * Reads a part's data from the AS/400: item master, balances, price list, alternates, open
 * purchase-order lines (shipments) and open back-order lines.
 */
public class Parts {

	private Connection connection;
	private AS400 as400;

	public void setConnection(Connection c) {
		connection = c;
	}

	public void setAS400System(AS400 s) {
		as400 = s;
	}

	/**
	 * Open purchase-order lines of the item (status below 85, not fully received), in the order
	 * they arrive. The statement closes with the result set.
	 */
	public ResultSet getShipments(String partNumber) {
		return query("SELECT IBPUNO, IBPNLI, IBORQA, IBRVQA, IBDWDT FROM MVXBDTALIV.MPLINE"
				+ " WHERE IBITNO = ? AND IBPUST < '85' AND IBORQA > IBRVQA ORDER BY IBDWDT, IBPUNO, IBPNLI", partNumber);
	}

	/**
	 * Open back-order lines of the item (status 2x, quantity remaining), oldest first. The
	 * statement closes with the result set.
	 */
	public ResultSet getBackOrder(String partNumber) {
		return query("SELECT OBORNO, OBCUNO, OBCUOR, OBRGDT, OBRNQT FROM MVXBDTALIV.OOLINE"
				+ " WHERE OBITNO = ? AND OBORST LIKE '2%' AND OBRNQT > 0 ORDER BY OBRGDT, OBORNO, OBPONR", partNumber);
	}

	/**
	 * Description, SRP, ICC and Model of the item master; OnHand and UnderRec from the item's
	 * balances, BackOrder and OnOrder from its open order and purchase lines, all as whole
	 * numbers ("0" when none).
	 */
	public HashMap<String, String> getPartsDetails(String partNumber) {
		HashMap<String, String> details = new HashMap<String, String>();
		try (ResultSet rs = query("SELECT MMITDS, MMSAPR, MMITCL, MMCFI1,"
				+ " (SELECT SUM(MBSTQT) FROM MVXBDTALIV.MITBAL WHERE MBITNO = MMITNO) ONHAND,"
				+ " (SELECT SUM(MBQUQT) FROM MVXBDTALIV.MITBAL WHERE MBITNO = MMITNO) UNDERREC,"
				+ " (SELECT SUM(OBRNQT) FROM MVXBDTALIV.OOLINE WHERE OBITNO = MMITNO AND OBORST LIKE '2%') BACKORDER,"
				+ " (SELECT SUM(IBORQA - IBRVQA) FROM MVXBDTALIV.MPLINE WHERE IBITNO = MMITNO AND IBPUST < '85' AND IBORQA > IBRVQA) ONORDER"
				+ " FROM MVXBINT.MITMASL01 WHERE MMITNO = ?", partNumber)) {
			if (rs.next()) {
				details.put("Description", rs.getString("MMITDS").trim());
				details.put("SRP", rs.getString("MMSAPR"));
				details.put("ICC", rs.getString("MMITCL").trim());
				details.put("Model", rs.getString("MMCFI1").trim());
				details.put("OnHand", String.valueOf(rs.getLong("ONHAND")));
				details.put("UnderRec", String.valueOf(rs.getLong("UNDERREC")));
				details.put("BackOrder", String.valueOf(rs.getLong("BACKORDER")));
				details.put("OnOrder", String.valueOf(rs.getLong("ONORDER")));
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return details;
	}

	/** DNP: the item's price in the dealer net price list. */
	public HashMap<String, String> getPrice(String partNumber) {
		HashMap<String, String> price = new HashMap<String, String>();
		try (ResultSet rs = query("SELECT ODSAPR FROM MVXBDTALIV.OPRBAS WHERE ODPRRF = 'DNP' AND ODITNO = ?", partNumber)) {
			if (rs.next()) {
				price.put("DNP", rs.getString("ODSAPR"));
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return price;
	}

	/** The item that supersedes the given one, null when there is none. */
	public String getAlternatePart(String partNumber) {
		try (ResultSet rs = query("SELECT MAALIT FROM MVXBDTALIV.MITALT69 WHERE MAITNO = ? ORDER BY MAALIT", partNumber)) {
			return rs.next() ? rs.getString("MAALIT").trim() : null;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	private ResultSet query(String sql, String partNumber) {
		try {
			PreparedStatement ps = connection.prepareStatement(sql);
			ps.setString(1, partNumber);
			ps.closeOnCompletion();
			return ps.executeQuery();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

}
