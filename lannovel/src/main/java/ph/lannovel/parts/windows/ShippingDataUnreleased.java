/*
 * Shows an internal frame that fetches unreleased shipping lines for an invoice date and user,
 * lists them in a table and exports them to CSV. A click on View runs btnSearchActionPerformed,
 * which disables search and fetches through MShippingData on a SwingWorker thread. Back on the
 * event thread it fills the table from the shared pojos list and enables Save unless
 * DownloadShippingControl already has that invoice queued, and Save writes that same list through
 * downloadData. shows() slides the frame in and closeBack() slides it out and disposes it, both
 * through the one shared slideTimer, while statePane shows centered messages between these steps.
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
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanWriter;
import org.supercsv.io.ICsvBeanWriter;
import org.supercsv.prefs.CsvPreference;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.Swings.iTable;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MPojoTableModel;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.MShippingData;
import ph.lannovel.parts.MainWindow;
import ph.lannovel.parts.control.DownloadShippingControl;
import ph.lannovel.parts.pojo.MPShippingData;
import ph.lannovel.swing.lang.MTableUtils;
import ph.lannovel.util.Utilities;

public class ShippingDataUnreleased extends JInternalFrame
{	
	
	private static final long serialVersionUID = -5548180226890759189L;
	private JButton btnSearch;
	private JButton btnClose;
	JPanel panel_4;
	JPanel panelPartNo;
	JPanel panelDesc;
	SwingWorker<Void, Void> goInquire;
	private JProgressBar progressBar;
	/**
	 * Shared renderer, centered in the constructor and set as the table header's default renderer
	 * after each fetch.
	 */
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	MSlide slide;
	MSlide slide2;
	MSlide slide3;
	JLabel lblTitle;
	/**
	 * One animation timer shared by shows() and closeBack(); each stops the running one before
	 * assigning a new one, so two slides do not move the frame at once.
	 */
	Timer slideTimer;
	/**
	 * Pixels moved so far by the current slide; set at the start of each slide that uses it.
	 */
	int slideOffset;
	int currentx;
	/**
	 * Pixels per tick for the leftward slide-out in closeBack(); set to 10 in shows().
	 */
	int decrementor;
	private JPanel topLine;
	private JPanel bottomLine;
	/**
	 * Chooses the slide-out path in closeBack(): true moves right and resizes to 600 by 395, false
	 * (the default) moves left.
	 */
	boolean goBack;
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	private JXDatePicker invoiceDate;
	private JScrollPane scrollPane;
	private iTable table;
	private JButton btnSave;
	/**
	 * Rows from the last fetch; assigned on the worker thread, then read on the event thread for
	 * the table and later by the CSV export.
	 */
	List<MPShippingData> pojos;
	private JTextField txtUserName;
	
	
	/**
	 * Opens the frame by itself on the event dispatch thread; the constructor still reads
	 * MainWindow.desktopPane for its position.
	 */
	public static void main(String[] args) 
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run() 
			{
				try 
				{
					ShippingDataUnreleased frame = new ShippingDataUnreleased();
					frame.setVisible(true);
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		});
	}

	public ShippingDataUnreleased()
	{
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMaximumSize(new Dimension(932, 648));
		setMinimumSize(new Dimension(932, 648));
		setSize(932, 614);
		// getWidth() is 932 from setSize above, so the frame is centered horizontally and placed a
		// tenth of the way down; for a 1600 by 900 desktop that gives x = 800 - 466 = 334 and y =
		// 90.
		setBounds(MainWindow.desktopPane.getWidth()/2-getWidth()/2, MainWindow.desktopPane.getHeight()/10, 932, 648);
		setResizable(true);

		// Null layout: every child below is placed with absolute setBounds coordinates inside the
		// 932 by 648 frame.
		getContentPane().setLayout(null);
		
		// Starts hidden; statePane shows it with a centered header and subheader that sit over the
		// table area.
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
		panel_4.setBounds(50, 89, 870, 522);
		getContentPane().add(panel_4);
		panel_4.setLayout(null);
		
		// Holds the results table; hidden until a fetch succeeds, when it is slid in and the
		// message panel is hidden.
		panelDesc = new JPanel();
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244, 244, 244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 870, 511);
		panel_4.add(panelDesc);
		panelDesc.setAlignmentY(Component.TOP_ALIGNMENT);
		panelDesc.setLayout(new BorderLayout(0, 0));
		
		scrollPane = new JScrollPane();
		panelDesc.add(scrollPane, BorderLayout.CENTER);
		
		table = new iTable();
		table.setDoubleBuffered(true);
		table.setSelectionBackground(new Color(100, 149, 237));
		MTableUtils.setTableLookAndFeel(table);
		// Empty model only until the first successful fetch, which replaces it with an
		// MPojoTableModel.
		table.setModel(new DefaultTableModel(new Object[][] {

		}, new String[]
		{
			"3", "Part #", "Description", "Qty", "Status", "Allocation", "Invoice"
		}));
		scrollPane.setViewportView(table);
		
		JScrollPane scrollPane2 = new JScrollPane();
		
		centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		
		lblTitle = new JLabel("Unreleased Shipping");
		lblTitle.setToolTipText("Download to Excel File");
		lblTitle.setBounds(95, 11, 319, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);
		
		btnClose = new JButton("");
		btnClose.setMnemonic(KeyEvent.VK_Q);
		btnClose.setContentAreaFilled(false);
		btnClose.setBorderPainted(false);
		btnClose.setRequestFocusEnabled(false);
		btnClose.setFocusable(false);
		btnClose.setIcon(new ImageIcon(ShippingDataUnreleased.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		btnClose.setToolTipText("Close");
		btnClose.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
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
		
		// Indeterminate bar, shown only while a fetch runs.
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
		
		// Action pane across the top right holding the user field, date picker and View button.
		panelPartNo = new JPanel();
		panelPartNo.setBounds(296, 11, 624, 40);
		getContentPane().add(panelPartNo);
		panelPartNo.setOpaque(false);
		panelPartNo.setLayout(null);
		
		btnSearch = new JButton("View");
		btnSearch.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				btnSearchActionPerformed(e);
			}
		});
		btnSearch.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnSearch.setHorizontalAlignment(SwingConstants.LEFT);
		btnSearch.setIcon(new ImageIcon(ShippingDataUnreleased.class.getResource("/ph/lannovel/resources/icons/white nocircle/search.png")));
		btnSearch.setBounds(464, 5, 132, 33);
		panelPartNo.add(btnSearch);
		
		invoiceDate = new JXDatePicker();
        invoiceDate.getEditor().setForeground(Color.BLACK);
        invoiceDate.setForeground(Color.WHITE);
        invoiceDate.setBounds(255, 5, 199, 32);
        // The editor text cannot be typed into, so the date comes from the picker; it starts at
        // today, and PERSIST keeps the text as it is when focus leaves.
        invoiceDate.getEditor().setEditable(false);
        invoiceDate.getEditor().setFocusLostBehavior(JFormattedTextField.PERSIST);
        invoiceDate.setDate(Calendar.getInstance().getTime());
        panelPartNo.add(invoiceDate);
        
        txtUserName = new JTextField();
        txtUserName.setBounds(138, 7, 107, 29);
        txtUserName.setHorizontalAlignment(SwingConstants.CENTER);
        Utilities.toUpper(txtUserName);
        panelPartNo.add(txtUserName);
        txtUserName.setColumns(10);
        
		// Escape anywhere in the window, through WHEN_IN_FOCUSED_WINDOW, runs closeBack just like
		// the back button.
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() {

			private static final long serialVersionUID = -1147500679689040030L;

			@Override
            public void actionPerformed(ActionEvent e) {
                closeBack();
            }
        };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
        
        btnSave = new JButton("");
        btnSave.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		btnSaveActionPerformed(e);
        	}
        });
        // Stays disabled until a fetch succeeds and its invoice is not already queued.
        btnSave.setEnabled(false);
        btnSave.setIcon(new ImageIcon(ShippingDataUnreleased.class.getResource("/ph/lannovel/resources/icons/white nocircle/save.png")));
        btnSave.setBounds(-6, 575, 52, 47);
        getContentPane().add(btnSave);
        
		initListeners();
		invoiceDate.setVisible(true);
		statePane("Unreleased Shipping Data", "You may start by entering the Invoice Date on the Action Pane");
		invoiceDate.requestFocus();
		// Only admins see the user field; for others it stays empty, so their search uses
		// Variables.gUserName.
		txtUserName.setVisible(Variables.isAdmin);
		if (Variables.isAdmin) {
			// Preselected so typing replaces it; if an admin leaves it as is, the search falls
			// back to Variables.gUserName as for a blank field.
			txtUserName.setText("username");
			txtUserName.selectAll();
		}
	}
	
	/**
	 * Registers the frame with MDraggable.
	 */
	private void initListeners()
	{
		this.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e)
			{
			}
		});
		MDraggable.setComponent(this);
	}
	
	/**
	 * Disables View so a second fetch cannot start while one runs; the worker re-enables it at its
	 * end after either outcome.
	 */
	void hidePanels()
	{
		btnSearch.setEnabled(false);
		panelDesc.setVisible(false);
		statePane("Fetching the Shipping Data", "This will take a while, please wait.");
	}
	
	/**
	 * Stops any running slide, then animates the frame off the desktop and disposes it once the
	 * slide ends; goBack chooses the direction.
	 */
	public void closeBack()
	{
		if (slideTimer != null) slideTimer.stop();
		currentx = getLocation().x;
		slideOffset = getLocation().x+getSize().width;
		if (goBack)
		{
			System.out.println("Out");
			slideOffset = 0;
	        // slideOffset steps 0, 20, 40 ... and stops only on exactly 600, after 30 ticks; the step
	        // must keep dividing 600 or the timer never stops.
	        slideTimer = new Timer(1, new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	            	slideOffset+=20;
	            	setBounds(MainWindow.desktopPane.getWidth()-getWidth()+slideOffset, getLocation().y, 600, 395);
	            	if (slideOffset==600)
	            	{
	            		slideTimer.stop();
	            		setVisible(false);
	            		dispose();
	            	}
	            }
	        });
		}
		else
		{
	        // Moves left decrementor pixels per tick until the right edge passes x = 0; from x =
	        // 300 with width 932 at 10 pixels, 300 - 10n <= -932 first holds at n = 124 ticks.
	        slideTimer = new Timer(1, new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	            	currentx-=decrementor;
	            	setBounds(currentx, getLocation().y, getSize().width, getSize().height);
	            	if (currentx<=0-getSize().width)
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
	 * Shows the frame 32 pixels right of its resting spot and slides it left to rest, fast at
	 * first and then slowing.
	 */
	public void shows()
	{
		setBounds((MainWindow.desktopPane.getWidth()/4)-(getWidth()/4)+32, MainWindow.desktopPane.getHeight()/10, 932, 648);
		decrementor = 10;
		setVisible(true);
		slideOffset = 0;
        if (slideTimer != null) slideTimer.stop();
        slideTimer = new Timer(1, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// Steps of 4 up to 16, then 2 up to 22, then 1 up to 32: 0, 4, 8, 12, 16, 18, 20,
            	// 22, 23 ... 32, 17 ticks in all; the last phase moves by 1, so slideOffset lands
            	// on exactly 32 and the stop test below matches.
            	if (slideOffset<=12)
            	{
                	slideOffset+=4;
            	}
            	else if (slideOffset<=20)
            	{
            		slideOffset+=2;
            	}
            	else
            	{
            		slideOffset++;
            	}
            	// Same x as the start minus slideOffset, so at 32 the frame rests at desktop width
            	// / 4 minus its own width / 4.
            	setBounds((MainWindow.desktopPane.getWidth()/4)-(getWidth()/4)+32-slideOffset, MainWindow.desktopPane.getHeight()/10, 932, 648);
            	if (slideOffset==32)
            	{
            		slideTimer.stop();
            	}
            }
        });
        slideTimer.start();
	}
	
	/**
	 * Shows a header and subheader in the message panel, each label handed to its own new MSlide
	 * for its entrance.
	 */
	public void statePane(String header, String subHeader)
	{
		// Labels are hidden before the panel is shown again and the new text set, so each call
		// starts from hidden labels even when a message is already showing.
		statePanel.setVisible(false);
		wHeadText.setVisible(false);
		wSubHeadText.setVisible(false);
		statePanel.setVisible(true);
		wHeadText.setText(header);
		wSubHeadText.setText(subHeader);
		MSlide s1 = new MSlide(wHeadText, null);
		MSlide s2 = new MSlide(wSubHeadText, null);
		s1.executeEntrance(100,56);
		s2.executeEntrance(400,56);
	}
	/**
	 * Starts one fetch: the UI changes before and after run on the event thread, the query itself
	 * on the SwingWorker thread.
	 */
	protected void btnSearchActionPerformed(ActionEvent e)
	{
		hidePanels();
		progressBar.setVisible(true);
		new SwingWorker<Void, Void>()
		{
			@Override
			protected Void doInBackground() throws Exception
			{
				try {
					MShippingData data = new MShippingData();
					data.setConnection(Variables.as.getConnection());
					// A blank user field, or one still holding the placeholder (upper-cased to
					// "USERNAME" by the field), falls back to the logged-in user. The date is sent as
					// a four-digit year, two-digit month and two-digit day with no separators.
					pojos = data.getUnreleasedShippingDatas(txtUserName.getText().trim().isEmpty() || txtUserName.getText().trim().equalsIgnoreCase("username") ? Variables.gUserName : txtUserName.getText().trim(), new SimpleDateFormat("yyyyMMdd").format(invoiceDate.getDate()));
					// invokeAndWait makes the worker wait until the table is built on the event
					// thread before it sleeps and re-enables the controls.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							// Only the first row's invoice number is checked against the download
							// queue; an empty result throws here, and the catch shows the
							// invalid-invoice message instead of a table.
							btnSave.setEnabled(!DownloadShippingControl.isAlreadyOnQueue(pojos.get(0).getInvoiceNumber().trim()));
							MPojoTableModel<MPShippingData> model = new MPojoTableModel<>(MPShippingData.class);
							model.setData(pojos);
							// Seven bean properties shown in this order; the widths below pair
							// with them one to one, e.g. partNumber 70 and quantity 10.
							model.setColumnOrder(new String[] {"partNumber", "description", "quantity", "salesPrice", "discount", "lineAmount", "salesVat"});
							table.setModel(model);
					
							table.setPreferredColumnWidth(new int[]
							{
								70, 100, 10, 40, 20, 40, 40
							});
							table.getTableHeader().setDefaultRenderer(centerRenderer);
							statePanel.setVisible(false);
							new MSlide(panelDesc, (JComponent) getContentPane()).executeEntrance(400);
						}
					});
					// Keeps View disabled and the progress bar up 800 ms longer after the table is
					// shown.
					Thread.sleep(800);
				} catch (Exception e) {
					// Any failure, from the query or from building the table, lands here and shows
					// a retry message in place of the table.
					e.printStackTrace();
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							statePane("Invalid Invoice Number", "Please check and try Again");
						}
					});
				}
				// Runs after both the success and failure paths, re-enabling View and hiding the
				// bar.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						btnSearch.setEnabled(true);
						progressBar.setVisible(false);
					}
				});
				return null;
			}
		}.execute();
	}
	
	/**
	 * One Optional processor per CSV column, in the same order as the header in downloadData;
	 * CsvBeanWriter needs the two arrays to be the same length, and Optional lets null properties
	 * be written as empty cells.
	 */
	private static CellProcessor[] getProcessors() {

        return new CellProcessor[]{
                new Optional(), // CustomerNumber
                new Optional(), // InvoiceNumber
                new Optional(), // INVOICE_DATE
                new Optional(), // ALLOCATION_NUMBER
                new Optional(), // CUSTOMER_PO
                new Optional(), // PartNumber
                new Optional(), // Description
                new Optional(), // Quantity
                new Optional(), // salesPrice
                new Optional(), // discount
                new Optional(), // lineAmount
                new Optional()  // salesVat
        };
    }
	
	/**
	 * Asks for a file and writes the rows from the last fetch as CSV, a header row then one line
	 * per row; cancelling the dialog writes nothing.
	 */
	protected void downloadData() throws IOException {
		JFileChooser saveFile = new JFileChooser();
		saveFile.setFileFilter(new FileNameExtensionFilter("Comma Delimited Files (*.csv)", "csv"));
		// The filter only narrows what the dialog lists; the chosen name is used as typed, without
		// adding .csv.
		saveFile.setSelectedFile(new File("Unreleased Shipping.csv"));
		if (saveFile.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			ICsvBeanWriter beanWriter = null;
			try {
				// FileWriter without the append flag replaces any existing file at the chosen
				// path.
				beanWriter = new CsvBeanWriter(new FileWriter(saveFile.getSelectedFile().getAbsolutePath()), CsvPreference.STANDARD_PREFERENCE);

				// the header elements are used to map the bean values to each column (names must match)
				final String[] header = new String[]{"customerNumber", "invoiceNumber", "invoiceDate", "allocationNumber", "customerPo", "partNumber", "description", "quantity", "salesPrice", "discount", "lineAmount", "salesVat"};
				final CellProcessor[] processors = getProcessors();

				beanWriter.writeHeader(header);

				// Each row is written by reading the MPShippingData properties named in header, in
				// that column order.
				for (final MPShippingData customer : pojos) {
					beanWriter.write(customer, header, processors);
				}
			} finally {
				// Closing the writer also flushes and closes the FileWriter; if opening the file
				// threw, beanWriter is still null and there is nothing to close.
				if (beanWriter != null) {
					beanWriter.close();
				}
			}
		}
	}
	
	protected void btnSaveActionPerformed(ActionEvent e) {
		// Failures are printed to the console and shown to the user in a message.
		try {
			downloadData();
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(getContentPane(), "Download Failed!\n" + e1.getMessage());
		}
	}
}
