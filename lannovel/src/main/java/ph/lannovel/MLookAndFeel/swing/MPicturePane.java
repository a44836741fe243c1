/*
 * Keeps a list of photos and an index into it. setPicture swaps in a copy of the list on the event
 * dispatch thread and goes back to the first photo. A click moves the index on and wraps at the
 * end, and paintComponent draws the photo at the index, scaled to fit.
 */
package ph.lannovel.MLookAndFeel.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows a part's photos one at a time, scaled to fit and centred. A click shows the next one;
 * with several photos the corner tells which one of how many shows. May be filled from any thread.
 */
public class MPicturePane extends JPanel {

	/**
	 * Replaced as a whole by setPicture, never changed in place, and read only on the event
	 * dispatch thread.
	 */
	private List<ImageIcon> pictures = new ArrayList<ImageIcon>();
	private int current;

	public MPicturePane() {
		setOpaque(false);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!pictures.isEmpty()) {
					// Wraps around: with 3 photos, index 2 goes back to 0.
					current = (current + 1) % pictures.size();
					repaint();
				}
			}
		});
	}

	public void reset() {
		setPicture(new ArrayList<ImageIcon>());
	}

	public void setPicture(final List<ImageIcon> pictures) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Takes a copy, so later changes to the caller's list do not reach the pane.
				MPicturePane.this.pictures = new ArrayList<ImageIcon>(pictures);
				current = 0;
				repaint();
			}
		});
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (pictures.isEmpty()) {
			return;
		}
		ImageIcon picture = pictures.get(current);
		int w = picture.getIconWidth(), h = picture.getIconHeight();
		// A size of 0 or less, as from an image that did not load, draws nothing and also avoids
		// dividing by zero below.
		if (w <= 0 || h <= 0) {
			return;
		}
		// The smaller ratio keeps the shape: a 400x200 photo in a 200x200 pane scales by 0.5 to
		// 200x100 and is drawn at y 50.
		double scale = Math.min((double) getWidth() / w, (double) getHeight() / h);
		int sw = (int) (w * scale), sh = (int) (h * scale);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.drawImage(picture.getImage(), (getWidth() - sw) / 2, (getHeight() - sh) / 2, sw, sh, this);
		if (pictures.size() > 1) {
			String count = (current + 1) + " / " + pictures.size();
			g2.setColor(Color.GRAY);
			g2.drawString(count, getWidth() - g2.getFontMetrics().stringWidth(count) - 6, getHeight() - 6);
		}
		g2.dispose();
	}
}
