package ph.lannovel.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ph.lannovel.parts.ProgramDriver.onEdt;
import static ph.lannovel.parts.ProgramDriver.waitFor;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class MSlideTest {

	/**
	 * A state-pane label enters from a worker thread and ends visible at its x; an exit ends
	 * hidden back at its x; an entrance called while an exit is pending or halfway (the preview
	 * panels' animateOut then animateIn, which reads the current x) still lands visible at home.
	 */
	@Test
	void slidesEndAtTheLaidOutXAndTheLastCallWins() throws Exception {
		JPanel stage = new JPanel(null);
		stage.setSize(774, 156);
		JLabel label = new JLabel("Howdy");
		label.setBounds(56, 12, 689, 65);
		label.setVisible(false);
		stage.add(label);
		new MSlide(label, null).executeEntrance(100, 56);
		waitFor("the label has entered", () -> label.isVisible() && label.getX() == 56);

		new MSlide(label, null).executeExit(0);
		waitFor("the label has left", () -> !label.isVisible());
		assertEquals(56, (int) onEdt(label::getX));

		label.setVisible(true);
		new MSlide(label, null).executeExit(200);
		new MSlide(label, null).executeEntrance(0, label.getX());
		Thread.sleep(600);
		assertTrue(onEdt(() -> label.isVisible() && label.getX() == 56));

		new MSlide(label, null).executeExit(0);
		waitFor("the exit is under way", () -> label.getX() > 56);
		new MSlide(label, null).executeEntrance(0, onEdt(label::getX));
		Thread.sleep(800);
		assertTrue(onEdt(() -> label.isVisible() && label.getX() == 56));
	}
}
