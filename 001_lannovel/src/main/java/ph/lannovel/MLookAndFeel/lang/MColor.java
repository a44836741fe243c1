package ph.lannovel.MLookAndFeel.lang;

import java.awt.Color;

public class MColor {

	public static Color MGray = Color.GRAY;

	public static Color MRed = Color.RED;

}
