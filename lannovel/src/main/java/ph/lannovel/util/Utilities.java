package ph.lannovel.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class Utilities {

	/**
	 * Whatever is typed or pasted into the field, and whatever setText puts there, ends up in
	 * upper case.
	 */
	public static void toUpper(JTextField field) {
		((AbstractDocument) field.getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
				super.insertString(fb, offset, text == null ? null : text.toUpperCase(), attr);
			}

			@Override
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
				super.replace(fb, offset, length, text == null ? null : text.toUpperCase(), attrs);
			}
		});
	}

	/** AS/400 date yyyyMMdd, e.g. "20261217", shown as "12/17/2026". */
	public static String japanTimeASToStandart(String asDate) {
		return asDate(asDate, "MM/dd/yyyy");
	}

	/** AS/400 date yyyyMMdd, e.g. "20261217", shown as "12/17/26". */
	public static String japanTimeASToStandartTwoYear(String asDate) {
		return asDate(asDate, "MM/dd/yy");
	}

	/**
	 * Numeric text such as "95000.0", "1.0E7" (a float turned into text) or " 1250.5 " becomes
	 * "95,000.00", "10,000,000.00", "1,250.50". Text that is not a number is given back trimmed.
	 */
	public static String formatNumberWithComma(String number) {
		String text = number == null ? "" : number.trim();
		try {
			DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
			format.setRoundingMode(RoundingMode.HALF_UP);
			return format.format(new BigDecimal(text));
		} catch (NumberFormatException e) {
			return text;
		}
	}

	// A blank or zero date column means no date and shows as empty text; anything that is not a
	// yyyyMMdd date is shown as it came.
	private static String asDate(String asDate, String pattern) {
		String text = asDate == null ? "" : asDate.trim();
		if (text.replace("0", "").isEmpty()) {
			return "";
		}
		try {
			return LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE).format(DateTimeFormatter.ofPattern(pattern));
		} catch (DateTimeParseException e) {
			return text;
		}
	}

}
