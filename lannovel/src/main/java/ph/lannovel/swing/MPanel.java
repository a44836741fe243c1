/*
 * A SpringLayout panel offering the same delayed entrance and exit calls as MCard, each passing
 * the panel to a new MSlide.
 */
package ph.lannovel.swing;

import javax.swing.JPanel;
import javax.swing.SpringLayout;

import ph.lannovel.lang.MSlide;

public class MPanel extends JPanel {

	public MPanel() {
		SpringLayout springLayout = new SpringLayout();
		setLayout(springLayout);
	}
	
	public void animateIn(int delay) {
		new MSlide(this, null).executeEntrance(delay, getLocation().x);
	}
	
	public void animateOut(int delay) {
		new MSlide(this, null).executeExit(delay);
	}

}
