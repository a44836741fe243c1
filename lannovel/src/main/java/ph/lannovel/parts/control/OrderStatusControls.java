/*
 * Turns the order lines held in the shared Variables order-status object into an eight-column
 * string table model. processOrderDetails and processOrderViaStatus run the same row steps and
 * differ only in the list they read. Each row gets a running number, an allocation text, a status
 * label from decodeInvoiceStatus, and an ETA from EtaCalculator for statuses beginning with 2.
 * Both build a new model on every call and keep no state.
 */
package ph.lannovel.parts.control;

import java.util.List;

import javax.swing.table.DefaultTableModel;

import ph.lannovel.global.Variables;
import ph.lannovel.parts.pojo.MPOrderLine;
import ph.lannovel.parts.utils.EtaCalculator;

public class OrderStatusControls {
	
	public static DefaultTableModel processOrderDetails() {
		
		List<MPOrderLine> list = Variables.mpOrderStatus.getOrderList();
		
		DefaultTableModel tmpdtm = new DefaultTableModel(new Object[][] {},
				new String[] { "#", "Part #", "Description", "Qty", "Status",
						"Allocation", "Invoice", "ETA" });
		
		String orderNum, invoiceNum, allocation, eta;
		for (int x = 0; x < list.size(); x++) {
			// The invoice value is read before anything else because the allocation and the ETA
			// both use it in full, before status 77 shortens it.
			invoiceNum = list.get(x).getInvoiceNo_index().trim();
			// Allocation is the order-number index unless that reads "None" in any letter case.
			// Then it is the order number, with the invoice's last four characters appended when
			// an invoice exists: order A100 with invoice INV20045 gives A1000045.
			if (list.get(x).getOrderNumber_index().trim()
					.equalsIgnoreCase("None")) {
				orderNum = list.get(x).getOrderNo();
				if (invoiceNum.equalsIgnoreCase("None")) {
					allocation = orderNum;
				} else {
					// This needs an invoice of at least four characters, or substring throws.
					allocation = orderNum
							+ invoiceNum.substring(
									invoiceNum.length() - 4,
									invoiceNum.length());
				}
			} else {
				allocation = list.get(x).getOrderNumber_index()
						.trim();
			}
			
			
			// Only statuses whose first character is 2, such as 20, 22, 24 or 27, get an ETA; an
			// empty status makes substring throw.
			if (list.get(x).getStatus().trim().substring(0, 1).equals("2")) {
				eta = new EtaCalculator(list.get(x).getItemNumber().trim()
						, invoiceNum).calculateOrderEta();
			} else {
				eta = "";
			}
			
			if (list.get(x).getStatus().trim().equals("77")) {
				// For status 77 the last four characters are dropped from the Invoice column only,
				// so INV20045 shows as INV2 while the allocation keeps them.
				invoiceNum = invoiceNum.substring(0, invoiceNum.length() - 4);
			}
			
			// Row numbers start at 1. The status cell joins code and label, as in "(33)Allocated".
			// The quantity loses a trailing dot and zeros, so "4.000" becomes "4".
			tmpdtm.addRow(new String[] {
					x + 1 + "",
					list.get(x).getItemNumber().trim(),
					list.get(x).getDescription().trim(),
					list.get(x).getOrderedQuantity().trim().replaceAll("\\.0*$", ""),
					"("+list.get(x).getStatus().trim()+")"+ decodeInvoiceStatus(list.get(x).getStatus().trim()), allocation, invoiceNum, eta });
		}
		
		return tmpdtm;
	}
	
	public static DefaultTableModel processOrderViaStatus() {
		
		// Every step below matches processOrderDetails; only this source list differs.
		List<MPOrderLine> list = Variables.mpOrderStatus.getOrderListViaStatus();
		
		DefaultTableModel tmpdtm = new DefaultTableModel(new Object[][] {},
				new String[] { "#", "Part #", "Description", "Qty", "Status",
						"Allocation", "Invoice", "ETA" });
		
		String orderNum, invoiceNum, allocation, eta;
		for (int x = 0; x < list.size(); x++) {
			invoiceNum = list.get(x).getInvoiceNo_index().trim();
			if (list.get(x).getOrderNumber_index().trim()
					.equalsIgnoreCase("None")) {
				orderNum = list.get(x).getOrderNo();
				if (invoiceNum.equalsIgnoreCase("None")) {
					allocation = orderNum;
				} else {
					allocation = orderNum
							+ invoiceNum.substring(
									invoiceNum.length() - 4,
									invoiceNum.length());
				}
			} else {
				allocation = list.get(x).getOrderNumber_index()
						.trim();
			}
			
			
			if (list.get(x).getStatus().trim().substring(0, 1).equals("2")) {
				eta = new EtaCalculator(list.get(x).getItemNumber().trim(),invoiceNum).calculateOrderEta();
			} else {
				eta = "";
			}
			
			if (list.get(x).getStatus().trim().equals("77")) {
				invoiceNum = invoiceNum.substring(0, invoiceNum.length() - 4);
			}
			
			tmpdtm.addRow(new String[] {
					x + 1 + "",
					list.get(x).getItemNumber().trim(),
					list.get(x).getDescription().trim(),
					list.get(x).getOrderedQuantity().trim().replaceAll("\\.0*$", ""),
					"("+list.get(x).getStatus().trim()+")"+ decodeInvoiceStatus(list.get(x).getStatus().trim()), allocation, invoiceNum, eta });
		}
		
		return tmpdtm;
	}
	
	/**
	 * Compares the whole code exactly, so callers pass it trimmed; any code not listed, such as
	 * "21", gives "-".
	 */
	public static String decodeInvoiceStatus(String statusCode){
		String result = "-" ;
		switch(statusCode){
		case "20": result = "Encoded";
			break;
		case "22": result = "Unserved";
			break;
		case "24": result = "Partial alloc";
			break;
		case "27": result = "Partial inv";
			break;
		case "33": result = "Allocated";
			break;
		case "44": result = "Picking";
			break;
		case "66": result = "Confirmed";
			break;
		case "77": result = "Invoiced";
			break;
		default: result = "-";
		}
		return result;
	}
}
