/*
 * Internal frame that shows how many items DownloadShippingControl reports in its queue and offers
 * a button to clear that queue. The count is read into label once in the constructor and read
 * again after Clear Queue calls clearList, and it is not refreshed at any other time. All controls
 * sit in panelDesc, which starts hidden and is brought in by an MSlide entrance after every child
 * has been added.
 */
package ph.lannovel.parts.windows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.control.DownloadShippingControl;
import ph.lannovel.swing.MInternalFrame;

public class DownloadShippingData extends MInternalFrame {

	private static final long serialVersionUID = -5548180226890759189L;
	JPanel parentPanel;
	JPanel panelDesc;

	MSlide slide;
	private JLabel lblNewLabel;
	private JButton btnNewButton;
	private JButton btnClearQueue;
	private JLabel label;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					DownloadShippingData frame = new DownloadShippingData();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public DownloadShippingData() {
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMaximumSize(new Dimension(932, Integer.MAX_VALUE));
		setMinimumSize(new Dimension(932, 630));
		setSize(427, 205);
		getContentPane().setLayout(null);
		lblTitle.setText("Download Shipping Data");

		parentPanel = new JPanel();
		parentPanel.setBounds(50, 84, 371, 101);
		getContentPane().add(parentPanel);
		parentPanel.setLayout(null);

		panelDesc = new JPanel();
		// Hidden until slide.executeEntrance runs at the end of the constructor.
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244, 244, 244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 375, 103);
		parentPanel.add(panelDesc);
		panelDesc.setLayout(null);
		panelDesc.setAlignmentY(Component.TOP_ALIGNMENT);

		// The slide is created before the children are added. They still appear because the slide
		// holds panelDesc itself.
		slide = new MSlide(panelDesc, (JComponent) getContentPane());
		lblNewLabel = new JLabel("Total Item on Queue");
		lblNewLabel.setFont(MFont.robotoThin(24));
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setBounds(10, 53, 216, 31);
		panelDesc.add(lblNewLabel);
		
		btnNewButton = new JButton("Export CSV");
		// IOException from the handler is caught here and printed, so it never propagates onto the
		// event dispatch thread.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					btnNewButtonActionPerformed(e);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		btnNewButton.setBounds(236, 53, 151, 31);
		panelDesc.add(btnNewButton);
		
		btnClearQueue = new JButton("Clear Queue");
		btnClearQueue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnClearQueueActionPerformed(e);
			}
		});
		btnClearQueue.setBounds(236, 11, 151, 31);
		panelDesc.add(btnClearQueue);
		
		label = new JLabel("0");
		label.setFont(MFont.robotoThin(30));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBounds(10, 11, 216, 31);
		panelDesc.add(label);
		// This is a snapshot taken when the frame is built. Items queued later do not change it
		// unless Clear Queue is pressed.
		label.setText( String.valueOf(DownloadShippingControl.getTotalCount()));
		slide.executeEntrance(10);
		

	}

	protected void btnClearQueueActionPerformed(ActionEvent e) {
		DownloadShippingControl.clearList();
		// The count is read back from the control rather than set to zero, so the label shows
		// whatever the control reports after clearList.
		label.setText( String.valueOf(DownloadShippingControl.getTotalCount()));
	}

	protected void btnNewButtonActionPerformed(ActionEvent e) throws IOException {
		
	}
}
