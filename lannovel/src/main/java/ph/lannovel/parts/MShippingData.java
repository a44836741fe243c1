package ph.lannovel.parts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import ph.lannovel.parts.pojo.MPShippingData;

/**
 * Reads a payer's invoice lines (shipping data) from the AS/400: by invoice number, by a range of
 * invoice numbers, by a range of invoice dates and the not yet released lines of an invoice date.
 * Dates are yyyyMMdd; a release date of 0 means the line is not released yet.
 */
public class MShippingData {

	private static final String SELECT = "SELECT H.UHCUNO, H.UHIVNO, H.UHIVDT, H.UHDLIX, H.UHCUOR, L.ULITNO, L.ULITDS,"
			+ " L.ULIVQT, L.ULSAPR, L.ULDIAM, L.ULLNAM, L.ULVTAM, L.ULRLDT"
			+ " FROM MVXBDTALIV.OINVOH H JOIN MVXBDTALIV.OINVOL L ON L.ULIVNO = H.UHIVNO WHERE H.UHPYNO = ? AND ";

	private Connection connection;

	public void setConnection(Connection c) {
		connection = c;
	}

	public List<MPShippingData> getShippingDatas(String payer, String invoiceNumber) throws Exception {
		return query("H.UHIVNO = ?", payer, invoiceNumber);
	}

	public List<MPShippingData> getShippingDatas(String payer, String fromInvoice, String toInvoice) {
		return queryOrEmpty("H.UHIVNO BETWEEN ? AND ?", payer, fromInvoice, toInvoice);
	}

	public List<MPShippingData> getShippingDatasViaReleaseDate(String payer, String fromDate, String toDate) {
		return queryOrEmpty("H.UHIVDT BETWEEN ? AND ?", payer, fromDate, toDate);
	}

	public List<MPShippingData> getUnreleasedShippingDatas(String payer, String invoiceDate) throws Exception {
		return query("H.UHIVDT = ? AND L.ULRLDT = 0", payer, invoiceDate);
	}

	/** The callers of the range queries cannot take an exception: a failed query gives no rows. */
	private List<MPShippingData> queryOrEmpty(String condition, String... values) {
		try {
			return query(condition, values);
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<MPShippingData>();
		}
	}

	private List<MPShippingData> query(String condition, String... values) throws SQLException {
		List<MPShippingData> rows = new ArrayList<MPShippingData>();
		try (PreparedStatement ps = connection.prepareStatement(SELECT + condition + " ORDER BY H.UHIVNO, L.ULPONR")) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 1, values[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					String[] v = new String[13];
					for (int i = 0; i < v.length; i++) {
						v[i] = rs.getString(i + 1).trim();
					}
					// an unreleased line shows no release date
					if (rs.getInt(13) == 0) {
						v[12] = "";
					}
					rows.add(new MPShippingData(v));
				}
			}
		}
		return rows;
	}

}
