package ph.lannovel.lang;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Slides a component sideways on a Swing timer. An entrance makes the component visible at the
 * container's right edge (or, with the flag, left of the container) and eases it to its x; an
 * exit slides it off that edge, hides it and puts it back at its x. Calls may come from any
 * thread; the work is done on the event dispatch thread. A new slide of a component replaces the
 * one still pending or running on it, and lands where the first one would have.
 */
public class MSlide {

	private static final String RUNNING = "MSlide.running", HOME = "MSlide.home";
	private final JComponent target;
	private final JComponent container;
	private final boolean fromLeft;

	public MSlide(JComponent target, JComponent container) {
		this(target, container, false);
	}

	public MSlide(JComponent target, JComponent container, boolean fromLeft) {
		this.target = target;
		this.container = container;
		this.fromLeft = fromLeft;
	}

	public void executeEntrance(int delay) {
		schedule(delay, null, true);
	}

	public void executeEntrance(int delay, int targetX) {
		schedule(delay, targetX, true);
	}

	public void executeExit(int delay) {
		schedule(delay, null, false);
	}

	private void schedule(final int delay, final Integer targetX, final boolean entrance) {
		Runnable plan = new Runnable() {
			public void run() {
				// A slide still pending or running keeps the x it was heading home to.
				Timer running = (Timer) target.getClientProperty(RUNNING);
				if (running != null) {
					running.stop();
				} else {
					target.putClientProperty(HOME, targetX != null ? targetX : target.getX());
				}
				final int home = (Integer) target.getClientProperty(HOME);
				final Timer timer = new Timer(15, null);
				ActionListener step = new ActionListener() {
					boolean started;

					public void actionPerformed(ActionEvent e) {
						int edge = edge();
						if (!started) {
							started = true;
							if (entrance) {
								target.setLocation(edge, target.getY());
								target.setVisible(true);
							}
							return;
						}
						int x = target.getX();
						if (entrance) {
							// Eases in: a fifth of the remaining way each tick.
							int move = (home - x) / 5;
							x = move == 0 ? home : x + move;
						} else {
							x += fromLeft ? Math.min(-1, (edge - home) / 8) : Math.max(1, (edge - home) / 8);
						}
						target.setLocation(x, target.getY());
						if (entrance ? x == home : (fromLeft ? x <= edge : x >= edge)) {
							timer.stop();
							target.putClientProperty(RUNNING, null);
							if (!entrance) {
								target.setVisible(false);
								target.setLocation(home, target.getY());
							}
						}
					}
				};
				timer.addActionListener(step);
				target.putClientProperty(RUNNING, timer);
				timer.setInitialDelay(Math.max(delay, 0));
				if (delay <= 0) {
					// Starts at once, so the component shows before the caller goes on.
					step.actionPerformed(null);
				}
				timer.start();
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			plan.run();
		} else {
			SwingUtilities.invokeLater(plan);
		}
	}

	/** The x, in the target's parent, just off the container's right (or left) edge. */
	private int edge() {
		Container stage = container != null ? container : target.getParent();
		if (stage == null || target.getParent() == null) {
			return fromLeft ? -target.getWidth() : target.getX() + target.getWidth();
		}
		int x = SwingUtilities.convertPoint(stage, fromLeft ? 0 : stage.getWidth(), 0, target.getParent()).x;
		return fromLeft ? x - target.getWidth() : x;
	}
}
