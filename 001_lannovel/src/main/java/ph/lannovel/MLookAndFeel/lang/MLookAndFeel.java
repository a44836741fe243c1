package ph.lannovel.MLookAndFeel.lang;

import java.awt.Color;

public class MLookAndFeel {

	public static Color partsColor = Color.BLUE;

	public static void invokeTheme() {}

}
