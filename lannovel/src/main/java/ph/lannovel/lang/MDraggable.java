package ph.lannovel.lang;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Lets a window (the main JFrame or an internal frame) be moved by dragging its body with the
 * mouse. One switch turns dragging off for all of them, e.g. in full screen or maximized.
 */
public class MDraggable {

	private static boolean allowed = true;

	public static void setComponent(final Component c) {
		MouseAdapter drag = new MouseAdapter() {
			Point grab, origin;

			@Override
			public void mousePressed(MouseEvent e) {
				// A press on a frame's border is left to the frame for resizing.
				Insets border = c instanceof Container ? ((Container) c).getInsets() : new Insets(0, 0, 0, 0);
				boolean inside = e.getX() >= border.left && e.getY() >= border.top
						&& e.getX() < c.getWidth() - border.right && e.getY() < c.getHeight() - border.bottom;
				grab = allowed && inside ? e.getLocationOnScreen() : null;
				origin = c.getLocation();
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				if (grab != null && allowed) {
					Point now = e.getLocationOnScreen();
					c.setLocation(origin.x + now.x - grab.x, origin.y + now.y - grab.y);
				}
			}
		};
		c.addMouseListener(drag);
		c.addMouseMotionListener(drag);
	}

	public static void allowDragEvent(boolean allow) {
		allowed = allow;
	}
}
