package ph.lannovel.parts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import com.ibm.as400.access.AS400;
import ph.lannovel.parts.pojo.MPCLInformation;
import ph.lannovel.parts.pojo.MPCreditLines;

public class MPCreditLine {

	// Customers with their credit line and the PO for invoicing of their payer: the DNP amount of
	// the payer's order lines not yet invoiced (status below 77).
	private static final String CREDIT_LINES = "SELECT C.*, COALESCE(P.POINV, 0.00) POINV FROM MVXBDTALIV.OCUSMA C"
			+ " LEFT JOIN (SELECT H.OAPYNO, CAST(SUM(L.OBORQT * D.ODSAPR) AS DECIMAL(15,2)) POINV"
			+ " FROM MVXBDTALIV.OOHEAD H JOIN MVXBDTALIV.OOLINE L ON L.OBORNO = H.OAORNO"
			+ " JOIN MVXBDTALIV.OPRBAS D ON D.ODPRRF = 'DNP' AND D.ODITNO = L.OBITNO"
			+ " WHERE L.OBORST < '77' GROUP BY H.OAPYNO) P ON P.OAPYNO = C.OKPYNO";

	private Connection connection;
	private AS400 as400;
	private String userId;
	private MPCLInformation creditlines;
	private double poForInvoicing;

	public void setConnection(Connection c) {
		connection = c;
	}

	public void setAS400System(AS400 s) {
		as400 = s;
	}

	public void setUserID(String userId) {
		this.userId = userId;
	}

	/** Reads the customer's credit line; throws when the customer has none. */
	public void processCreditLine() throws Exception {
		try (PreparedStatement ps = connection.prepareStatement(CREDIT_LINES + " WHERE C.OKCUNO = ?")) {
			ps.setString(1, userId);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next())
					throw new Exception("No credit line for " + userId);
				creditlines = new MPCLInformation(rs.getString("OKCUNM"), rs.getString("OKCUA1"), rs.getString("OKPYNO"),
						rs.getString("OKTEPY"), rs.getString("OKVTCD"), rs.getString("OKVRNO"), rs.getString("OKLIDT"),
						rs.getString("OKCRLM"), rs.getString("OKOUIV"));
				poForInvoicing = rs.getDouble("POINV");
			}
		}
	}

	public MPCLInformation getCreditlines() {
		return creditlines;
	}

	public double getPoForInvoicing() {
		return poForInvoicing;
	}

	/** Every customer's credit line; the balance is the limit less outstanding invoices and PO for invoicing. */
	public List<MPCreditLines> getCreditLinesListing() throws Exception {
		List<MPCreditLines> list = new ArrayList<MPCreditLines>();
		try (PreparedStatement ps = connection.prepareStatement("SELECT X.*, X.OKCRLM - X.OKOUIV - X.POINV BALANCE"
				+ " FROM (" + CREDIT_LINES + ") X ORDER BY X.OKCUNO");
				ResultSet rs = ps.executeQuery()) {
			while (rs.next())
				list.add(new MPCreditLines(rs.getString("OKCUNO"), rs.getString("OKPYNO"), rs.getString("OKCRLM"),
						rs.getString("OKOUIV"), rs.getString("BALANCE"), rs.getString("OKSTAT"), rs.getString("POINV")));
		}
		return list;
	}

}
