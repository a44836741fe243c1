/*
 * Builds an internal frame that lists "Under Picking" order lines in a table and can export that
 * table to Excel. The constructor places every component at fixed coordinates; admins get a
 * user-name field and a Search button, while other users have a search run at once. A search
 * disables Search and shows a "fetching" message. It then sets status code 4 and a payer on the
 * shared Variables.mpOrderStatus and loads a table model from OrderStatusControls on a background
 * worker, then slides the results in on the event thread. shows() eases the frame 32 px left into
 * place, and closeBack() slides it off and disposes it; both drive the shared slideTimer.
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

public class OrderStatusViaStatus extends JInternalFrame 
{
	private static final long serialVersionUID = -5548180226890759189L;
	private JButton btnSearch;
	private JButton btnBack;
	JPanel panelMain;
	JPanel panelPartNo;
	JPanel panelDesc;

	SwingWorker<Void, Void> goInquire;

	private JProgressBar progressBar;

	/**
	 * Becomes the table header's default renderer after each successful search; its centre
	 * alignment is set in the constructor.
	 */
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();

	JComboBox cmbYear;
	MSlide slide, slideSub, slideExtra;
	JLabel lblTitle;

	/**
	 * Standalone launch on the event thread; the constructor still reads MainWindow.desktopPane,
	 * so that must already be assigned.
	 */
	public static void main(String[] args) 
	{
		EventQueue.invokeLater(new Runnable() 
		{
			@Override
			public void run()
			{
				try 
				{
					OrderStatusViaStatus frame = new OrderStatusViaStatus();
					frame.setVisible(true);
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	public OrderStatusViaStatus() 
	{
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMaximumSize(new Dimension(932, 648));
		setMinimumSize(new Dimension(932, 648));
		setSize(932, 614);
		// Centres horizontally using the width of 932 from setSize; for a 1366-wide, 768-high
		// desktop, x = 683 - 466 = 217 and y = 76. The height becomes 648 here, not the 614 given
		// to setSize.
		setBounds(MainWindow.desktopPane.getWidth()/2 - getWidth()/2, MainWindow.desktopPane.getHeight()/10,  932, 648);
		setResizable(true);
		getContentPane().setLayout(null);
		
		// Holds the large heading and subheading that statePane animates; the search hides it once
		// results arrive.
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
		
		// Absolute layout; panelDesc fills it exactly so the table takes the whole 870 by 514
		// area.
		panelMain = new JPanel();
		panelMain.setBounds(50, 97, 870, 514);
		getContentPane().add(panelMain);
		panelMain.setLayout(null);
		
		
		
		panelDesc = new JPanel();
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244, 244, 244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 870, 514);
		panelMain.add(panelDesc);
		panelDesc.setAlignmentY(Component.TOP_ALIGNMENT);
		panelDesc.setLayout(new BorderLayout(0, 0));
		
		scrollPane = new JScrollPane();
		panelDesc.add(scrollPane, BorderLayout.CENTER);
		
		table = new iTable();
		table.setDoubleBuffered(true);
		MTableUtils.setTableLookAndFeel(table);
		// Starts with no rows; a search replaces this model with the one from OrderStatusControls.
		table.setModel(new DefaultTableModel(
			new Object[][] {
			},
			new String[] {
				"3", "Part #", "Description", "Qty", "Status", "Allocation", "Invoice", "ETA"
			}
		));
		scrollPane.setViewportView(table);
		
		new JScrollPane();

		centerRenderer.setHorizontalAlignment(JLabel.CENTER); 
		
		lblTitle = new JLabel("Under Picking");
		lblTitle.setToolTipText("Download to Excel File");
		lblTitle.setBounds(95, 11, 247, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);
		
		btnBack = new JButton("");
		btnBack.setMnemonic(KeyEvent.VK_Q);
		btnBack.setContentAreaFilled(false);
		btnBack.setBorderPainted(false);
		btnBack.setRequestFocusEnabled(false);
		btnBack.setFocusable(false);
		
		btnBack.setIcon(new ImageIcon(OrderStatusViaStatus.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		btnBack.setToolTipText("Close");
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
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
		progressBar.setIndeterminate(true);
		progressBar.setBounds(50, 67, 920, 19);
		getContentPane().add(progressBar);
		
		panelPartNo = new JPanel();
		panelPartNo.setVisible(false);
		panelPartNo.setBounds(299, 11, 621, 40);
		getContentPane().add(panelPartNo);
		panelPartNo.setOpaque(false);
		panelPartNo.setLayout(null);
		
		btnSearch = new JButton("Search");
		btnSearch.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e)
			{
				btnSearchActionPerformed(e);
			}
		});
		btnSearch.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnSearch.setHorizontalAlignment(SwingConstants.LEFT);
		btnSearch.setIcon(new ImageIcon(OrderStatusViaStatus.class.getResource("/ph/lannovel/resources/icons/white nocircle/search.png")));
		btnSearch.setBounds(481, 6, 132, 33);
		panelPartNo.add(btnSearch);
		
		txtPoNumber = new JTextField();
		txtPoNumber.setVisible(false);
		txtPoNumber.setHorizontalAlignment(SwingConstants.CENTER);
		txtPoNumber.setColumns(10);
		txtPoNumber.setBounds(272, 6, 199, 32);
		panelPartNo.add(txtPoNumber);
		// Selecting all on focus lets a new PO number overwrite the previous one.
		txtPoNumber.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txtPoNumber.selectAll();
			}
		});
		txtPoNumber.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter in the PO field runs the same path as pressing Search.
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					btnSearch.doClick();
			}
		});
		txtPoNumber.setColumns(10);
		
		Utilities.toUpper(txtPoNumber);
		
		lblPo = new JLabel("PO #:");
		lblPo.setVisible(false);
		lblPo.setBounds(208, 11, 51, 23);
		panelPartNo.add(lblPo);
		
		
		// The year list is built once at construction, so it holds the current year Y and then Y-1
		// down to Y-5, six entries in all.
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);

		cmbYear = new JComboBox<>();
		cmbYear.setVisible(false);
		cmbYear.setRequestFocusEnabled(false);
		cmbYear.setModel(new DefaultComboBoxModel<>(new String[] {  
			year + "", 
			(year - 1) + "", 
			(year - 2) + "", 
			(year - 3) + "", 
			(year - 4) + "", 
			(year - 5) + ""
		}));
		cmbYear.setBounds(132, 6, 66, 33);
		panelPartNo.add(cmbYear);
		
		txtUserName = new JTextField();
		txtUserName.setVisible(false);
		txtUserName.setBounds(10, 6, 112, 33);
		panelPartNo.add(txtUserName);
		txtUserName.setColumns(10);
		txtUserName.setHorizontalAlignment(SwingConstants.CENTER);
		
		Utilities.toUpper(txtUserName);
		
		final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		final Action escapeAction = new AbstractAction()
		{
			private static final long serialVersionUID = -1147500679689040030L;

			@Override
            public void actionPerformed(ActionEvent e) 
			{
				closeBack();
            }
		};
		// WHEN_IN_FOCUSED_WINDOW on the root pane makes Escape work from any focused child, giving
		// the same slide-out as the back button.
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
		btnSave.setIcon(new ImageIcon(OrderStatusViaStatus.class.getResource("/ph/lannovel/resources/icons/white nocircle/save.png")));
		
		txtCustAdd.setVisible(false);
		
		// Runs only after every component exists, because a search started below touches most of
		// them.
		initListeners();
		// For non-admins this message is replaced at once, since doClick below runs the search
		// listener synchronously and hidePanels shows the "Fetching" message.
		statePane("See Under-Pickings", "You may start by entering the CUSTOMER # on the Action Pane");
		txtPoNumber.requestFocus();
		
		// Only admins see the action pane and user-name field; the year box, PO label and PO field
		// stay hidden for everyone.
		txtUserName.setVisible(Variables.isAdmin);
		panelPartNo.setVisible(Variables.isAdmin);
		
		if (!Variables.isAdmin)
		{
			// With the user-name field empty, the search uses Variables.gUserName as the payer.
			btnSearch.doClick();
		}
		else
		{
			// Preselected so the first keystroke replaces it; if left as is, the search falls back
			// to the logged-in user, as for a blank field.
			txtUserName.setText("username");
			txtUserName.selectAll();
		}
	}

	/**
	 * Called once, from the constructor.
	 */
	private void initListeners() 
	{
		addComponentListener(new ComponentAdapter() 
		{
			public void componentResized(ComponentEvent e) 
			{
			
			}
		});
	
		MDraggable.setComponent(this);
	}

	/**
	 * Disabling Search prevents a second worker from starting while one runs; the worker
	 * re-enables it at its end, on success or failure.
	 */
	void hidePanels() 
	{
		btnSearch.setEnabled(false);

		panelDesc.setVisible(false);
		btnSave.setVisible(false);
		
		txtCustName.setVisible(false);
		txtCustAdd.setVisible(false);
		
		statePane("Fetching Under Pickings", "This may take a while depending on our server's traffics");
		
	}
	
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	private JLabel txtCustName;
	private JPanel topLine;
	private JPanel bottomLine;
	
	/**
	 * Chooses closeBack's exit: true slides right, false, the default, slides left.
	 */
	boolean goBack;
	private JLabel txtCustAdd;
	/**
	 * Shared by shows() and closeBack(); each replaces it with a new Timer, so whichever ran last
	 * is the one stopped.
	 */
	Timer slideTimer;
	/**
	 * slideOffset is the offset for shows() and for closeBack's right exit; currentx is the
	 * frame's x during the left exit; decrementor is the left exit's step in pixels per tick.
	 */
	int slideOffset, currentx, decrementor = 10;
	
	public void closeBack() 
	{
		// Stops an entrance still in progress so two timers do not move the frame at once.
		if (slideTimer != null) slideTimer.stop();
		currentx = this.getLocation().x;
		slideOffset = this.getLocation().x + this.getSize().width; 
		if (goBack)
		{
			System.out.println("Out");
			slideOffset = 0;
			slideTimer = new Timer(1, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Steps of 20 land exactly on 600 after 30 ticks, so the equality stop is
					// reached; the frame is forced to 600 by 395 during this exit.
					slideOffset += 20;
					setBounds(MainWindow.desktopPane.getWidth() - getWidth() + slideOffset, getLocation().y,  600,
							395);
	
					if (slideOffset == 600) {
						slideTimer.stop();
						setVisible(false);
						dispose();
					}
				}
			});
		}
		else
		{
			// decrementor starts at 10, the value that shows() also gives it.
			slideTimer = new Timer(1, new ActionListener()
			{
	
				public void actionPerformed(ActionEvent e)
				{
					// With x = 100 and width 932, the loop stops after 104 ticks at x = -940, the
					// first value at or below -932, when the frame is fully off the left edge.
					currentx -= decrementor;
					setBounds(currentx, getLocation().y, getSize().width, getSize().height);
	
					if (currentx <= 0 - getSize().width)
					{
						slideTimer.stop();
						setVisible(false);
						dispose();
					}
				}
			});
		}
		slideTimer.start();
	}
	
	/**
	 * Starts at base x = desktop width / 4 - width / 4 + 32 and eases left: slideOffset goes 4, 8,
	 * 12, 16, then 18, 20, 22, then by 1 to 32 (17 ticks). The equality stop is reached because
	 * the steps land exactly on 32, leaving the frame at desktop width / 4 - width / 4.
	 */
	public void shows()
	{
		setBounds(MainWindow.desktopPane.getWidth()/4 - getWidth()/4 + 32, MainWindow.desktopPane.getHeight()/10,  932, 648);

		// Restores the left-exit step so a later closeBack moves 10 px per tick.
		decrementor = 10;
		setVisible(true);
		slideOffset = 0;
		// A 1 ms delay lets the Swing Timer fire as often as the event thread allows, so the
		// 17-step ease is short.
		slideTimer = new Timer(1, new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				if (slideOffset <= 12)
					slideOffset += 4;
				
				else if (slideOffset <= 20)
					slideOffset += 2;
				
				else
					slideOffset++;

				setBounds(MainWindow.desktopPane.getWidth()/4 - getWidth()/4 + 32 - slideOffset, MainWindow.desktopPane.getHeight()/10,  932, 648);

				if (slideOffset == 32)
					slideTimer.stop();
			}
		});
		slideTimer.start();
	}
	
	public void statePane(String header, String subHeader)
	{
		
		// Hiding first, then setting the text, keeps the new wording out of view until the
		// entrance slides begin.
		statePanel.setVisible(false);
		wHeadText.setVisible(false);
		wSubHeadText.setVisible(false);
		statePanel.setVisible(true);
		
		wHeadText.setText(header);
		wSubHeadText.setText(subHeader);
		
		// Each call builds fresh MSlide instances, so repeated calls start new entrances rather
		// than reusing old ones.
		MSlide slideHead = new MSlide(wHeadText, null);
		MSlide slideSubHead = new MSlide(wSubHeadText, null);
		
		slideHead.executeEntrance(100, 56);
		slideSubHead.executeEntrance(400, 56);
		
	}

	private JTextField txtPoNumber;
	private JScrollPane scrollPane;
	private iTable table;
	private JLabel lblPo;
	private JButton btnSave;
	private JTextField txtUserName;
	
	/**
	 * Payer is the trimmed user-name text, or Variables.gUserName when that is blank or the
	 * untouched "username" placeholder. Any
	 * exception, including an empty result reported by the control class, prints a trace and shows
	 * the not-found message. In both outcomes Search is re-enabled and the progress bar hidden.
	 */
	protected void btnSearchActionPerformed(ActionEvent e) 
	{
		hidePanels();
		progressBar.setVisible(true);

		// doInBackground runs off the event thread; all Swing changes inside it go through
		// invokeAndWait, so each finishes before the worker continues.
		new SwingWorker<Void, Void>() 
		{
			protected Void doInBackground() throws Exception 
			{
				
				try 
				{
					
					// The payer and status are set on the shared Variables.mpOrderStatus before
					// processOrderViaStatus is called.
					Variables.mpOrderStatus.setStatusCode(4);
					Variables.mpOrderStatus.setPayer(txtUserName.getText().trim().isEmpty() || txtUserName.getText().trim().equalsIgnoreCase("username") ? Variables.gUserName : txtUserName.getText().trim() );
					
					final DefaultTableModel model = OrderStatusControls.processOrderViaStatus();
					SwingUtilities.invokeAndWait(new Runnable()
					{
						@Override
						public void run()
						{
							// Column widths and the header renderer are applied after the model is
							// replaced, so they are set on the new columns.
							table.setModel( model );
							table.setPreferredColumnWidth(new int[] {5, 85, 110, 5, 70, 80, 80});
							
							table.getTableHeader().setDefaultRenderer(centerRenderer);

							statePanel.setVisible(false);
							
							

							// These four components were hidden by hidePanels; each is brought
							// back with its own MSlide entrance.
							new MSlide(txtCustName, (JComponent) getContentPane()).executeEntrance(0);

							new MSlide(txtCustAdd, (JComponent) getContentPane()).executeEntrance(200);

							new MSlide(panelDesc, (JComponent) getContentPane()).executeEntrance(400);
							
							new MSlide(btnSave, (JComponent) getContentPane()).executeEntrance(700);
						}
					});

					// Keeps Search disabled and the progress bar showing for 800 ms after the
					// results appear.
					Thread.sleep(800);
				}
				catch (Exception e) 
				{	
					e.printStackTrace();

					SwingUtilities.invokeAndWait(new Runnable()
					{
						@Override
						public void run()
						{
							statePane("No Under-Picking Found!", "Try again later.");
						}
					});
					
				}

				// Runs after both the success path and the caught-exception path, restoring Search
				// and hiding the progress bar.
				SwingUtilities.invokeAndWait(new Runnable()
				{
					@Override
					public void run()
					{
						btnSearch.setEnabled(true);
						progressBar.setVisible(false);
						txtPoNumber.selectAll();
					}
				});
				
				return null;
			}
		}.execute();

	}
	
	/**
	 * The export runs on the event thread, so the frame does not respond until toExcel returns.
	 */
	protected void buttonActionPerformed(ActionEvent e) 
	{
		progressBar.setVisible(true);
		
		// Passes the customer-name label text and the current model; the cast holds because both
		// the constructor and the search install DefaultTableModel instances.
		new OrderStatusExport().toExcel(txtCustName.getText(), (DefaultTableModel) table.getModel());
		
		progressBar.setVisible(false);
	}
}
