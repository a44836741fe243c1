/*
 * Checks that Utilities turns yyyyMMdd strings into MM/dd/yyyy or MM/dd/yy (blank or "0" giving
 * ""), formats amount strings with grouping and two decimals, and upper-cases text typed into a
 * field.
 */
package ph.lannovel.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class UtilitiesTest {

	@Test
	void formatsAs400DatesAndAmountsAsShown() throws Exception {
		assertEquals("12/17/2026", Utilities.japanTimeASToStandart("20261217"));
		assertEquals("03/05/26", Utilities.japanTimeASToStandartTwoYear(" 20260305 "));
		assertEquals("", Utilities.japanTimeASToStandart("0"));
		assertEquals("", Utilities.japanTimeASToStandart("        "));

		assertEquals("95,000.00", Utilities.formatNumberWithComma("95000.0"));
		assertEquals("1,250.50", Utilities.formatNumberWithComma("   1250.5 "));
		assertEquals("10,000,000.00", Utilities.formatNumberWithComma(10000000f + ""));
		// Rounds to two places: −5000.005 becomes −5,000.01.
		assertEquals("-5,000.01", Utilities.formatNumberWithComma("-5000.005"));

		JTextField field = new JTextField();
		Utilities.toUpper(field);
		field.setText("dlr001");
		// A direct document insert is also upper-cased, so toUpper acts on the document, not only
		// on setText.
		field.getDocument().insertString(6, "ab", null);
		assertEquals("DLR001AB", field.getText());
	}

}
