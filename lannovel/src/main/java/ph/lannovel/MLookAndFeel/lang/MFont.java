package ph.lannovel.MLookAndFeel.lang;

import java.awt.Font;

/**
 * The program's fonts by family name. The families are not shipped; where one is not installed,
 * Java falls back to its default font.
 */
public class MFont {

	public static Font robotoThin(int size) {
		return new Font("Roboto Thin", Font.PLAIN, size);
	}

	public static Font robotoLight(int size) {
		return new Font("Roboto Light", Font.PLAIN, size);
	}

	public static Font robotoLight() {
		return robotoLight(13);
	}

	public static Font robotoRegular(int size) {
		return new Font("Roboto", Font.PLAIN, size);
	}

	public static Font segoeUI(int size) {
		return new Font("Segoe UI", Font.PLAIN, size);
	}

}
