/*
 * Checks the order-status, under-picking, back-order record and credit-line windows against known
 * rows for dealers DLR001 and DLR002 and for users who can pick a customer. Each test logs in,
 * opens a window through its menu handler, waits for the search worker to re-enable the search
 * button, and compares table models and field texts as strings. Saving is checked by reading the
 * written .xls back with jxl. The back-order total and the status labels are checked on their
 * control classes directly. Swapped shared objects, such as the back-order source and the
 * credit-line connection, are put back in finally blocks.
 */
package ph.lannovel.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ph.lannovel.parts.ProgramDriver.assertSwingOnEdt;
import static ph.lannovel.parts.ProgramDriver.field;
import static ph.lannovel.parts.ProgramDriver.login;
import static ph.lannovel.parts.ProgramDriver.onEdt;
import static ph.lannovel.parts.ProgramDriver.opened;
import static ph.lannovel.parts.ProgramDriver.saveAs;
import static ph.lannovel.parts.ProgramDriver.waitFor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import jxl.Sheet;
import jxl.Workbook;
import ph.lannovel.connection.AccessAS;
import ph.lannovel.global.Variables;
import ph.lannovel.parts.control.BackOrderRecordControl;
import ph.lannovel.parts.control.OrderStatusControls;
import ph.lannovel.parts.creditline.CreditLines;
import ph.lannovel.parts.creditline.CreditLinesListing;
import ph.lannovel.parts.pojo.MPBackOrder;
import ph.lannovel.parts.windows.BackOrderRecord;
import ph.lannovel.parts.windows.OrderStatus;
import ph.lannovel.parts.windows.OrderStatusViaStatus;

/**
 * Stand-in orders: DLR001's PO12345 (this year, 01/05) with lines in status 20, 33, 44 and 77,
 * PO12346 under picking, back orders PAD2002 (the Parts sample, ETA 03/01/2025) and WPR3013 (no
 * shipment); DLR002 below 10 % of its credit line, nothing under picking.
 */
class OrdersAndCreditLinesTest {

	/**
	 * Expected dates carry the running year: four digits in the order status and the last two in
	 * the back-order record.
	 */
	private static final String YEAR = String.valueOf(LocalDate.now().getYear());

	@Test
	void orderStatusShowsThePoLinesAndSavesThem() throws Exception {
		login("DLR001", "dlr001pw");
		OrderStatus window = opened(OrderStatus.class, () -> MainWindow.btnOrderStatusActionPerformed(null));
		search(window, "txtPoNumber", "PO12345");
		// The name field holds the PO number and the address field holds the order date, joined
		// here with a space.
		assertEquals("PO12345 Order Date: 01/05/" + YEAR, texts(window, "txtCustName", "txtCustAdd"));
		// allocation: the order # alone, the allocation #, or the order # + the invoice's suffix;
		// an invoiced line shows the invoice # without that suffix
		String rows = "[[1, WPR3013, WIPER BLADE 20IN AERO, 2, (20)Encoded, 1000070101, None, TBD],"
				+ " [2, FLT1001, OIL FILTER, 10, (33)Allocated, 10000701010001, None, ],"
				+ " [3, WPR3013, WIPER BLADE 20IN AERO, 4, (44)Picking, 10000701010002, None, ],"
				+ " [4, PAD2002, FRONT BRAKE PAD SET, 1, (77)Invoiced, 10000701010003, 6123456789, ]]";
		assertEquals(rows, rows(field(window, "table")));
		// The sheet is read from column 0, so the export keeps the table's column order and
		// values.
		assertEquals(rows, saved(field(window, "btnSave"), 0));

		search(window, "txtPoNumber", "PO55001");
		// An unknown PO shows a header message instead of rows.
		assertEquals("Invalid PO # / Try Again", texts(window, "wHeadText"));
		assertSwingOnEdt();
	}

	@Test
	void underPickingListsThePayersLinesInPicking() throws Exception {
		login("DLR001", "dlr001pw");
		// The under-picking window has no handler method to call, so its menu button, button_4, is
		// clicked directly.
		OrderStatusViaStatus window = opened(OrderStatusViaStatus.class, () -> ((JButton) field(MainWindow.class, "button_4")).doClick());
		awaitSearch(window);
		assertEquals("[[1, WPR3013, WIPER BLADE 20IN AERO, 4, (44)Picking, 10000701010002, None, ],"
				+ " [2, FLT1001, OIL FILTER, 5, (44)Picking, 10000701020001, None, ],"
				+ " [3, WPR3013, WIPER BLADE 20IN AERO, 1, (44)Picking, 10000701020001, None, ]]", rows(field(window, "table")));

		login("DLR002", "dlr002pw");
		OrderStatusViaStatus none = opened(OrderStatusViaStatus.class, () -> ((JButton) field(MainWindow.class, "button_4")).doClick());
		awaitSearch(none);
		// DLR002 has no lines under picking, so the header message replaces the rows.
		assertEquals("No Under-Picking Found!", texts(none, "wHeadText"));
		assertSwingOnEdt();
	}

	@Test
	void backOrderRecordShowsTheDealersBackOrdersWithEtaAndTotal() throws Exception {
		login("DLR001", "dlr001pw");
		BackOrderRecord window = opened(BackOrderRecord.class, () -> MainWindow.btnBackOrderRecordActionPerformed(null));
		awaitSearch(window);
		// The total is the sum of the row amounts: 15,960.00 + 1,312.00 = 17,272.00.
		assertEquals("DLR001 Total: 17,272.00", texts(window, "txtCustName", "txtCustAdd"));
		String rows = "[[DLR001-PO-1120, 1000477, 11/05/24, PAD2002, FRONT BRAKE PAD SET, 7, 03/01/2025, 15,960.00],"
				+ " [PO12345, 1000070101, 01/05/" + YEAR.substring(2) + ", WPR3013, WIPER BLADE 20IN AERO, 2, TBD, 1,312.00]]";
		assertEquals(rows, rows(field(window, "table")));
		// the sheet has the customer # before the table's columns
		assertEquals(rows, saved(field(window, "btnSave"), 1));
		// a folder that is gone: the save says that it failed
		saveAs(field(window, "btnSave"), new File(new File(System.getProperty("java.io.tmpdir"), "gone" + System.nanoTime()), "saved.xls"));
		// A file inside a folder that does not exist makes the write fail, and the failure is
		// shown as a notification.
		ProgramDriver.notification("Download Failed!");
		// the back button slides the frame out at its own width
		List<Integer> widths = new ArrayList<>();
		onEdt(() -> window.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				widths.add(window.getWidth());
			}
		}));
		onEdt(() -> ((JButton) field(window, "btnClose")).doClick());
		waitFor("the frame closes", () -> !window.isVisible());
		// No resize event at all: the back button moves the frame out without changing its width.
		assertEquals(List.of(), onEdt(() -> List.copyOf(widths)));

		login("ADMINUSR", "admin01");
		BackOrderRecord admin = opened(BackOrderRecord.class, () -> MainWindow.btnBackOrderRecordActionPerformed(null));
		search(admin, "txtCustomerNumber", "DLR009");
		// DLR009 is no customer, so the lookup shows the invalid-customer header.
		assertEquals("Invalid Customer # / Try Again", texts(admin, "wHeadText"));
		assertSwingOnEdt();

		// a total of ten million or more keeps its cents
		assertEquals("10,500,000.75", backOrderTotal("8000000.40", "2500000.35"));
	}

	@Test
	void creditLineShowsEveryFigureAndWarnsBelowTenPercent() throws Exception {
		login("DLR002", "dlr002pw");
		CreditLines window = opened(CreditLines.class, () -> MainWindow.btnCreditLineActionPerformed(null));
		awaitSearch(window);
		// deductions = outstanding + PO for invoicing; available = limit - deductions, 8.88 %
		assertEquals("SOUTHERN CROSS AUTO CORP. CEBU BRANCH DLR002 15D 12 002-345-678-000 11/26/2026 100,000.00 60,000.00"
				+ " 31,120.00 91,120.00 8,880.00 Available Credit Line is now less than 10%", figures(window));
		ProgramDriver.notification("Low Available Credit Line");

		login("PODUSER1", "poduser1");
		CreditLines admin = opened(CreditLines.class, () -> MainWindow.btnCreditLineActionPerformed(null));
		search(admin, "txtCustomerNumber", "DLR001");
		// DLR001 has 369,507.50 of 500,000.00 left, well above 10 %, so the remark is empty and
		// the joined string ends in a space.
		assertEquals("NORTH STAR MOTORS INC. QUEZON CITY BRANCH DLR001 30D 12 001-234-567-000 11/30/2026 500,000.00 120,500.50"
				+ " 9,992.00 130,492.50 369,507.50 ", figures(admin));
		search(admin, "txtCustomerNumber", "ADMINUSR");
		// A user id is not a customer number, so the lookup fails.
		assertEquals("Invalid Customer # / Try Again", texts(admin, "wHeadText"));
		assertSwingOnEdt();
	}

	@Test
	void folderButtonListsEveryCustomersCreditLine() throws Exception {
		login("SYSADMIN1", "sysadm01");
		CreditLines window = opened(CreditLines.class, () -> MainWindow.btnCreditLineActionPerformed(null));
		// The folder button's member is named "button"; clicking it opens the listing of every
		// customer.
		CreditLinesListing listing = opened(CreditLinesListing.class, () -> ((JButton) field(window, "button")).doClick());
		awaitSearch(listing);
		// In these rows the last column, the PO-for-invoicing amount, is unformatted (9992.00),
		// unlike the money columns before it.
		assertEquals("[[DLR001, DLR001, 500,000.00, 120,500.50, 369,507.50, ACTIVE, 9992.00],"
				+ " [DLR002, DLR002, 100,000.00, 60,000.00, 8,880.00, ACTIVE, 31120.00],"
				+ " [DLR003, DLR003, 250,000.00, 0.00, 250,000.00, ON HOLD, 0.00]]", rows(field(listing, "resultTable")));

		// the connection to the server is lost: Refresh says so and can be pressed again
		AccessAS lost = new AccessAS();
		lost.connectToDB("localhost", "SYSADMIN1", "sysadm01", "MVXBWTY");
		// A connection opened and then closed gives the credit-line object a dead connection, so
		// the refresh's query fails.
		lost.getConnection().close();
		Variables.mpCreditLine.setConnection(lost.getConnection());
		try {
			onEdt(() -> ((JButton) field(listing, "btnSearch")).doClick());
			awaitSearch(listing);
			assertEquals("Credit Lines cannot be shown", texts(listing, "wHeadText"));
		} finally {
			// The program's own connection is put back even if the check fails, so later tests
			// query through it.
			Variables.mpCreditLine.setConnection(Variables.as.getConnection());
		}
		assertSwingOnEdt();
	}

	/** The back-order total of lines with these extended DNP amounts, through the back-order control. */
	private static String backOrderTotal(String... dnps) {
		// Saves the shared back-order object, replaces it with a subclass that returns one line
		// per amount, runs the control's processing and reads its total. The original is put back
		// even if processing throws.
		MPDealerBackOrder orders = Variables.mpDealerBackOrder;
		Variables.mpDealerBackOrder = new MPDealerBackOrder() {
			@Override
			public List<MPBackOrder> getOrderList() {
				List<MPBackOrder> lines = new ArrayList<>();
				for (String dnp : dnps) {
					lines.add(new MPBackOrder("PO12345", "1000070101", "20250105", "WPR3013", "WIPER BLADE 20IN AERO", "2", dnp));
				}
				return lines;
			}
		};
		try {
			BackOrderRecordControl control = new BackOrderRecordControl();
			control.processBackOrderDetails();
			return control.getTotal();
		} finally {
			Variables.mpDealerBackOrder = orders;
		}
	}

	@Test
	void statusCodesShowTheirLabels() {
		// The test expects each known code to map to its label, and both "55" and "20 " with a
		// trailing space to give "-".
		assertEquals("Encoded Unserved Partial alloc Partial inv Allocated Picking Confirmed Invoiced - -",
				Stream.of("20", "22", "24", "27", "33", "44", "66", "77", "55", "20 ")
						.map(OrderStatusControls::decodeInvoiceStatus).collect(Collectors.joining(" ")));
	}

	private static void search(JInternalFrame window, String field, String text) {
		onEdt(() -> {
			((JTextComponent) field(window, field)).setText(text);
			((JButton) field(window, "btnSearch")).doClick();
		});
		// A search returns only once the worker has finished, so callers read the finished
		// results.
		awaitSearch(window);
	}

	/** Every window disables its search button until its worker is done. */
	private static void awaitSearch(JInternalFrame window) {
		waitFor("the search ends", () -> ((JButton) field(window, "btnSearch")).isEnabled());
	}

	private static String texts(JInternalFrame window, String... fields) {
		// Labels and text components are read by name on the event dispatch thread, trimmed and
		// joined with single spaces; an empty field still adds its separator.
		return onEdt(() -> {
			List<String> texts = new ArrayList<>();
			for (String name : fields) {
				Object component = field(window, name);
				texts.add((component instanceof JLabel ? ((JLabel) component).getText() : ((JTextComponent) component).getText()).trim());
			}
			return String.join(" ", texts);
		});
	}

	private static String figures(CreditLines window) {
		return texts(window, "txtCustName", "txtCustAdd", "txtCharge", "txtTerms", "txtVatCode", "txtVatreg", "txtLastInvoice",
				"txtCreditlimit", "txtOutsInv", "txtPoForinv", "txtTotalDed", "txtAvailCredit", "lblCreditRemarks");
	}

	private static String rows(JTable table) {
		// The model is read rather than the view, so the table's column order or sorting does not
		// change the string; null cells print as "null" and each cell is trimmed.
		return onEdt(() -> {
			List<List<String>> rows = new ArrayList<>();
			for (int row = 0; row < table.getModel().getRowCount(); row++) {
				List<String> cells = new ArrayList<>();
				for (int column = 0; column < table.getModel().getColumnCount(); column++) {
					cells.add(String.valueOf(table.getModel().getValueAt(row, column)).trim());
				}
				rows.add(cells);
			}
			return rows.toString();
		});
	}

	/**
	 * Saves through the window's Save button and the file chooser; returns the sheet's rows, eight
	 * columns from the first one given.
	 */
	private static String saved(JButton save, int first) throws Exception {
		File file = File.createTempFile("saved", ".xls");
		file.deleteOnExit();
		saveAs(save, file);
		// createTempFile leaves an empty file, so a nonzero length shows the export has started
		// writing.
		waitFor("the file is written", () -> file.length() > 0);
		Workbook book = Workbook.getWorkbook(file);
		Sheet sheet = book.getSheet(0);
		List<List<String>> rows = new ArrayList<>();
		// a header row, a blank row, then the table's rows
		for (int row = 2; row < sheet.getRows(); row++) {
			List<String> cells = new ArrayList<>();
			// first is 1 for the back-order sheet because it puts the customer number in column 0.
			for (int column = first; column < first + 8; column++) {
				cells.add(sheet.getCell(column, row).getContents().trim());
			}
			rows.add(cells);
		}
		book.close();
		return rows.toString();
	}
}
