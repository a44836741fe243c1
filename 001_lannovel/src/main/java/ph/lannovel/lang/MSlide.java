package ph.lannovel.lang;

import javax.swing.JComponent;

public class MSlide {

	public MSlide(JComponent target, JComponent container) {}

	public MSlide(JComponent target, JComponent container, boolean flag) {}

	public void executeEntrance(int delay) {}

	public void executeEntrance(int delay, int targetX) {}

	public void executeExit(int delay) {}

}
