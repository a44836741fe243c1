package ph.lannovel.MLookAndFeel.lang;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/** The program's accent colour and its look and feel. */
public class MLookAndFeel {

	public static Color partsColor = new Color(178, 24, 36);

	/**
	 * Sets the cross-platform look and feel with plain fonts, flat buttons in the accent colour
	 * with white text (the menu icons are white), white panels, and accent progress and selection.
	 */
	public static void invokeTheme() {
		UIManager.put("swing.boldMetal", Boolean.FALSE);
		try {
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
		ColorUIResource accent = new ColorUIResource(partsColor);
		// Without the theme's gradient, Metal fills buttons with their background.
		UIManager.getLookAndFeelDefaults().remove("Button.gradient");
		UIManager.put("Button.background", accent);
		UIManager.put("Button.foreground", new ColorUIResource(Color.WHITE));
		UIManager.put("Button.select", new ColorUIResource(partsColor.darker()));
		UIManager.put("Button.focus", new ColorUIResource(partsColor.brighter()));
		UIManager.put("Panel.background", new ColorUIResource(Color.WHITE));
		UIManager.put("ProgressBar.foreground", accent);
		UIManager.put("TextField.selectionBackground", accent);
		UIManager.put("TextField.selectionForeground", new ColorUIResource(Color.WHITE));
	}

}
