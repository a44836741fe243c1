/*
 * Provides a white, absolutely laid out internal frame with a title, a back button, a hidden
 * progress bar and a centred status overlay, and serves as a base for other frames. shows() places
 * the frame relative to MainWindow.desktopPane and eases it 32 px left. closeBack() slides it off
 * the left edge and disposes it; the back button, its Alt+Q mnemonic and Escape all call it. Both
 * animations share one timer field, and each stops the running timer first so two never move the
 * frame at once.
 */
package ph.lannovel.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.MainWindow;

public class MInternalFrame extends JInternalFrame {

	private String alternatePartNumber;

	private static final long serialVersionUID = -5548180226890759189L;
	JButton closeButton;
	protected JProgressBar progressBar;
	protected DefaultTableCellRenderer centerRenderer;
	protected JLabel lblTitle;
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					MInternalFrame frame = new MInternalFrame();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public MInternalFrame() {

		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent arg0) {
				// Re-centres the overlay on every resize at its fixed 774x156 size, so the offsets
				// always subtract 387 and 78.
				statePanel.setBounds(getWidth() / 2 - statePanel.getWidth() / 2, getHeight() / 2 - statePanel.getHeight() / 2, 774, 156);	
			}
		});
		
		centerRenderer = new DefaultTableCellRenderer();
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMaximumSize(new Dimension(932, Integer.MAX_VALUE));
		setMinimumSize(new Dimension(932, 630));
		setSize(760, 668);
		getContentPane().setLayout(null);

		JScrollPane scrollPane = new JScrollPane();

		centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		lblTitle = new JLabel("Title");
		lblTitle.setBounds(95, 11, 464, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);

		closeButton = new JButton("");
		closeButton.setMnemonic(KeyEvent.VK_Q);
		closeButton.setContentAreaFilled(false);
		closeButton.setBorderPainted(false);
		closeButton.setRequestFocusEnabled(false);
		closeButton.setFocusable(false);
		closeButton.setIcon(new ImageIcon(MInternalFrame.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		closeButton.setToolTipText("Close");
		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				closeBack();

			}
		});
		closeButton.setBounds(10, 11, 75, 54);
		getContentPane().add(closeButton);

		topLine = new JPanel();
		topLine.setBounds(50, 76, 870, 2);
		getContentPane().add(topLine);
		topLine.setBorder(null);
		topLine.setBackground(MColor.MGray);

		progressBar = new JProgressBar();
		progressBar.setVisible(false);
		progressBar.setIndeterminate(true);
		// Hidden and indeterminate until setLoading(true); the 6000 px width spans any frame
		// width, and the bar covers the top line at y 76.
		progressBar.setBounds(50, 67, 6000, 19);
		getContentPane().add(progressBar);


		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction() {
			private static final long serialVersionUID = -1147500679689040030L;

			@Override
			public void actionPerformed(ActionEvent e) {
				closeBack();
			}
		};
		// WHEN_IN_FOCUSED_WINDOW lets Escape fire while any component in the frame has focus.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);

		initListeners();

		statePanel = new JPanel();
		statePanel.setOpaque(false);
		statePanel.setVisible(false);
		// The size is set first so getWidth and getHeight below return 774 and 156; with the
		// 760x668 starting size the overlay lands at (-7, 256).
		statePanel.setSize(774, 156);
		statePanel.setBounds(getWidth() / 2 - statePanel.getWidth() / 2, getHeight() / 2 - statePanel.getHeight() / 2, 774, 156);
		getContentPane().add(statePanel);
		statePanel.setLayout(null);

		wHeadText = new JLabel("");
		wHeadText.setHorizontalAlignment(SwingConstants.CENTER);
		wHeadText.setBounds(56, 12, 689, 65);
		wHeadText.setFont(MFont.robotoThin(48));
		statePanel.add(wHeadText);

		wSubHeadText = new JLabel("");
		wSubHeadText.setHorizontalAlignment(SwingConstants.CENTER);
		wSubHeadText.setFont(MFont.robotoThin(24));
		wSubHeadText.setBounds(56, 88, 689, 29);
		statePanel.add(wSubHeadText);
	}

	private void initListeners() {
		MDraggable.setComponent(this);
	}

	/**
	 * Shared by closeBack and shows; holds whichever slide animation is running.
	 */
	Timer slideTimer;
	private JPanel topLine;
	int slideOffset;
	int currentx;
	/**
	 * Pixels moved left on each closeBack tick; shows resets it to 10.
	 */
	int decrementor = 10;
	boolean goBack;

	/**
	 * Each 1 ms tick moves the frame left by decrementor until x is at or below minus its width,
	 * then stops, hides and disposes it. Example: from x 100 with width 760, 86 ticks reach x
	 * -760.
	 */
	public void closeBack() {
		currentx = getLocation().x;
		slideOffset = getLocation().x + getSize().width;
		if (slideTimer != null) slideTimer.stop();
		slideTimer = new Timer(1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				currentx = currentx - decrementor;

				setBounds(currentx, getLocation().y, getSize().width, getSize().height);

				if (currentx <= 0 - getSize().width) {
					slideTimer.stop();
					setVisible(false);
					dispose();
				}
			}

		});
		slideTimer.start();
	}

	public void shows() {
		// Frames under 375 in both dimensions are centred vertically and shifted by half their
		// width; larger ones sit a tenth of the way down, shifted by a quarter of their width.
		// Both start 32 px right of where the slide ends.
		if (this.getHeight() < 375 && this.getWidth() < 375) {
			setBounds(MainWindow.desktopPane.getWidth() / 4 - (this.getWidth() / 2) + 32,
					MainWindow.desktopPane.getHeight() / 2 - (this.getHeight() / 2), this.getWidth(),
					this.getHeight());
		} else {
			setBounds(MainWindow.desktopPane.getWidth() / 4 - (this.getWidth() / 4) + 32,
					MainWindow.desktopPane.getHeight() / 10, this.getWidth(), this.getHeight());
		}

		decrementor = 10;
		this.setVisible(true);

		slideOffset = 0;
		if (slideTimer != null) slideTimer.stop();
		slideTimer = new Timer(1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Eases out: offsets run 4, 8, 12, 16, 18, 20, 22, then 23 up to 32 in steps of 1.
				// The sequence lands on 32 exactly, which the equality stop check depends on.
				if (slideOffset <= 12) {
					slideOffset += 4;
				} else if (slideOffset <= 20) {
					slideOffset += 2;
				} else {
					slideOffset += 1;
				}
				// Position is recomputed from the desktop and frame sizes on every tick, so a
				// resize during the slide is followed.
				if (getHeight() < 375 && getWidth() < 375) {
					setBounds(MainWindow.desktopPane.getWidth() / 4 - (getWidth() / 2) + 32 - slideOffset,
							MainWindow.desktopPane.getHeight() / 2 - (getHeight() / 2), getWidth(), getHeight());
				} else {
					setBounds(MainWindow.desktopPane.getWidth() / 4 - (getWidth() / 4) + 32 - slideOffset,
							MainWindow.desktopPane.getHeight() / 10, getWidth(), getHeight());
				}

				if (slideOffset == 32)
					slideTimer.stop();
			}

		});
		slideTimer.start();
	}
	
	public void statePane(String header, String subHeader) {
		// Panel and labels are reset to hidden before the new text is set.
		statePanel.setVisible(false);
		wHeadText.setVisible(false);
		wSubHeadText.setVisible(false);
		statePanel.setVisible(true);
		wHeadText.setText(header);
		this.wSubHeadText.setText(subHeader);
		MSlide s1 = new MSlide(wHeadText, null);
		MSlide s2 = new MSlide(wSubHeadText, null);
		// Both labels get x 56, their own x bound, as the entrance target; the 250 delay against
		// 100 makes the subheader follow the header.
		s1.executeEntrance(100, 56);
		s2.executeEntrance(250, 56);
	}

	public void hideStatePane() {
		statePanel.setVisible(false);
	}

	@Override
	public void setTitle(String title) {
		lblTitle.setText(title);
	}

	public void setLoading(boolean isOn) {
		progressBar.setVisible(isOn);
	}

}
