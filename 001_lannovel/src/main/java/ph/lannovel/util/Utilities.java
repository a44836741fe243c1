package ph.lannovel.util;

import javax.swing.JTextField;

public class Utilities {

	public static void toUpper(JTextField field) {}

	public static String japanTimeASToStandart(String asDate) {
		throw new UnsupportedOperationException("skeleton");
	}

	public static String japanTimeASToStandartTwoYear(String asDate) {
		throw new UnsupportedOperationException("skeleton");
	}

	public static String formatNumberWithComma(String number) {
		throw new UnsupportedOperationException("skeleton");
	}

}
