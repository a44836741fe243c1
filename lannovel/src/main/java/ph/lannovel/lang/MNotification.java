/*
 * Each call builds a packed, always-on-top window around a coloured label on the event dispatch
 * thread. It places the window above the highest notification still showing and starts a one-shot
 * five-second timer. The timer or a click ends it through close, which also drops it from the
 * shared list that later notifications use to find their place.
 */
package ph.lannovel.lang;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.MLookAndFeel.lang.MLookAndFeel;

/**
 * A short-lived notification: a small window above the bottom-right corner of the screen that
 * goes away after a few seconds. Clicking it closes it and runs its action, if it has one. Several
 * notifications stack upwards. May be called from any thread.
 */
public class MNotification {

	/**
	 * Used only on the event dispatch thread, by show's runnable, the click handler and the timer,
	 * so it needs no locking.
	 */
	private static final List<JWindow> showing = new ArrayList<JWindow>();

	public static void show(String message) {
		show(message, MLookAndFeel.partsColor, null);
	}

	public static void show(final String message, final Color color, final MFunction onClick) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				final JWindow window = new JWindow();
				final Timer timer = new Timer(5000, null);
				JLabel text = new JLabel(message);
				text.setOpaque(true);
				text.setBackground(color);
				text.setForeground(Color.WHITE);
				text.setFont(MFont.robotoLight(18));
				text.setBorder(BorderFactory.createEmptyBorder(14, 20, 14, 20));
				if (onClick != null) {
					text.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
				text.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						// Stops the timer first, so it does not close the window again after the
						// click has disposed it.
						timer.stop();
						close(window);
						if (onClick != null) {
							onClick.mfunction();
						}
					}
				});
				window.getContentPane().add(text);
				window.setAlwaysOnTop(true);
				window.pack();
				Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
				// Starts 20 px above the bottom of the usable screen and moves up to 10 px above
				// each window still shown: with one at y 700, the new window's bottom is at 690.
				int y = screen.y + screen.height - 20;
				for (JWindow other : showing) {
					y = Math.min(y, other.getY() - 10);
				}
				// The right edge sits 20 px in from the screen's right edge, and the bottom sits
				// at y.
				window.setLocation(screen.x + screen.width - window.getWidth() - 20, y - window.getHeight());
				showing.add(window);
				window.setVisible(true);
				timer.setRepeats(false);
				timer.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						close(window);
					}
				});
				timer.start();
			}
		});
	}

	private static void close(JWindow window) {
		showing.remove(window);
		window.dispose();
	}
}
