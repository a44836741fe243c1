package ph.lannovel.MLookAndFeel.lang;

import java.awt.Color;

/** Colours of the program's borders and lines. */
public class MColor {

	public static Color MGray = new Color(214, 214, 214);

	public static Color MRed = new Color(204, 31, 38);

}
