package ph.lannovel.lang;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Timer;

/**
 * Shakes a component sideways (e.g. the login frame after a refused login) and puts it back where
 * it was.
 */
public class MShake {

	private static final int[] OFFSETS = { 12, -12, 9, -9, 6, -6, 3, -3, 0 };
	private static final Set<Component> shaking = new HashSet<Component>();

	public static void shakeComponent(final Component c) {
		// A second shake while one runs would take the shaken spot as the place to return to.
		if (!shaking.add(c)) {
			return;
		}
		final int x = c.getX();
		final Timer timer = new Timer(30, null);
		timer.addActionListener(new ActionListener() {
			int tick;

			public void actionPerformed(ActionEvent e) {
				c.setLocation(x + OFFSETS[tick++], c.getY());
				if (tick == OFFSETS.length) {
					timer.stop();
					shaking.remove(c);
				}
			}
		});
		timer.start();
	}
}
