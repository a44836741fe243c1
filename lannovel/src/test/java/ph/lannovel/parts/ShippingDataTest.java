/*
 * Drives the four shipping-data windows through ProgramDriver. Each test logs in, opens a window
 * with its MainWindow menu button, runs a search or fetch, and compares a table column and the
 * exported CSV lines with fixed values. It ends by checking that no Swing change happened off the
 * event thread. The helpers read private fields by name through reflection, so renaming a field in
 * a window breaks these tests.
 */
package ph.lannovel.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ph.lannovel.parts.ProgramDriver.assertSwingOnEdt;
import static ph.lannovel.parts.ProgramDriver.field;
import static ph.lannovel.parts.ProgramDriver.find;
import static ph.lannovel.parts.ProgramDriver.login;
import static ph.lannovel.parts.ProgramDriver.onEdt;
import static ph.lannovel.parts.ProgramDriver.opened;
import static ph.lannovel.parts.ProgramDriver.saveAs;
import static ph.lannovel.parts.ProgramDriver.waitFor;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.Test;

import ph.lannovel.parts.windows.ShippingData;
import ph.lannovel.parts.windows.ShippingDataList;
import ph.lannovel.parts.windows.ShippingDataReleaseList;
import ph.lannovel.parts.windows.ShippingDataUnreleased;
import ph.lannovel.swing.MPanel;

/** Shipping data by invoice, invoice range, invoice date range and unreleased. */
class ShippingDataTest {

	/**
	 * The first CSV line. Invoice and range exports append ",releaseDate" to it; the unreleased
	 * export uses it as it stands.
	 */
	static final String HEADER = "customerNumber,invoiceNumber,invoiceDate,allocationNumber,customerPo,partNumber,description,"
			+ "quantity,salesPrice,discount,lineAmount,salesVat";

	@Test
	void invoiceShowsHeaderAndLinesAndSavesThemAndAnotherDealersInvoiceIsUnknown() throws Exception {
		login("DLR001", "dlr001pw");
		ShippingData window = open("btnShippingData", ShippingData.class);
		search(window, "txtInvoiceNumber", "1000001");
		assertEquals(" Invoice Number: 1000001   (20240304)", text(window, "txtCustName"));
		assertEquals("Allocation#: AL50011    PO#: PO-24-0101    DLR001", text(window, "txtCustAdd"));
		assertEquals(Arrays.asList("A1100-00101", "A1200-00205", "B4500-01120"), column(field(window, "table"), 0));
		// Four lines: the header plus one line for each of the three table rows. In every expected
		// row, lineAmount is quantity × salesPrice − discount and salesVat is 12% of it. For
		// example, 10 × 350.00 − 175.00 = 3325.00 and 3325.00 × 0.12 = 399.00.
		assertEquals(Arrays.asList(HEADER + ",releaseDate",
				"DLR001,1000001,20240304,AL50011,PO-24-0101,A1100-00101,OIL FILTER,10,350.00,175.00,3325.00,399.00,20240305",
				"DLR001,1000001,20240304,AL50011,PO-24-0101,A1200-00205,AIR FILTER ELEMENT,4,980.00,0.00,3920.00,470.40,20240305",
				"DLR001,1000001,20240304,AL50011,PO-24-0101,B4500-01120,BRAKE PAD SET FRONT,2,2450.00,245.00,4655.00,558.60,20240305"),
				save(field(window, "btnSave"), 4));
		// Invoice 1000003 is DLR002's, as the admin test shows, so for DLR001 it counts as
		// unknown.
		search(window, "txtInvoiceNumber", "1000003");
		assertEquals("Invalid Invoice Number", text(window, "wHeadText"));
		assertSwingOnEdt();
	}

	@Test
	void invoiceRangePreviewsOnlyTheDealersLinesAndSavesThem() throws Exception {
		login("DLR001", "dlr001pw");
		ShippingDataList window = open("button_1", ShippingDataList.class);
		fetch(window, () -> {
			((JTextField) field(window, "fromInv")).setText("1000002");
			((JTextField) field(window, "toInv")).setText("1000004");
		});
		JTable table = field(window, "table");
		// The range 1000002–1000004 skips 1000003 because that invoice belongs to DLR002.
		assertEquals(Arrays.asList("1000002", "1000002", "1000004", "1000004", "1000004"), column(table, 1));
		// This window's save button is the first JButton found depth-first in panel_3. The export
		// has six lines: the header plus five rows.
		List<String> csv = save(find((MPanel) field(window, "panel_3"), JButton.class, b -> true), 6);
		assertEquals(HEADER + ",releaseDate", csv.get(0));
		// The trailing comma leaves releaseDate empty. This is the same V-BELT line that the
		// unreleased window lists.
		assertEquals("DLR001,1000004,20240306,AL50014,PO-24-0103,F1300-00510,V-BELT,3,760.00,0.00,2280.00,273.60,", csv.get(3));
		// Only fromInv changes, so toInv stays 1000004.
		fetch(window, () -> ((JTextField) field(window, "fromInv")).setText("1000005"));
		waitFor("the no-data message", () -> label(window, "No Data found!"));
		assertSwingOnEdt();
	}

	@Test
	void adminPreviewsAnotherDealersInvoiceDateRangeAndSavesIt() throws Exception {
		login("ADMINUSR", "admin01");
		ShippingDataReleaseList window = open("button_2", ShippingDataReleaseList.class);
		fetch(window, () -> {
			((JTextField) field(window, "txtUserName")).setText("DLR002");
			((JXDatePicker) field(window, "startDate")).setDate(date("20240305"));
			((JXDatePicker) field(window, "endDate")).setDate(date("20240306"));
		});
		// The admin typed DLR002 into txtUserName, so another dealer's invoices show.
		assertEquals(Arrays.asList("1000003", "1000003", "1000005", "1000005"), column(field(window, "table"), 1));
		List<String> csv = save(find((MPanel) field(window, "panel_3"), JButton.class, b -> true), 5);
		assertEquals(HEADER + ",releaseDate", csv.get(0));
		// 8 × 285.00 − 114.00 = 2166.00.
		assertEquals("DLR002,1000005,20240306,AL50015,D2-0312,C2200-00318,SPARK PLUG,8,285.00,114.00,2166.00,259.92,20240307",
				csv.get(4));
		assertSwingOnEdt();
	}

	@Test
	void unreleasedShowsOnlyTheDateLinesNotYetReleased() throws Exception {
		login("DLR001", "dlr001pw");
		ShippingDataUnreleased window = open("button_3", ShippingDataUnreleased.class);
		// This window has no text field to search by, so search gets null and only presses View.
		onEdt(() -> ((JXDatePicker) field(window, "invoiceDate")).setDate(date("20240306")));
		search(window, null, null);
		assertEquals(Arrays.asList("F1300-00510", "A1300-00722", "G2100-00019"), column(field(window, "table"), 0));
		// This export has no releaseDate column.
		assertEquals(Arrays.asList(HEADER, "DLR001,1000004,20240306,AL50014,PO-24-0103,F1300-00510,V-BELT,3,760.00,0.00,2280.00,273.60",
				"DLR001,1000004,20240306,AL50014,PO-24-0103,A1300-00722,CABIN FILTER,5,820.00,41.00,4059.00,487.08",
				"DLR001,1000004,20240306,AL50014,PO-24-0103,G2100-00019,RADIATOR CAP,2,390.00,0.00,780.00,93.60"),
				save(field(window, "btnSave"), 4));
		onEdt(() -> ((JXDatePicker) field(window, "invoiceDate")).setDate(date("20240305")));
		search(window, null, null);
		assertEquals("Invalid Invoice Number", text(window, "wHeadText"));
		assertSwingOnEdt();
	}

	/** Opens the window with its menu button as the user does. */
	static <T extends JInternalFrame> T open(String menuButton, Class<T> type) {
		// Reads MainWindow's static button field; opened clicks it on the EDT and returns the
		// newly added frame.
		return opened(type, () -> ((JButton) field(MainWindow.class, menuButton)).doClick());
	}

	/** Types into the search field (if any), presses View and waits until the search is done. */
	static void search(JInternalFrame window, String field, String value) {
		JButton view = field(window, "btnSearch");
		onEdt(() -> {
			// A null field name skips typing.
			if (field != null) {
				((JTextField) field(window, field)).setText(value);
			}
			view.doClick();
		});
		// The search counts as done only when View is enabled again and the progress bar is
		// hidden. The condition is polled on the EDT every 50 ms for up to 20 s.
		waitFor("the search ends", () -> view.isEnabled() && !((java.awt.Component) field(window, "progressBar")).isVisible());
	}

	/** Fills the action pane, presses Fetch and waits until the fetch is done. */
	static void fetch(JInternalFrame window, Runnable fill) {
		// btnNewButton is the window's Fetch button.
		JButton fetch = field(window, "btnNewButton");
		onEdt(() -> {
			fill.run();
			fetch.doClick();
		});
		waitFor("the fetch ends", fetch::isEnabled);
	}

	/** Presses the save button, saves to a new file in the chooser and returns the file's lines. */
	static List<String> save(JButton button, int lines) throws Exception {
		// A fresh temporary directory on each call means no earlier export can satisfy the exists
		// check.
		File file = new File(Files.createTempDirectory("shipping").toFile(), "export.csv");
		saveAs(button, file);
		waitFor("the CSV is written", () -> {
			try {
				// The line count must match because the file may still be being written after the
				// chooser closes. A read error during writing counts as not yet done.
				return file.exists() && Files.readAllLines(file.toPath()).size() == lines;
			} catch (Exception e) {
				return false;
			}
		});
		return Files.readAllLines(file.toPath());
	}

	static List<String> column(JTable table, int column) {
		return onEdt(() -> {
			List<String> values = new ArrayList<>();
			for (int row = 0; row < table.getRowCount(); row++) {
				// String.valueOf turns an empty (null) cell into "null".
				values.add(String.valueOf(table.getValueAt(row, column)));
			}
			return values;
		});
	}

	static String text(JInternalFrame window, String label) {
		return onEdt(() -> ((JLabel) field(window, label)).getText());
	}

	static boolean label(JInternalFrame window, String text) {
		// No onEdt here, because it is only called inside waitFor, which already runs on the EDT.
		return find(window, JLabel.class, l -> text.equals(l.getText())) != null;
	}

	static Date date(String yyyyMMdd) {
		// BASIC_ISO_DATE parses yyyyMMdd. The resulting Date is local midnight of that day in the
		// system default zone.
		return Date.from(LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
