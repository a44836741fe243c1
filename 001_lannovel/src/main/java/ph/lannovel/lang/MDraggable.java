package ph.lannovel.lang;

import java.awt.Component;

public class MDraggable {

	public static void setComponent(Component c) {}

	public static void allowDragEvent(boolean allow) {}

}
