/*
 * Builds the back-order table for the dealer held in the shared Variables state.
 * processBackOrderDetails reads that order list, adds one string row per line with an ETA from
 * EtaCalculator, and sums the extended DNP. Call it before getTableModel or getTotal, which return
 * null until it has run.
 */
package ph.lannovel.parts.control;

import java.math.BigDecimal;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import ph.lannovel.global.Variables;
import ph.lannovel.parts.pojo.MPBackOrder;
import ph.lannovel.parts.utils.EtaCalculator;
import ph.lannovel.util.Utilities;

public class BackOrderRecordControl {
	private DefaultTableModel tableModel;
	private String total;
	
	
	public DefaultTableModel getTableModel() {
		return tableModel;
	}
	
	public String getTotal() {
		return total;
	}
	
	/**
	 * Both fields are set only after the loop finishes, so an exception on any row leaves the
	 * earlier model and total unchanged.
	 */
	public void processBackOrderDetails() {
		List<MPBackOrder> list = Variables.mpDealerBackOrder.getOrderList();
		
		DefaultTableModel tmpdtm = new DefaultTableModel(new Object[][] {},
				new String[] { "Order #", "Acme Order #", "Entry Date", "Part Number",
						"Description", "BOQTY", "ETA", "Extn DNP" });
		String eta;
		BigDecimal total_price = BigDecimal.ZERO;
		
		
		for (int x = 0; x < list.size(); x++) {
			
			eta = new EtaCalculator(list.get(x).getItemNumber().trim(),list.get(x).getCustomerOrderNumber()).calculateOrderEta();
			// Each DNP must parse as a plain decimal string, and BigDecimal keeps the sum exact:
			// "100.25" plus "50.5" gives 150.75.
			total_price = total_price.add(new BigDecimal(list.get(x).getDnp().trim()));
			
			// The quantity regex drops a trailing dot and zeros, so "3.00" shows as "3" while
			// "3.50" stays as it is.
			tmpdtm.addRow(new String[] {
					list.get(x).getCustomerOrderNumber().trim(),
					list.get(x).getMmpcOrderNumber().trim(),
					Utilities.japanTimeASToStandartTwoYear(list.get(x).getEntryDate().trim()),
					list.get(x).getItemNumber().trim(),
					list.get(x).getItemDescription().trim(),
					list.get(x).getQty().trim().replaceAll("\\.0*$", ""),
					eta,
					Utilities.formatNumberWithComma(list.get(x).getDnp().trim())
			});
		}
		
		// The exact sum is turned into plain text (no exponent) before it is formatted, e.g. 1500.50
		// becomes "1500.50".
		total = Utilities.formatNumberWithComma(total_price.toPlainString());
		tableModel = tmpdtm;
	}
}
