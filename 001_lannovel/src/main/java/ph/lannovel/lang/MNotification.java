package ph.lannovel.lang;

import java.awt.Color;

public class MNotification {

	public static void show(String message) {}

	public static void show(String message, Color color, MFunction onClick) {}

}
