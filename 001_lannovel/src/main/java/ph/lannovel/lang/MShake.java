package ph.lannovel.lang;

import java.awt.Component;

public class MShake {

	public static void shakeComponent(Component c) {}

}
