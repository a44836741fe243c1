/*
 * An internal Swing window that takes a PO number, a year and optionally a payer name, fetches the
 * matching order lines and shows them in a table with staged slide-in animations. The constructor
 * places every component by absolute bounds and wires two triggers to btnSearchActionPerformed:
 * Enter in the PO field and the View button. Escape and the back button both go to closeBack. A
 * search first clears old results through hidePanels, then does the lookup in a SwingWorker and
 * hands the results or an error message back to the event thread with invokeAndWait. shows()
 * slides the window in and closeBack() slides it out and disposes it; both drive the same
 * slideTimer field.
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
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import ph.lannovel.parts.control.OrderStatusControls;
import ph.lannovel.parts.control.OrderStatusExport;
import ph.lannovel.swing.lang.MTableUtils;
import ph.lannovel.util.Utilities;

public class OrderStatus extends JInternalFrame {
	private static final long serialVersionUID = -5548180226890759189L;
	private JButton btnSearch;
	private JButton btnBack;
	JPanel panelMain;
	JPanel panelPartNo;
	JPanel panelDesc;
	
	SwingWorker<Void, Void> goInquire;

	private JProgressBar progressBar;
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	
	JComboBox cmbYear;
	
	MSlide slide;
	MSlide slide2;
	MSlide slide3;
	
	JLabel lblTitle;
	
	/**
	 * The single animation timer shared by shows() and closeBack(); closeBack stops whatever is
	 * still running before it replaces the timer, so two timers never move the window at once.
	 */
	Timer slideTimer;
	/**
	 * Progress of the current animation in pixels; shows() counts it up to 32 and the right-slide
	 * close counts it up to 600.
	 */
	int slideOffset;
	/**
	 * Running x position for the left-slide close, seeded from the window's location when
	 * closeBack starts.
	 */
	int currentx;
	
	/**
	 * Pixels moved per tick by the left-slide close; shows() resets it to 10 before every
	 * entrance.
	 */
	int decrementor = 10;
	
	private JPanel topLine;
	private JPanel bottomLine;
	
	/**
	 * Chooses the close animation: true slides right and resizes to 600x395, false slides left at
	 * the current size.
	 */
	boolean goBack;
	
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	private JLabel txtCustName;
	private JLabel txtCustAdd;
	private JTextField txtPoNumber;
	private JScrollPane scrollPane;
	private iTable table;
	private JLabel lblPo;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the frame on the event dispatch thread; the constructor reads
		// MainWindow.desktopPane sizes, so that pane must already exist.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderStatus frame = new OrderStatus();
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
	public OrderStatus() {
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMaximumSize(new Dimension(932, 648));
		setMinimumSize(new Dimension(932, 648));
		// Sets the width before the centering below, so getWidth() already returns 932; with a
		// 1332 px desktop the x is 666 - 466 = 200 and the y is a tenth of the desktop height.
		setSize(932, 614);
		
		setBounds(MainWindow.desktopPane.getWidth() / 2 - getWidth() / 2, MainWindow.desktopPane.getHeight() / 10, 932, 648);
		setResizable(true);
		// Null layout: every child is placed by its own setBounds, so moving one means editing its
		// coordinates by hand.
		getContentPane().setLayout(null);
		
		// Message area for statePane's header and subheader; it starts hidden and stays hidden
		// once results are shown.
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

		panelMain = new JPanel();
		panelMain.setBounds(50, 182, 870, 429);
		getContentPane().add(panelMain);
		panelMain.setLayout(null);
		
		panelDesc = new JPanel();
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244, 244, 244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 870, 418);
		panelMain.add(panelDesc);
		panelDesc.setAlignmentY(Component.TOP_ALIGNMENT);
		panelDesc.setLayout(new BorderLayout(0, 0));
		
		scrollPane = new JScrollPane();
		panelDesc.add(scrollPane, BorderLayout.CENTER);
		
		table = new iTable();
		table.setDoubleBuffered(true);
		MTableUtils.setTableLookAndFeel(table);
		// Placeholder columns only; a successful search swaps in the model built by
		// OrderStatusControls.
		table.setModel(new DefaultTableModel(new Object[][] {},
				new String[] { "3", "Part #", "Description", "Qty","Status", "Allocation", "Invoice", "ETA" }));
		scrollPane.setViewportView(table);
		
		JScrollPane table_1 = new JScrollPane();
		
		centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		lblTitle = new JLabel("Order Status");
		lblTitle.setToolTipText("Download to Excel File");
		lblTitle.setBounds(95, 11, 194, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);

		btnBack = new JButton("");
		btnBack.setMnemonic(KeyEvent.VK_Q);
		btnBack.setContentAreaFilled(false);
		btnBack.setBorderPainted(false);
		btnBack.setRequestFocusEnabled(false);
		btnBack.setFocusable(false);
		btnBack.setIcon(new ImageIcon(OrderStatus.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		btnBack.setToolTipText("Close");
		
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeBack();
			}
		});
		
		btnBack.setBounds(10, 11, 75, 54);
		getContentPane().add(btnBack);
		
		topLine = new JPanel();
		topLine.setBounds(50, 76, 870, 2);
		getContentPane().add(topLine);
		topLine.setBorder(null);
		topLine.setBackground(MColor.MGray);
		
		progressBar = new JProgressBar();
		progressBar.setVisible(false);
		
		bottomLine = new JPanel();
		bottomLine.setVisible(false);
		bottomLine.setBounds(50, 589, 870, 11);
		getContentPane().add(bottomLine);
		bottomLine.setBorder(new MatteBorder(1, 0, 0, 0, MColor.MRed));
		bottomLine.setBackground(MColor.MGray);
		// Indeterminate bar placed across the top divider; it is shown only while a search or an
		// export is running.
		progressBar.setIndeterminate(true);
		progressBar.setBounds(50, 67, 920, 19);
		getContentPane().add(progressBar);
		
		panelPartNo = new JPanel();
		panelPartNo.setBounds(299, 11, 621, 40);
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
		btnSearch.setIcon(new ImageIcon(OrderStatus.class.getResource("/ph/lannovel/resources/icons/white nocircle/search.png")));
		btnSearch.setBounds(481, 6, 132, 33);
		panelPartNo.add(btnSearch);
		
		txtPoNumber = new JTextField();
		txtPoNumber.setHorizontalAlignment(SwingConstants.CENTER);
		txtPoNumber.setColumns(10);
		txtPoNumber.setBounds(272, 6, 199, 32);
		panelPartNo.add(txtPoNumber);
		txtPoNumber.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txtPoNumber.selectAll();
			}
		});
		txtPoNumber.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					// doClick goes through the same listener as the button and does nothing while
					// the button is disabled, so pressing Enter during a running search is
					// ignored.
					btnSearch.doClick();
				}
			}
		});
		txtPoNumber.setColumns(10);
		Utilities.toUpper(txtPoNumber);
		
		lblPo = new JLabel("PO #:");
		lblPo.setBounds(208, 11, 51, 23);
		panelPartNo.add(lblPo);
		
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		
		cmbYear = new JComboBox();
		cmbYear.setRequestFocusEnabled(false);
		// Six choices: the current year first, then the five before it, stored as strings and
		// parsed back with Integer.valueOf when searching.
		cmbYear.setModel(new DefaultComboBoxModel(new String[] {String.valueOf(year), String.valueOf(year-1), String.valueOf(year-2), String.valueOf(year-3), String.valueOf(year-4), String.valueOf(year-5)}));
		cmbYear.setBounds(132, 6, 66, 33);
		panelPartNo.add(cmbYear);
		
		// Optional payer override, shown only to admins (see the end of the constructor).
		txtUserName = new JTextField();
		txtUserName.setBounds(10, 6, 112, 33);
		panelPartNo.add(txtUserName);
		txtUserName.setColumns(10);
		txtUserName.setHorizontalAlignment(SwingConstants.CENTER);
		Utilities.toUpper(txtUserName);
		
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(
				KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction() {
			private static final long serialVersionUID = -1147500679689040030L;

			public void actionPerformed(ActionEvent e) {
				closeBack();
			}
		};
		
		// Bound in the WHEN_IN_FOCUSED_WINDOW map, so Escape closes the window whichever child has
		// focus.
		getRootPane()
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(escapeKeyStroke, "ESCAPE");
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
		
		// Export button; it stays hidden until a search succeeds, then slides in last.
		btnSave = new JButton("");
		btnSave.setBounds(-11, 589, 51, 28);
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
		btnSave.setIcon(new ImageIcon(OrderStatus.class.getResource("/ph/lannovel/resources/icons/white nocircle/save.png")));
		txtCustAdd.setVisible(false);
		
		initListeners();
		
		txtPoNumber.setVisible(true);
		
		statePane("Submitted P.O. Inquiry", "You may start by entering the PO # on the Action Pane");
		
		txtPoNumber.requestFocus();
		
		txtUserName.setVisible(Variables.isAdmin);
		
		// The placeholder is preselected so the first keystroke replaces it; the search treats
		// this exact text the same as a blank field.
		if(Variables.isAdmin){
			
			txtUserName.setText("username");
			txtUserName.selectAll();
		}
		
	}
	
	private void initListeners() {
		
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				
			}
		});
		
		MDraggable.setComponent(this);
		
	}
	
	/**
	 * Disables View so no second worker can start until the running one re-enables it, hides the
	 * previous results and shows the fetching message.
	 */
	void hidePanels(){
		
		btnSearch.setEnabled(false);
		panelDesc.setVisible(false);
		btnSave.setVisible(false);
		txtCustName.setVisible(false);
		txtCustAdd.setVisible(false);
		
		statePane("Fetching the PO Info", "This may take a while depending on our server's traffics");
	}
	
	public void closeBack() {
		
		if (slideTimer != null) slideTimer.stop();
		// The left-slide close starts from the window's current x.
		currentx = getLocation().x;
		slideOffset = getLocation().x + getSize().width;

		if (goBack) {
			
			System.out.println("Out");
			slideOffset = 0;
			// Moves 20 px every 1 ms tick and stops on slideOffset == 600 after 30 ticks. The step
			// must divide 600 evenly, or the timer never stops.
			slideTimer = new Timer(1, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					slideOffset += 20;
					setBounds(MainWindow.desktopPane.getWidth()
							- getWidth() + slideOffset, getLocation().y,
							600, 395);

					if (slideOffset == 600) {

						slideTimer.stop();
						setVisible(false);
						dispose();

					}

				}
			});

		} else {
			
			slideTimer = new Timer(1, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {

					// Slides left by decrementor each tick until the frame is fully off the left
					// edge. decrementor starts at the value that shows() also gives it.
					currentx -= decrementor;
					setBounds(currentx, getLocation().y, getSize().width, getSize().height);
				
						// With x = 200, width 932 and decrementor 10, the stop test first passes
						// after 114 ticks at x = -940.
						if (currentx <= 0 - getSize().width) {
							slideTimer.stop();
							setVisible(false);
							dispose();

						}
				
				}
			});
		}
		slideTimer.start();
	}
	
	public void shows() {

		// Starts 32 px right of the resting spot desktopWidth/4 - width/4; the timer then moves it
		// left by 32. With a 1332 px desktop it runs from 132 to 100.
		setBounds(MainWindow.desktopPane.getWidth() / 4 - getWidth() / 4 + 32,
				MainWindow.desktopPane.getHeight() / 10, 932, 648);
		decrementor = 10;
		setVisible(true);

		slideOffset = 0;
		
		slideTimer = new Timer(1, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				
				// Eases in over 11 ticks: steps of 4 give 4, 8, 12, 16, steps of 2 give 18, 20,
				// 22, then steps of 1 reach 32. The stop test below needs slideOffset to land exactly
				// on 32, so any new step sizes must still hit 32.
				if(slideOffset <= 12){
					
					slideOffset += 4;
					
				} else if(slideOffset <= 20){
					
					slideOffset += 2;
					
				} else {
					
					slideOffset += 1;
				}
				
				setBounds((MainWindow.desktopPane.getWidth() / 4 - getWidth() / 4 + 32) - slideOffset,
						MainWindow.desktopPane.getHeight() / 10, 932, 648);

				if (slideOffset == 32)
					slideTimer.stop();
			}
		});
		slideTimer.start();
	}
	
	/**
	 * Hiding and then showing the panel again restarts the entrance animations when a message
	 * replaces another one already on screen; the subheader slide is given 400 against the
	 * header's 100.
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
		
		s1.executeEntrance(100, 56);
		s2.executeEntrance(400, 56);
		
	}
	
	/**
	 * Disables search, shows the progress bar, then does the lookup and the UI update in a
	 * background worker.
	 */
	protected void btnSearchActionPerformed(ActionEvent e) {
		
		hidePanels();
		progressBar.setVisible(true);
		
		new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				try {

					// Fetch the PO details
					final String poNum = txtPoNumber.getText();
					// Sets PO number, payer and year on the shared Variables.mpOrderStatus before
					// isExisting and processOrderDetails run, which read that shared object.
					Variables.mpOrderStatus.setPoNumber(poNum);
					// A blank username field (always the case for non-admins, whose field is
					// hidden) or the untouched admin placeholder falls back to the logged-in user
					// as payer.
					Variables.mpOrderStatus.setPayer(txtUserName.getText().trim().isEmpty() || txtUserName.getText().trim().equalsIgnoreCase("username") ? Variables.gUserName : txtUserName.getText().trim());
					Variables.mpOrderStatus.setYear(Integer.valueOf(cmbYear.getSelectedItem().toString()));
					// The returned string is shown as the order date.
					final String ordate = Variables.mpOrderStatus.isExisting();
					// The whole table model is built on the worker thread before the event thread
					// touches the UI.
					final DefaultTableModel model = OrderStatusControls.processOrderDetails();
							
					// Blocks the worker until the labels, the new model and the entrance
					// animations are set up on the event thread.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							txtCustName.setText(poNum);
							txtCustAdd.setText("Order Date: " + ordate);
							table.setModel(model);
							// Sets a preferred width for each of the first seven columns, in
							// order, and centers the header text.
							table.setPreferredColumnWidth(new int[]{5, 85, 110, 5, 70, 80, 80});
							table.getTableHeader().setDefaultRenderer(centerRenderer);
							
							// Pre-show
							statePanel.setVisible(false);
							
							// Entrance animations
							new MSlide(txtCustName, (JComponent) getContentPane()).executeEntrance(0);
							new MSlide(txtCustAdd, (JComponent) getContentPane()).executeEntrance(200);
							new MSlide(panelDesc, (JComponent) getContentPane()).executeEntrance(400);
							new MSlide(btnSave, (JComponent) getContentPane()).executeEntrance(700);
						}
					});
					
					// Keeps the progress bar visible and View disabled for another 800 ms after
					// the results are handed over.
					Thread.sleep(800);

				} catch (Exception e) {
					
					e.printStackTrace();
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							statePane("Invalid PO # / Try Again", "PO is not found or not yet Encoded.");
						}
					});
					
				}
				
				// Runs after both success and failure, giving the View button back and selecting
				// the PO text so the next entry replaces it.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						btnSearch.setEnabled(true);
						progressBar.setVisible(false);
						
						txtPoNumber.selectAll();
					}
				});
				
				return null;
			}

		}.execute();
	}
	
	private JButton btnSave;
	
	/**
	 * Runs on the event thread and passes the PO label text and the current table model to
	 * OrderStatusExport; the cast holds because both the initial model and the search result are
	 * DefaultTableModel instances.
	 */
	protected void buttonActionPerformed(ActionEvent e) {
		progressBar.setVisible(true);
		new OrderStatusExport().toExcel(txtCustName.getText(), (DefaultTableModel) table.getModel());
		progressBar.setVisible(false);
	}
	private JTextField txtUserName;
}
