package ph.lannovel.MLookAndFeel.lang;

import java.awt.Font;

public class MFont {

	public static Font robotoThin(int size) {
		throw new UnsupportedOperationException("skeleton");
	}

	public static Font robotoLight(int size) {
		throw new UnsupportedOperationException("skeleton");
	}

	public static Font robotoLight() {
		throw new UnsupportedOperationException("skeleton");
	}

	public static Font robotoRegular(int size) {
		throw new UnsupportedOperationException("skeleton");
	}

	public static Font segoeUI(int size) {
		throw new UnsupportedOperationException("skeleton");
	}

}
