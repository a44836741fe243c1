/*
 * Builds a card panel with a 240x30 header strip at its top-left, a title over a header image, and
 * a double light-gray frame around the body. Callers set the title and start entrance or exit
 * animations through MSlide.
 */
package ph.lannovel.swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

import ph.lannovel.lang.MSlide;

public class MCard extends JPanel {
	private JLabel lblTitle;
	public MCard() {
		SpringLayout springLayout = new SpringLayout();
		setLayout(springLayout);
		
		JPanel panel = new JPanel();
		springLayout.putConstraint(SpringLayout.NORTH, panel, 0, SpringLayout.NORTH, this);
		springLayout.putConstraint(SpringLayout.WEST, panel, 0, SpringLayout.WEST, this);
		springLayout.putConstraint(SpringLayout.SOUTH, panel, 30, SpringLayout.NORTH, this);
		springLayout.putConstraint(SpringLayout.EAST, panel, 240, SpringLayout.WEST, this);
		
		// Null layout keeps both labels at the same absolute 0,0,240,30 bounds so they overlap
		// exactly.
		panel.setLayout(null);
		add(panel);
		
		lblTitle = new JLabel("Title");
		lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lblTitle.setForeground(Color.WHITE);
		lblTitle.setFont(new Font("Dialog", Font.PLAIN, 18));
		lblTitle.setBounds(0, 0, 240, 30);
		// Added before the icon label, so it is earlier in the z-order and painted on top of the
		// image.
		panel.add(lblTitle);
		
		JLabel iconLabel = new JLabel(" ");
		iconLabel.setIcon(new ImageIcon(MCard.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
		iconLabel.setBounds(0, 0, 240, 30);
		panel.add(iconLabel);
		
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.LIGHT_GRAY);
		// Two adjacent rectangles make a 2 px frame ending 8 px from the right and bottom; a
		// 318x103 card gets an outer one from (10,16) to (310,95). The header, painted later as a
		// child, covers the frame inside its area.
		g.drawRect(10, 16, getWidth()-18, getHeight()-24);
		g.drawRect(11, 17, getWidth()-20, getHeight()-26);
	}
	
	public void setTitle(String title)  {
		lblTitle.setText(title);
	}
	
	public void animateIn(int delay) {
		new MSlide(this, null).executeEntrance(delay, getLocation().x);
	}
	
	public void animateOut(int delay) {
		new MSlide(this, null).executeExit(delay);
	}
}
