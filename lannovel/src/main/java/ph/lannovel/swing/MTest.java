/*
 * Demonstrates MInternalFrame with an MCard whose three buttons show the status overlay, hide it,
 * and start the card's exit animation. The card's entrance animation begins when the frame is
 * built.
 */
package ph.lannovel.swing;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SpringLayout;

public class MTest extends MInternalFrame {
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					MTest frame = new MTest();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public MTest() {
		setTitle("MTesting");
		setBounds(100, 100, 882, 458);
		
		MCard card = new MCard();
		// Reuses the card's own SpringLayout, which already constrains its header, so the buttons
		// are placed relative to the card and to each other.
		SpringLayout sl_card = (SpringLayout) card.getLayout();
		card.setBounds(30, 315, 318, 103);
		getContentPane().add(card);
		card.setTitle("Tee");
		
		JButton btnNewButton = new JButton("New button");
		// The first button sits 48 px down and 25 px in from the card's top-left, below the 30 px
		// header.
		sl_card.putConstraint(SpringLayout.NORTH, btnNewButton, 48, SpringLayout.NORTH, card);
		sl_card.putConstraint(SpringLayout.WEST, btnNewButton, 25, SpringLayout.WEST, card);
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				statePane("Hellow", "Hooww");
			}
		});
		card.add(btnNewButton);
		
		JButton button = new JButton("New button");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				hideStatePane();
			}
		});
		// The second button is 6 px right of the first with bottoms aligned; the third shares the
		// first's top and sits 6 px right of the second.
		sl_card.putConstraint(SpringLayout.WEST, button, 6, SpringLayout.EAST, btnNewButton);
		sl_card.putConstraint(SpringLayout.SOUTH, button, 0, SpringLayout.SOUTH, btnNewButton);
		card.add(button);
		
		JButton btnNewButton_1 = new JButton("New button");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				card.animateOut(0);
			}
		});
		sl_card.putConstraint(SpringLayout.NORTH, btnNewButton_1, 0, SpringLayout.NORTH, btnNewButton);
		sl_card.putConstraint(SpringLayout.WEST, btnNewButton_1, 6, SpringLayout.EAST, button);
		card.add(btnNewButton_1);
		
		// Entrance starts after a 400 delay, using the card's laid-out x of 30.
		card.animateIn(400);

		
	}
}
