package ph.lannovel.MLookAndFeel.swing;

import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class MPicturePane extends JPanel {

	public void reset() {}

	public void setPicture(List<ImageIcon> pictures) {}

}
