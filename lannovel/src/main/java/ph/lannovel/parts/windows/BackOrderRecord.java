/*
 * Shows a customer's back orders in a table inside an internal frame that slides in and out. Admin
 * users type a customer number and press Inquire or Enter. For other users the constructor fills
 * in their user name and starts the search at once. A search hides the result widgets and runs a
 * SwingWorker, which builds a BackOrderRecordControl and then installs its table model, total and
 * customer heading on the event thread. statePane shows status messages, closeBack and shows move
 * the frame with the shared slideTimer, and the save button sends the current table model to
 * BackOrderRecordExport.
 */
package ph.lannovel.parts.windows;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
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
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.Swings.iTable;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.MainWindow;
import ph.lannovel.parts.control.BackOrderRecordControl;
import ph.lannovel.parts.control.BackOrderRecordExport;
import ph.lannovel.parts.creditline.CreditLines;
import ph.lannovel.swing.lang.MTableUtils;
import ph.lannovel.util.Utilities;

public class BackOrderRecord extends JInternalFrame {
	private static final long serialVersionUID = -5548180226890759189L;
	private JButton btnSearch;
	private JButton btnClose;
	JPanel panel_4, panelPartNo, panelDesc;
	SwingWorker<Void, Void> goInquire;
	private JProgressBar progressBar;
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	MSlide slide, slide2, slide3;
	JLabel lblTitle;
	/**
	 * Shared by closeBack and shows; each of them replaces it with a new Timer, and closeBack
	 * stops the previous one first.
	 */
	Timer slideTimer;
	/**
	 * slideOffset and currentx hold animation progress in pixels; decrementor is the leftward step
	 * per tick in closeBack and is set back to 10 by shows.
	 */
	int slideOffset, currentx, decrementor = 10;
	private JPanel topLine;
	private JPanel bottomLine;
	/**
	 * Left at its default false here, which makes closeBack use the leftward slide.
	 */
	boolean goBack;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The constructor reads MainWindow.desktopPane sizes, so that pane must already exist when
		// this runs.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					BackOrderRecord frame = new BackOrderRecord();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public BackOrderRecord() {
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		this.setDoubleBuffered(true);
		
		// Minimum and maximum are both 932x648, so the frame keeps that size even though it is
		// marked resizable.
		setMaximumSize(new Dimension(932, 648));
		setMinimumSize(new Dimension(932, 648));
		
		setSize(932, 614);
		// getWidth() is 932 from the setSize above, so the frame is centred horizontally; with a
		// 1600-wide desktop, x = 800 - 466 = 334, and y is a tenth of the desktop height.
		setBounds(MainWindow.desktopPane.getWidth() / 2 - getWidth() / 2, MainWindow.desktopPane.getHeight() / 10, 932, 648);
		
		setResizable(true);
		// With no layout manager, every child below must be placed with explicit setBounds.
		getContentPane().setLayout(null);
		
		// Holds the header and subheader set by statePane; it stays hidden until the first
		// statePane call.
		statePanel = new JPanel();
		statePanel.setOpaque(false);
		statePanel.setVisible(false);
		statePanel.setSize(774, 156);
		statePanel.setBounds(79, 237, 774, 156);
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
				
		panel_4 = new JPanel();
		panel_4.setBounds(50, 182, 870, 429);
		getContentPane().add(panel_4);
		panel_4.setLayout(null);
		
		
		// Hidden until a search succeeds; the worker then slides it in with the table.
		panelDesc = new JPanel();
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244, 244, 244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 870, 418);
		panel_4.add(panelDesc);
		panelDesc.setAlignmentY(Component.TOP_ALIGNMENT);
		panelDesc.setLayout(new BorderLayout(0, 0));
		
		scrollPane = new JScrollPane();
		panelDesc.add(scrollPane, BorderLayout.CENTER);
		
		table = new iTable();
		table.setDoubleBuffered(true);
		MTableUtils.setTableLookAndFeel(table);
		// Placeholder eight-column model, replaced by the control's model after each search; the
		// renderers set on columns 5 and 7 later need at least eight columns.
		table.setModel(new DefaultTableModel(
			new Object[][] {
			},
			new String[] {
				"3", "Part #", "Description", "Qty", "Status", "Allocation", "Invoice", "ETA"
			}
		));
		scrollPane.setViewportView(table);
		
		JScrollPane scrollPane_1 = new JScrollPane();
		
		
		centerRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		
		
		lblTitle = new JLabel("Back Order Record");
		lblTitle.setToolTipText("Download to Excel File");
		lblTitle.setBounds(95, 11, 311, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);

		
		btnClose = new JButton("");
		btnClose.setMnemonic(KeyEvent.VK_Q);
		btnClose.setContentAreaFilled(false);
		btnClose.setBorderPainted(false);
		btnClose.setRequestFocusEnabled(false);
		btnClose.setFocusable(false);
		btnClose.setIcon(new ImageIcon(BackOrderRecord.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		btnClose.setToolTipText("Close");
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				
				closeBack();
			}
		});
		btnClose.setBounds(10, 11, 75, 54);
		getContentPane().add(btnClose);
		
		topLine = new JPanel();
		topLine.setBounds(50, 76, 870, 2);
		getContentPane().add(topLine);
		topLine.setBorder(null);
		topLine.setBackground(MColor.MGray);
		
		// Indeterminate bar shown only while a search or an export is running.
		progressBar = new JProgressBar();
		progressBar.setVisible(false);
		
		bottomLine = new JPanel();
		bottomLine.setVisible(false);
		bottomLine.setBounds(50, 589, 870, 11);
		getContentPane().add(bottomLine);
		bottomLine.setBorder(new MatteBorder(1, 0, 0, 0, MColor.MRed));
		bottomLine.setBackground(MColor.MGray);
		progressBar.setIndeterminate(true);
		progressBar.setBounds(50, 67, 920, 19);
		getContentPane().add(progressBar);
		
		panelPartNo = new JPanel();
		panelPartNo.setBounds(398, 11, 522, 40);
		getContentPane().add(panelPartNo);
		panelPartNo.setOpaque(false);
		panelPartNo.setLayout(null);
		
		btnSearch = new JButton("View");
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSearchActionPerformed(e);
			}
		});
		btnSearch.setHorizontalTextPosition(SwingConstants.RIGHT);
		
		btnSearch.setHorizontalAlignment(SwingConstants.LEFT);
		btnSearch.setIcon(new ImageIcon(BackOrderRecord.class.getResource("/ph/lannovel/resources/icons/white nocircle/search.png")));
		btnSearch.setBounds(380, 6, 132, 33);
		panelPartNo.add(btnSearch);
		
		txtCustomerNumber = new JTextField();
		txtCustomerNumber.setHorizontalAlignment(JTextField.CENTER);
		txtCustomerNumber.setColumns(10);
		txtCustomerNumber.setBounds(171, 6, 199, 32);
		panelPartNo.add(txtCustomerNumber);
		
		txtCustomerNumber.addFocusListener(new FocusAdapter() {
	    	public void focusGained(FocusEvent e) {
	    		txtCustomerNumber.selectAll();
	    	}
	    });
		
		// Enter runs the same handler as the Search button through doClick.
		txtCustomerNumber.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				
				if (e.getKeyCode() == KeyEvent.VK_ENTER){
					btnSearch.doClick();
				}
			}
		});
		
		txtCustomerNumber.setColumns(10);
		Utilities.toUpper(txtCustomerNumber);
		
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction() {
			private static final long serialVersionUID = -1147500679689040030L;

			public void actionPerformed(ActionEvent e) {
				closeBack();
			}
		};
		// WHEN_IN_FOCUSED_WINDOW on the root pane lets Escape close the frame whichever child has
		// focus.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);
		
		txtCustName = new JLabel("");
		txtCustName.setHorizontalAlignment(SwingConstants.RIGHT);
		txtCustName.setBounds(50, 89, 850, 54);
		getContentPane().add(txtCustName);
		txtCustName.setFont(MFont.robotoThin(48));
		txtCustName.setVisible(false);
		
		txtCustAdd = new JLabel("");
		txtCustAdd.setHorizontalAlignment(SwingConstants.RIGHT);
		txtCustAdd.setBounds(50, 141, 850, 30);
		getContentPane().add(txtCustAdd);
		txtCustAdd.setFont(MFont.robotoThin(30));
		
		
		// Export button; hidden until a successful search slides it in, and placed at x = -14 so
		// it sits partly past the left edge.
		btnSave = new JButton("");
		
		btnSave.setBounds(-14, 589, 65, 29);
		getContentPane().add(btnSave);
		btnSave.setVisible(false);
		btnSave.setFocusTraversalKeysEnabled(false);
		btnSave.setFocusable(false);
		btnSave.setFocusPainted(false);
	    btnSave.addActionListener(new ActionListener() {
	      	public void actionPerformed(ActionEvent e) {
	      		buttonActionPerformed(e);
	      	}
	    });
		btnSave.setIcon(new ImageIcon(BackOrderRecord.class.getResource("/ph/lannovel/resources/icons/white nocircle/save.png")));
		txtCustAdd.setVisible(false);
		
		initListeners();
		
		// Admins get a visible field and wait for input; other users are locked to their own user
		// name and the search runs immediately from the constructor.
		if (Variables.isAdmin){
			btnSearch.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/MLookAndFeel/resources/magnifiying.png")));
			btnSearch.setText("Inquire");
			txtCustomerNumber.setVisible(true);
			statePane("Check Back Order Record", "You may start by entering the Customer # on the Action Pane");
			txtCustomerNumber.requestFocus();
			btnSearch.setVisible(true);
		}else{
			txtCustomerNumber.setText(Variables.gUserName);
			btnSearch.setVisible(false);
			txtCustomerNumber.setVisible(false);

			btnSearch.doClick();
		}
	}
	
	private void initListeners() {
        this.addComponentListener(new ComponentAdapter() {
        	@Override
            public void componentResized(ComponentEvent e)
            {

            }
        });
	        MDraggable.setComponent(this);
    }
	
	/**
	 * Disables Search so a second query cannot start; the worker's final invokeAndWait enables it
	 * again.
	 */
	void hidePanels(){

		btnSearch.setEnabled(false);
		panelDesc.setVisible(false);
		btnSave.setVisible(false);
		txtCustName.setVisible(false);
		txtCustAdd.setVisible(false);
		statePane("Fetching the Back Orders", "This may take a while depending on our server's traffics");
	}

	public void closeBack(){
		// Stops any slide still running, so two timers never move the frame at once.
		if (slideTimer != null) slideTimer.stop();
		currentx = this.getLocation().x;
		slideOffset = this.getLocation().x + this.getSize().width;
		if (goBack){
			System.out.println("Out");
			slideOffset = 0;
			// Moves 20 px per tick and resizes to 600x395; the equality test ends it after 30
			// ticks at 600, which requires the step to divide 600 exactly.
			slideTimer = new Timer(1, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					slideOffset += 20;
					
					setBounds(MainWindow.desktopPane.getWidth() - getWidth() + slideOffset, getLocation().y, 600, 395);
					
					if(slideOffset == 600){
						slideTimer.stop();
						setVisible(false);
						dispose();
					}
				}
			});
		}else{
			slideTimer = new Timer(1, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Moves left by decrementor (10) each tick until the whole frame is past the left
					// edge.
					currentx -= decrementor;
					
					setBounds(currentx, getLocation().y, getSize().width, getSize().height);
					// Ends once the right edge passes x = 0; from x = 334 with width 932, currentx
					// must reach -932 or less, which takes 127 ticks of 10.
					if(currentx <= 0 - getSize().width){
						slideTimer.stop();
						setVisible(false);
						dispose();
					}
				}
			});
		}
		// The 1 ms delay asks for ticks as fast as the Swing timer can fire them.
		slideTimer.start();
	}
	
	public void shows(){
		// Starts 32 px right of the resting spot; the timer then eases it left onto that spot.
		setBounds(MainWindow.desktopPane.getWidth() / 4 - getWidth() / 4 + 32, MainWindow.desktopPane.getHeight() / 10, 932, 648);
		decrementor = 10;
        setVisible(true);
        slideOffset = 0;
        slideTimer = new Timer(1, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Steps shrink as the offset grows: 0→16 in steps of 4, 16→22 in steps of 2, then
				// 1 per tick up to exactly 32, so 17 ticks in all; the == 32 test relies on these
				// steps landing on 32.
				if (slideOffset <= 12)
					slideOffset += 4;
				else if (slideOffset <= 20)
					slideOffset += 2;
				else
					slideOffset += 1;
				setBounds(MainWindow.desktopPane.getWidth() / 4 - getWidth() / 4 + 32 - slideOffset, MainWindow.desktopPane.getHeight() / 10, 932, 648);
				if(slideOffset == 32)
					slideTimer.stop();
			}
		});
	    slideTimer.start();
		
	}
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	private JLabel txtCustName;
	private JLabel txtCustAdd;
	private JTextField txtCustomerNumber;
	private JScrollPane scrollPane;
	private iTable table;
	private JButton btnSave;
	
	/**
	 * Hides the panel and labels before showing them again, so every call restarts the entrance
	 * animations with the new text.
	 */
	public void statePane(String header, String subHeader){
		statePanel.setVisible(false);
		wHeadText.setVisible(false);
		wSubHeadText.setVisible(false);
		
		statePanel.setVisible(true);
		wHeadText.setText(header);
		wSubHeadText.setText(subHeader);
		MSlide s1 = new MSlide(wHeadText, null);
		MSlide s2 = new MSlide(wSubHeadText, null);
		// The header and subheader are animated by separate MSlide objects given different first
		// arguments.
		s1.executeEntrance(100, 56);
		s2.executeEntrance(400, 56);
	}
	
	protected void btnSearchActionPerformed(ActionEvent e) {
		
		hidePanels();
		progressBar.setVisible(true);
		
		// Lookup runs off the event thread; every Swing change inside it goes through
		// invokeAndWait.
		new SwingWorker<Void, Void>(){

			@Override
			protected Void doInBackground() throws Exception {
				try {
					String customerNumber;
					customerNumber = txtCustomerNumber.getText();
					// The customer number reaches the lookup only through the shared
					// Variables.mpDealerBackOrder, set here before the control is created and run.
					Variables.mpDealerBackOrder.setCustomerNumber(customerNumber);
					
					BackOrderRecordControl backOrderRecordControl = new BackOrderRecordControl();
					backOrderRecordControl.processBackOrderDetails();
					// Waits for the event thread to install the results before the sleep below
					// starts.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							txtCustName.setText(customerNumber);
							txtCustAdd.setText("Total: " + backOrderRecordControl.getTotal());
							table.setModel(backOrderRecordControl.getTableModel());
							table.getTableHeader().setDefaultRenderer(centerRenderer);
							// Eight widths, one for each column of the expected model.
							table.setPreferredColumnWidth(new int[] {50, 50, 50, 60, 100, 20, 60, 60});
							DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
							rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
							// Right-aligns the ETA column (7) and the Allocation column (5).
							table.getColumnModel().getColumn(7).setCellRenderer(rightRenderer);
							table.getColumnModel().getColumn(5).setCellRenderer(rightRenderer);
							
							statePanel.setVisible(false);
							new MSlide(txtCustName, (JComponent) getContentPane()).executeEntrance(0);
							new MSlide(txtCustAdd, (JComponent) getContentPane()).executeEntrance(200);
							
							new MSlide(panelDesc, (JComponent) getContentPane()).executeEntrance(400);
							new MSlide(btnSave, (JComponent) getContentPane()).executeEntrance(700);
						}
					});
					
					// Keeps the worker, and with it the disabled Search button and visible
					// progress bar, alive for 800 ms after the results appear.
					Thread.sleep(800);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							statePane("Invalid Customer # / Try Again", "Back Order Record cannot be shown." );
						}
					});
				}
				// Runs after both success and failure, so Search is always enabled again and the
				// progress bar hidden.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						btnSearch.setEnabled(true);
						progressBar.setVisible(false);
						txtCustomerNumber.selectAll();
					}
				});
				
				return null;
			}
			
		}.execute();
	}

	protected void buttonActionPerformed(ActionEvent e) {
		
		// The export runs on the event thread between these two visibility calls.
		progressBar.setVisible(true);
		BackOrderRecordExport bxExport = new BackOrderRecordExport();
		// The cast requires the model from getTableModel() to be a DefaultTableModel. The customer
		// heading text is passed to the export along with it.
		bxExport.toExcel(txtCustName.getText(), (DefaultTableModel)table.getModel());
		progressBar.setVisible(false);
	}
}
