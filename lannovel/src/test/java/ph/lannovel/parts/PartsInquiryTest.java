/*
 * Checks the parts inquiry windows for a dealer, the CRS user and DEVUSER, the multi-part inquiry
 * table, and the ETA calculation that allocates back orders to incoming purchase lines. A search
 * fills txtPartNo and clicks btnSearch, then polls until that button is enabled again. Inputs that
 * end in a modal message go through searchWithDialog, which queues the click so dismissDialog can
 * answer. eta9009 inserts or deletes an extra part with three shipments and four back orders
 * directly in the database, so spill-over across shipments can be checked; both callers remove it
 * in finally blocks. Results are compared as joined field texts or as table-model rows rendered as
 * strings.
 */
package ph.lannovel.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ph.lannovel.parts.ProgramDriver.assertSwingOnEdt;
import static ph.lannovel.parts.ProgramDriver.dismissDialog;
import static ph.lannovel.parts.ProgramDriver.field;
import static ph.lannovel.parts.ProgramDriver.login;
import static ph.lannovel.parts.ProgramDriver.notification;
import static ph.lannovel.parts.ProgramDriver.onEdt;
import static ph.lannovel.parts.ProgramDriver.opened;
import static ph.lannovel.parts.ProgramDriver.waitFor;
import static ph.lannovel.parts.ProgramDriver.waitIdle;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import ph.lannovel.MLookAndFeel.swing.MPicturePane;
import ph.lannovel.parts.utils.EtaCalculator;
import ph.lannovel.parts.windows.inquiry.CRSInquire;
import ph.lannovel.parts.windows.inquiry.InternalPartsInquire;
import ph.lannovel.parts.windows.inquiry.MultiInquire;
import ph.lannovel.parts.windows.inquiry.PartsInquire;
import standin.StandInDatabase;

/**
 * Sample parts of the stand-in: FLT1001 in stock (one purchase line of 50 due 01/15/2025);
 * PAD2002 none on hand, back orders 4 (DLR002), 7 (DLR001), 6 (DLR002) against purchase lines of
 * 10 due 01/15/2025 and 5 due 03/01/2025; WPR3003 superseded by WPR3013.
 */
class PartsInquiryTest {

	@Test
	void dealerPartsInquiryShowsPartShipmentsOwnBackOrdersAndSupersession() throws Exception {
		login("DLR001", "dlr001pw");
		PartsInquire inquiry = opened(PartsInquire.class, () -> MainWindow.btnPartsInquire.doClick());
		waitFor("the welcome shows", () -> text(inquiry, "wHeadText").startsWith("Howdy!"));
		// A blank of one space counts as empty, and an unknown part gets its own message; each
		// answer is a modal dialog.
		assertEquals("Enter a Part's Item Number to continue", searchWithDialog(inquiry, " "));
		assertEquals("Part's Item Number not valid", searchWithDialog(inquiry, "NOSUCH"));
		waitFor("the invalid state shows", () -> text(inquiry, "wHeadText").equals("Invalid Part Number"));

		search(inquiry, "PAD2002");
		// A dealer sees YES or NO flags: PAD2002 has nothing on hand but is on back order and on
		// order.
		assertEquals("FRONT BRAKE PAD SET NO YES NO YES 2,850.00 B2 2,280.00", texts(inquiry, "superDescription", "txtOnHand",
				"txtBackOrder", "txtUnderRec", "txtOnOrder", "txtSRP", "txtICC", "txtDNP"));
		assertEquals("[[1, P240288, 01/15/2025, 10.0], [2, P240310, 03/01/2025, 5.0]]", rows(inquiry, "tblMmpcShipment"));
		JTabbedPane tabs = field(inquiry, "tabbedPane");
		// Single clicks on the back-order and on-order fields switch the tabbed pane to the
		// matching tab.
		onEdt(() -> click(field(inquiry, "txtBackOrder"), 1));
		assertEquals("Back Order", onEdt(() -> tabs.getTitleAt(tabs.getSelectedIndex())));
		onEdt(() -> click(field(inquiry, "txtOnOrder"), 1));
		assertEquals("Shipments's ETA", onEdt(() -> tabs.getTitleAt(tabs.getSelectedIndex())));
		// only his own back order, after DLR002's 4 of the first shipment: 7 overflow into the second
		assertEquals("[[2, 11/05/2024, DLR001, DLR001-PO-1120, 7.00, 03/01/2025]]", rows(inquiry, "tblBackOrder"));
		// The supersession button stays hidden for a part with no replacement.
		assertFalse(onEdt(() -> ((JButton) field(inquiry, "alternateBut")).isVisible()));
		// his 10 use up the shipments of 3 and 4; DLR002's 25 runs past the last one, and so do the rows after it
		eta9009(true);
		try {
			search(inquiry, "ETA9009");
			// With shipments of 3, 4 and 20, DLR001's 10 reaches 10, past 7, and lands in the
			// third; DLR002's 25 reaches 35, past 27, so DLR001's later 1 is TBD. Only DLR001's
			// rows 1 and 3 are shown.
			assertEquals("[[1, 11/01/2024, DLR001, DLR001-PO-9001, 10.00, 03/10/2025], [3, 11/03/2024, DLR001, DLR001-PO-9003, 1.00, TBD]]",
					rows(inquiry, "tblBackOrder"));
		} finally {
			eta9009(false);
		}

		search(inquiry, "FLT1001");
		assertEquals("OIL FILTER YES NO YES YES", texts(inquiry, "superDescription", "txtOnHand", "txtBackOrder", "txtUnderRec", "txtOnOrder"));
		assertEquals("[]", rows(inquiry, "tblBackOrder"));
		MPicturePane photos = field(inquiry, "picHolder");
		// The photos load after the search ends, so the picture list is polled until it holds two.
		waitFor("its two photos show", () -> ((List<?>) field(photos, "pictures")).size() == 2);

		search(inquiry, "WPR3003");
		assertTrue(onEdt(() -> ((JButton) field(inquiry, "alternateBut")).isVisible()));
		JLabel notice = notification("Supersession Part was Detected");
		// The returned notice label is clicked, which opens a second PartsInquire that searches
		// the superseding part.
		PartsInquire related = opened(PartsInquire.class, () -> click(notice, 1));
		waitFor("the related part's inquiry runs", () -> text(related, "superDescription").equals("WIPER BLADE 20IN AERO"));

		// the internal inquiry is DEVUSER's only
		int internals = onEdt(() -> frames(InternalPartsInquire.class).size());
		// A double click on the title opens the internal inquiry only for DEVUSER, so for DLR001
		// the count of visible internal frames stays the same.
		onEdt(() -> click(field(inquiry, "lblTitle"), 2));
		assertEquals(internals, onEdt(() -> frames(InternalPartsInquire.class).size()));
		assertSwingOnEdt();
	}

	@Test
	void crsPartsInquiryFromTheMenuShowsTheModel() throws Exception {
		login("CRSPINQ", "crspinq1");
		CRSInquire inquiry = opened(CRSInquire.class, () -> MainWindow.btnPartsInquire.doClick());
		// The CRS window words its message with "Parts" rather than "Part's", and an empty string
		// triggers it.
		assertEquals("Enter a Parts Item Number to continue", searchWithDialog(inquiry, ""));
		search(inquiry, "PAD2002");
		assertEquals("FRONT BRAKE PAD SET NO YES NO YES PICKUP 2.4 2,850.00 B2 2,280.00", texts(inquiry, "superDescription",
				"txtOnHand", "txtBackOrder", "txtUnderRec", "txtOnOrder", "txtModelCode", "txtSRP", "txtICC", "txtDNP"));
		// The CRS view lists every dealer's back order, with no ETA column.
		assertEquals("[[1, 11/01/2024, DLR002, DLR002-PO-0931, 4.00], [2, 11/05/2024, DLR001, DLR001-PO-1120, 7.00],"
				+ " [3, 11/10/2024, DLR002, DLR002-PO-0950, 6.00]]", rows(inquiry, "tblBackOrder"));
		assertEquals("[[1, P240288, 01/15/2025, 10.0], [2, P240310, 03/01/2025, 5.0]]", rows(inquiry, "tblMmpcShipment"));
		assertSwingOnEdt();
	}

	@Test
	void devUserDoubleClickOpensTheInternalInquiryWithQuantities() throws Exception {
		login("DEVUSER", "devuser1");
		PartsInquire inquiry = opened(PartsInquire.class, () -> MainWindow.btnPartsInquire.doClick());
		InternalPartsInquire internal = opened(InternalPartsInquire.class, () -> click(field(inquiry, "lblTitle"), 2));
		search(internal, "FLT1001");
		// The internal inquiry shows numeric quantities where the dealer view shows YES or NO.
		assertEquals("OIL FILTER 25 0 10 50 SEDAN 1.5 450.00 A1 360.00", texts(internal, "superDescription", "txtOnHand",
				"txtBackOrder", "txtUnderRec", "txtOnOrder", "txtModelCode", "txtSRP", "txtICC", "txtDNP"));
		assertEquals("[[1, P240288, 01/15/2025, 50.0]]", rows(internal, "tblMmpcShipment"));
		assertSwingOnEdt();
	}

	@Test
	void multiPartsInquiryFillsPastedAndTypedRows() throws Exception {
		login("DLR001", "dlr001pw");
		MultiInquire multi = opened(MultiInquire.class, () -> MainWindow.buttonActionPerformed(null));
		JTable table = field(multi, "table");
		onEdt(() -> {
			// The clipboard mixes \r\n and a trailing \n, yet smart paste yields exactly rows 0
			// and 1, since Add then makes the third row at index 2.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("FLT1001\r\nPAD2002\n"), null);
			((JButton) field(multi, "btnSmartPaste")).doClick();
			((JButton) field(multi, "btnNewButton_1")).doClick();
			table.setValueAt("WPR3013", 2, 1);
			table.setValueAt("2", 2, 2);
			// Clicking the row-0 button in column 3 looks up only that row, so row 1 stays empty.
			table.editCellAt(0, 3);
			((JButton) table.getEditorComponent()).doClick();
		});
		// A non-null column 9 is taken as the sign that the row's lookup has finished.
		waitFor("row 1 is filled", () -> table.getValueAt(0, 9) != null);
		assertEquals("[OIL FILTER, 450.00, A1, YES, YES, 01/15/2025]", cells(table, 0));
		assertEquals(null, table.getValueAt(1, 4));

		onEdt(() -> ((JButton) field(multi, "btnNewButton")).doClick());
		waitFor("every row is filled", () -> table.getValueAt(1, 9) != null && table.getValueAt(2, 9) != null);
		// PAD2002's back orders, 4 + 7 + 6 = 17, exceed its shipments of 10 + 5 = 15, so new
		// demand gets TBD.
		assertEquals("[FRONT BRAKE PAD SET, 2,850.00, B2, NO, NO, TBD]", cells(table, 1));
		assertEquals("[WIPER BLADE 20IN AERO, 820.00, C1, YES, NO, TBD]", cells(table, 2));
		// a resize keeps the Add button and the 389 px wide tool panel (Search All at x 257)
		onEdt(() -> multi.setSize(1000, 700));
		assertEquals("java.awt.Rectangle[x=0,y=0,width=35,height=35] 389", onEdt(() -> ((JButton) field(multi, "btnNewButton_1")).getBounds()
				+ " " + ((JComponent) field(multi, "panel")).getWidth()));

		onEdt(() -> ((JButton) field(multi, "btnNewButton_1")).doClick());
		// The empty fourth row raises a modal dialog, so its click is queued with invokeLater for
		// dismissDialog to answer.
		SwingUtilities.invokeLater(() -> {
			table.editCellAt(3, 3);
			((JButton) table.getEditorComponent()).doClick();
		});
		assertEquals("Enter a Parts Item Number to continue", dismissDialog());
		// Select All has no member name, so it is found by its tooltip.
		JButton selectAll = ProgramDriver.find(multi, JButton.class, b -> "Select All".equals(b.getToolTipText()));
		onEdt(() -> {
			selectAll.doClick();
			((JButton) field(multi, "btnRemove")).doClick();
		});
		assertEquals(0, table.getRowCount());
		// a row removed while its lookup runs: the row that moves up into its place stays as it was
		onEdt(() -> {
			((JButton) field(multi, "btnSmartPaste")).doClick();
			table.editCellAt(0, 3);
			((JButton) table.getEditorComponent()).doClick();
			// Ticking column 0 marks row 0 for removal while its lookup is still running.
			table.setValueAt(true, 0, 0);
			((JButton) field(multi, "btnRemove")).doClick();
		});
		waitIdle();
		// PAD2002 has moved up to row 0 and its result cells stay null, so the finished FLT1001
		// lookup wrote nothing into the wrong row.
		assertEquals("PAD2002 [null, null, null, null, null, null]", table.getValueAt(0, 1) + " " + cells(table, 0));
		assertSwingOnEdt();
	}

	@Test
	void etaAllocatesBackOrdersToShipmentsInArrivalOrder() throws Exception {
		// a dealer's back order gets the ETA of the shipment its running total falls in
		login("DLR002", "dlr002pw");
		// DLR002's first back order of 4 falls within the first shipment of 10.
		assertEquals("01/15/2025", new EtaCalculator("PAD2002", "DLR002-PO-0931").calculateOrderEta());
		login("DLR001", "dlr001pw");
		assertEquals("03/01/2025", new EtaCalculator("PAD2002", "DLR001-PO-1120").calculateOrderEta());
		// one back order larger than the first two shipments gets the third one's ETA
		eta9009(true);
		try {
			// The 10 back ordered reaches a running total of 10, past the 3 + 4 = 7 of the first
			// two shipments, so it gets the third shipment's 03/10/2025.
			assertEquals("03/10/2025", new EtaCalculator("ETA9009", "DLR001-PO-9001").calculateOrderEta());
		} finally {
			eta9009(false);
		}
		// new demand after all back orders: within the shipments, or TBD past the last one
		assertEquals("01/15/2025", new EtaCalculator("FLT1001", 50).calculateEta());
		assertEquals("TBD", new EtaCalculator("FLT1001", 51).calculateEta());
		// PAD2002's 17 back ordered already use up its 15 incoming, so even 1 more is TBD.
		assertEquals("TBD", new EtaCalculator("PAD2002", 1).calculateEta());
	}

	/**
	 * Adds part ETA9009 to the stand-in, or removes it: purchase lines of 3, 4 and 20 due 01/10,
	 * 02/10 and 03/10/2025; back orders 10 (DLR001), 25 (DLR002), 1 (DLR001), 2 (DLR002).
	 */
	private static void eta9009(boolean add) throws SQLException {
		// The inserts fill MITMASL01, OPRBAS and MPLINE by column position, while OOLINE names its
		// columns. Each delete keys on that table's item-number column, so the deletes undo the
		// inserts.
		String[] sql = add ? new String[] { "INSERT INTO MVXBINT.MITMASL01 VALUES ('ETA9009', 'TIMING BELT', 1200.00, 'D1', 'SEDAN 1.5')",
				"INSERT INTO MVXBDTALIV.OPRBAS VALUES ('DNP', 'ETA9009', 960.00)",
				"INSERT INTO MVXBDTALIV.MPLINE VALUES ('P250110', 1, 'ETA9009', 3, 0, 20250110, '20'),"
						+ " ('P250210', 1, 'ETA9009', 4, 0, 20250210, '20'), ('P250310', 1, 'ETA9009', 20, 0, 20250310, '20')",
				"INSERT INTO MVXBDTALIV.OOLINE (OBORNO, OBPONR, OBITNO, OBCUNO, OBCUOR, OBRGDT, OBRNQT, OBORST) VALUES"
						+ " ('1000901', 1, 'ETA9009', 'DLR001', 'DLR001-PO-9001', 20241101, 10, '22'),"
						+ " ('1000902', 1, 'ETA9009', 'DLR002', 'DLR002-PO-9002', 20241102, 25, '22'),"
						+ " ('1000903', 1, 'ETA9009', 'DLR001', 'DLR001-PO-9003', 20241103, 1, '22'),"
						+ " ('1000904', 1, 'ETA9009', 'DLR002', 'DLR002-PO-9004', 20241104, 2, '22')" }
				: new String[] { "DELETE FROM MVXBINT.MITMASL01 WHERE MMITNO = 'ETA9009'", "DELETE FROM MVXBDTALIV.OPRBAS WHERE ODITNO = 'ETA9009'",
						"DELETE FROM MVXBDTALIV.MPLINE WHERE IBITNO = 'ETA9009'", "DELETE FROM MVXBDTALIV.OOLINE WHERE OBITNO = 'ETA9009'" };
		// The statements run in order on a connection opened for this call and closed by
		// try-with-resources.
		try (Connection connection = StandInDatabase.open(); Statement statement = connection.createStatement()) {
			for (String line : sql) {
				statement.execute(line);
			}
		}
	}

	private static <T extends JInternalFrame> List<T> frames(Class<T> type) {
		List<T> frames = new ArrayList<>();
		for (JInternalFrame frame : MainWindow.desktopPane.getAllFrames()) {
			// Only visible frames count, so hidden ones left on the desktop do not change the
			// totals.
			if (type.isInstance(frame) && frame.isVisible()) {
				frames.add(type.cast(frame));
			}
		}
		return frames;
	}

	private static void click(JComponent label, int count) {
		// A MOUSE_CLICKED event at (5,5) with the given click count goes straight to the
		// component, so listeners that check getClickCount see 1 or 2 without real presses.
		label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, count, false));
	}

	private static void search(JInternalFrame inquiry, String partNumber) {
		JButton search = field(inquiry, "btnSearch");
		onEdt(() -> {
			((JTextComponent) field(inquiry, "txtPartNo")).setText(partNumber);
			search.doClick();
		});
		// Each window disables its search button until its worker is done, so an enabled button
		// marks the inquiry's end.
		waitFor("the inquiry of " + partNumber + " ends", search::isEnabled);
	}

	private static String searchWithDialog(JInternalFrame inquiry, String partNumber) {
		onEdt(() -> ((JTextComponent) field(inquiry, "txtPartNo")).setText(partNumber));
		// The search is queued with invokeLater because a bad part number raises a modal dialog
		// that dismissDialog must answer from this thread.
		SwingUtilities.invokeLater(() -> ((JButton) field(inquiry, "btnSearch")).doClick());
		String message = dismissDialog();
		waitFor("the inquiry ends", ((JButton) field(inquiry, "btnSearch"))::isEnabled);
		return message;
	}

	private static String text(JInternalFrame inquiry, String name) {
		Object component = field(inquiry, name);
		return component instanceof JLabel ? ((JLabel) component).getText() : ((JTextComponent) component).getText();
	}

	private static String texts(JInternalFrame inquiry, String... names) {
		List<String> texts = new ArrayList<>();
		for (String name : names) {
			texts.add(text(inquiry, name));
		}
		return String.join(" ", texts);
	}

	private static String rows(JInternalFrame inquiry, String table) {
		// Only the model is fetched on the event dispatch thread. Its values keep their types, so
		// shipment quantities print as 10.0.
		TableModel model = onEdt(() -> ((JTable) field(inquiry, table)).getModel());
		List<List<Object>> rows = new ArrayList<>();
		for (int row = 0; row < model.getRowCount(); row++) {
			Object[] cells = new Object[model.getColumnCount()];
			for (int column = 0; column < cells.length; column++) {
				cells[column] = model.getValueAt(row, column);
			}
			rows.add(Arrays.asList(cells));
		}
		return rows.toString();
	}

	/** Description, SRP, ICC, On-Hand, Under Rec and ETA of a Multi-Parts Inquiry row. */
	private static String cells(JTable table, int row) {
		return onEdt(() -> Arrays.asList(table.getValueAt(row, 4), table.getValueAt(row, 5), table.getValueAt(row, 6),
				table.getValueAt(row, 7), table.getValueAt(row, 8), table.getValueAt(row, 9)).toString());
	}
}
