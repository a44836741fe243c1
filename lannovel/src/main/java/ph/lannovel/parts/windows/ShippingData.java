/*
 * Swing internal frame that looks up shipping lines for one invoice number, shows them in a table
 * under an invoice/allocation header, and can export them to a CSV file. The View button or Enter
 * in the invoice field starts a SwingWorker that queries through MShippingData off the event
 * thread and then fills the labels and table on the event thread. The fetched list is kept in the
 * pojos field, which the save button later writes out. Status messages slide in through statePane,
 * and shows() and closeBack() animate the frame in and out through a single shared slideTimer.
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
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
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

public class ShippingData extends JInternalFrame {

	private static final long serialVersionUID = -5548180226890759189L;
	private JButton btnSearch;
	private JButton btnClose;
	
	JPanel panel_4;
	JPanel panelPartNo;
	JPanel panelDesc;      
	SwingWorker<Void, Void> goInquire;
	private JProgressBar progressBar;
    
	/**
	 * Shared renderer set to centre alignment in the constructor and installed as the table
	 * header's default renderer after each fetch.
	 */
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	MSlide slide;
	MSlide slide2;
	MSlide slide3;
	JLabel lblTitle;
	/**
	 * Animation timer shared by shows() and closeBack(); each stops any running one first so two
	 * timers never move the frame at once.
	 */
	Timer slideTimer;
	int slideOffset;
	int currentx;
    /**
     * Pixels per tick for the sideways exit in closeBack(); shows() sets it to 10.
     */
    int decrementor; 
    
	private JPanel topLine,  bottomLine;
	/**
	 * Selects which exit animation closeBack() runs: the right-edge slide when true, the leftward
	 * slide otherwise.
	 */
	boolean goBack;
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	private JLabel txtCustName;
	private JLabel txtCustAdd;
	private JTextField txtInvoiceNumber;
	private JScrollPane scrollPane;
	private iTable table;
	private JLabel lblInvoiceNumber;
	private JButton btnSave;
	/**
	 * Rows from the last successful fetch, written by the background worker and read by the table
	 * model and by downloadData().
	 */
	List<MPShippingData> pojos;
	private JTextField txtUserName;
	
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ShippingData frame = new ShippingData();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the JInternalFrame.
	 */
		
	public ShippingData(){
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMaximumSize(new Dimension(932, 648));
		setMinimumSize(new Dimension(932, 648));
		setSize(932, 614);
		// Centres the frame horizontally and places it a tenth of the way down, so
		// MainWindow.desktopPane must already be laid out with a real size.
		setBounds(MainWindow.desktopPane.getWidth()/2 - getWidth()/2 ,MainWindow.desktopPane.getHeight()/10 ,932, 648);
		this.setResizable(true);
		// With a null layout every child is placed only by its own setBounds call, so a moved or
		// resized component does not reflow the others.
		getContentPane().setLayout(null);
		
		statePanel = new JPanel();
		statePanel.setOpaque(false);
		statePanel.setVisible(false);
		statePanel.setSize(774, 156);
		statePanel.setBounds(79, 237, 774, 156);
		this.getContentPane().add(statePanel);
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
		 table.setSelectionBackground(new Color(100, 149, 237));
		 MTableUtils.setTableLookAndFeel(table);
		 // Starts with an empty placeholder model; a successful fetch replaces it with an
		 // MPojoTableModel whose columns come from MPShippingData properties.
		 table.setModel(new DefaultTableModel(
			new Object[][] {},
			new String[] {
					"3", "Part #", "Description", "Qty", "Status", "Allocation", "Invoice", "ETA"
			}
		));
	    scrollPane.setViewportView(table);
		
		JScrollPane downloadPane = new JScrollPane();
	    centerRenderer.setHorizontalAlignment( JLabel.CENTER );
		lblTitle = new JLabel("Shipping Data");
		lblTitle.setToolTipText("Download to Excel File");
		lblTitle.setBounds(95, 11, 214, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);
		
		
		btnClose = new JButton("");
		btnClose.setMnemonic(KeyEvent.VK_Q);
		btnClose.setContentAreaFilled(false);
		btnClose.setBorderPainted(false);
		btnClose.setRequestFocusEnabled(false);
	    btnClose.setFocusable(false);
		btnClose.setIcon(new ImageIcon(ShippingData.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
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
		panelPartNo.setBounds(296, 11, 624, 40);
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
		btnSearch.setIcon(new ImageIcon(ShippingData.class.getResource("/ph/lannovel/resources/icons/white nocircle/search.png")));
		btnSearch.setBounds(464, 5, 132, 33);
		panelPartNo.add(btnSearch);
		
		txtInvoiceNumber = new JTextField();
		txtInvoiceNumber.setHorizontalAlignment(SwingConstants.CENTER);
		txtInvoiceNumber.setColumns(10);
		txtInvoiceNumber.setBounds(255, 5, 199, 32);
		panelPartNo.add(txtInvoiceNumber);
		
		txtInvoiceNumber.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtInvoiceNumber.selectAll();
			}
		});
		
		txtInvoiceNumber.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					// Enter goes through doClick so the keyboard and the mouse share the one
					// search handler, including its disabled check.
					btnSearch.doClick();
				}
			}
		});
		txtInvoiceNumber.setColumns(10);
		Utilities.toUpper(txtInvoiceNumber);
		
		lblInvoiceNumber = new JLabel("Invoice Number:");
		lblInvoiceNumber.setBounds(133, 10, 109, 23);
		panelPartNo.add(lblInvoiceNumber);
				
		txtUserName = new JTextField();
		txtUserName.setBounds(16, 7, 107, 29);
		txtUserName.setHorizontalAlignment(JTextField.CENTER);
		Utilities.toUpper(txtUserName);
		panelPartNo.add(txtUserName);
		txtUserName.setColumns(10);
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() {
			private static final long serialVersionUID = -1147500679689040030L;
			public void actionPerformed(ActionEvent e) {
				closeBack(); 
			}
        };

        // WHEN_IN_FOCUSED_WINDOW lets Escape close the frame whichever child has focus, not only
        // the root pane.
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
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSaveActionPerformed(e);
			}
		});
		// Stays disabled until a fetch succeeds, so downloadData() is not reached while pojos is
		// still null.
		btnSave.setEnabled(false);
		btnSave.setIcon(new ImageIcon(ShippingData.class.getResource("/ph/lannovel/resources/icons/white nocircle/save.png")));
		btnSave.setBounds(-6, 575, 52, 47);
		getContentPane().add(btnSave);
		txtCustAdd.setVisible(false);
		
		initListeners();
		txtInvoiceNumber.setVisible(true);

		statePane("Fetch Shipping Data", "You may start by entering the Invoice Number on the Action Pane");
		txtInvoiceNumber.requestFocus();
		
		// The override field is shown only to admins; for others it stays empty and the fetch
		// falls back to Variables.gUserName.
		txtUserName.setVisible(Variables.isAdmin);
		
		if (Variables.isAdmin) {
			// Placeholder text is selected so the first keystroke replaces it; the fetch treats
			// this placeholder the same as an empty field.
			txtUserName.setText("username");
			txtUserName.selectAll();
		}
		
	}

	private void initListeners() {
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
			}
		});
		MDraggable.setComponent(this);
	}

	/**
	 * Disabling search here blocks a second fetch while one runs; the worker's closing block turns
	 * it back on on both success and failure.
	 */
	void hidePanels(){
		btnSearch.setEnabled(false);
		panelDesc.setVisible(false);
		txtCustName.setVisible(false);
		txtCustAdd.setVisible(false);
		statePane("Fetching the Shipping Data", "This will take a while, please wait.");
	}

	/**
	 * Slides the frame out and disposes it when the animation ends, so the instance cannot be
	 * shown again afterwards.
	 */
	public void closeBack() {
		if (slideTimer != null) slideTimer.stop();
		currentx = this.getLocation().x;
		slideOffset = this.getLocation().x + this.getSize().width;
		if (goBack) {
			System.out.println("Out");
		    slideOffset = 0;
			// Each tick redraws the frame at 600 by 395, anchored so its right edge starts at the
			// desktop's right edge and moves right by slideOffset.
			slideTimer = new Timer(1, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					slideOffset = slideOffset + 20;
					// slideOffset grows by 20 from 0, so it hits 600 after 30 ticks. Since the stop
					// test is ==, the step must divide 600.
					setBounds(MainWindow.desktopPane.getWidth() - getWidth() + slideOffset, ShippingData.this.getLocation().y, 600, 395);
					if (slideOffset == 600) {
						slideTimer.stop();
						ShippingData.this.setVisible(false);
						ShippingData.this.dispose();
					}
				}
			});

		} else {

			// Moves left by decrementor each tick; from x = 200 with width 932 and step 10, it
			// stops after 114 ticks, once x reaches -932 or below.
			slideTimer = new Timer(1, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					currentx = currentx - decrementor;
					setBounds(currentx, getLocation().y, getSize().width, getSize().height);
					if (currentx <= 0 - getSize().width) {
						slideTimer.stop();
						ShippingData.this.setVisible(false);
						ShippingData.this.dispose();
					}
				}
			});

		}

		slideTimer.start();
	}
	
	
	 /**
	  * Places the frame 32 px right of its resting spot, then slides it left by 32; on a 1600 px
	  * desktop it goes from x = 199 (400 - 233 + 32) to x = 167.
	  */
	 public void shows() {
		setBounds(MainWindow.desktopPane.getWidth() / 4 - this.getWidth() / 4 + 32, MainWindow.desktopPane.getHeight() / 10, 932, 648);
		decrementor = 10;
		this.setVisible(true);
		slideOffset = 0;
		if (slideTimer != null) slideTimer.stop();
		slideTimer = new Timer(1, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Eases in: slideOffset goes 4, 8, 12, 16 (+4), then 18, 20, 22 (+2), then 23 to 32
				// (+1). It lands exactly on 32, which the == test needs to stop the timer.
				if (slideOffset <= 12) slideOffset = slideOffset + 4;
					else if (slideOffset <= 20) slideOffset = slideOffset + 2; else slideOffset++;
				setBounds((MainWindow.desktopPane.getWidth()/4) - getWidth()/4 + 32 - slideOffset, MainWindow.desktopPane.getHeight() / 10, 932, 648);
				if (slideOffset == 32) {
					slideTimer.stop();
				}
			}
		});

		slideTimer.start();
	}
	 
	/**
	 * Hiding and reshowing the labels before the new MSlide entrances restarts the animation even
	 * when a message is already on screen.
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
		// The sub-header starts 300 ms after the header (400 against 100); the second argument 56
		// equals both labels' x position in statePanel.
		s1.executeEntrance(100, 56);
		s2.executeEntrance(400, 56);
	}
	
	protected void btnSearchActionPerformed(ActionEvent e) {
		hidePanels();
		progressBar.setVisible(true);
		
		SwingWorker<Void ,Void> goFetch = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
		        try {
		        	// The invoice number is also written into the shared Variables.mpOrderStatus,
		        	// so other screens reading that object see the last searched value.
		        	String invoiceNumber = txtInvoiceNumber.getText();
		        	Variables.mpOrderStatus.setPoNumber(invoiceNumber);
		        
					MShippingData data;
					data = new MShippingData();
					data.setConnection(Variables.as.getConnection());
				    // An empty override field, or one still holding the placeholder (upper-cased to
				    // "USERNAME" by the field), falls back to Variables.gUserName. Non-admins never
				    // get text in that field, so they always query under their own name.
				    pojos = data.getShippingDatas(txtUserName.getText().trim().isEmpty() || txtUserName.getText().trim().equalsIgnoreCase("username") ? Variables.gUserName : txtUserName.getText().trim(), invoiceNumber);
					
					// invokeAndWait holds the worker until the labels and table are set; if pojos
					// is empty, get(0) throws inside run(), which comes back as an
					// InvocationTargetException and lands in the catch below.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							txtCustName.setText(" Invoice Number: " + pojos.get(0).getInvoiceNumber() + "   (" + 
							                    pojos.get(0).getInvoiceDate() + ")");
					
							txtCustAdd.setText("Allocation#: " + pojos.get(0).getAllocationNumber() + "    PO#: " 
									+ pojos.get(0).getCustomerPo().trim() + "    " + pojos.get(0).getCustomerNumber().trim());
					
							// Export is offered only when this invoice is not already queued in
							// DownloadShippingControl.
							btnSave.setEnabled(!DownloadShippingControl.isAlreadyOnQueue(pojos.get(0).getInvoiceNumber().trim()));
					
							MPojoTableModel<MPShippingData> model = new MPojoTableModel<MPShippingData>(MPShippingData.class);
							model.setData(pojos);
							// Only these eight properties become table columns; the header fields
							// shown above the table are taken from the first row.
							model.setColumnOrder(new String[]{"partNumber", "description", "quantity", "salesPrice", "discount", "lineAmount",  "salesVat", "releaseDate"}); 
							table.setModel(model);
					
							table.setPreferredColumnWidth(new int[]{70, 100, 10, 40, 20, 40, 40, 45});
							table.getTableHeader().setDefaultRenderer( centerRenderer );
							statePanel.setVisible(false);
							// Entrances are staggered at 0, 200 and 400 ms so the name, the
							// address line and then the table slide in one after another.
							MSlide slide = new MSlide(txtCustName, (JComponent)getContentPane());
							slide.executeEntrance(0);
							slide = new MSlide(txtCustAdd, (JComponent)getContentPane());
							slide.executeEntrance(200);
							slide = new MSlide(panelDesc, (JComponent)getContentPane());
							slide.executeEntrance(400);
						}
					});
					// Keeps the progress bar up for 800 ms more before the closing block hides it,
					// while the entrances are still running.
					Thread.sleep(800);
					
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure, whether from the query, from an empty result or from the UI
					// update, shows the same invalid-invoice message; the exception is only
					// printed.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							statePane("Invalid Invoice Number", "Please check and try Again");
						}
					});
				}
				 
				// Runs after both the success path and the catch, because the catch does not
				// rethrow; it re-enables search and reselects the invoice text for the next entry.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						btnSearch.setEnabled(true);
						progressBar.setVisible(false);
						txtInvoiceNumber.selectAll();
					}
				});
				return null;
			}
		};
		goFetch.execute();
	}

	/**
	 * One Optional processor per header column, 13 in all; CsvBeanWriter requires the processor
	 * array to be the same length as the name mapping, and Optional writes a null property as an
	 * empty cell.
	 */
	private static CellProcessor[] getProcessors() {
		return new CellProcessor[] { 
				new Optional(), 
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional(),
				new Optional()
		};
	}
	/**
	 * Writes the rows fetched last to a user-chosen CSV file; cancelling the dialog writes nothing
	 * and returns without error.
	 */
	protected void downloadData() throws IOException {
	
		JFileChooser saveFile = new JFileChooser();
		saveFile.setFileFilter(new FileNameExtensionFilter("Comma Delimited Files (*.csv)", "csv"));
		saveFile.setSelectedFile(new File("ShippingData.csv"));
		
		if(saveFile.showSaveDialog(null)==JFileChooser.APPROVE_OPTION) {
			ICsvBeanWriter beanWriter = null;
			try {
				// FileWriter uses the platform default encoding and replaces any existing file at
				// that path without asking.
				beanWriter = new CsvBeanWriter(new FileWriter(saveFile.getSelectedFile().getAbsolutePath()), CsvPreference.STANDARD_PREFERENCE);

				// the header elements are used to map the bean values to each column (names must match)
		        final String[] header = new String[] { "customerNumber", "invoiceNumber", "invoiceDate", "allocationNumber", "customerPo", 
				                                       "partNumber", "description", "quantity", "salesPrice", "discount", "lineAmount", "salesVat", "releaseDate"};
				// Unlike the table, the export also puts the invoice header fields on every row,
				// so each line of the file carries its own context.
				final CellProcessor[] processors = getProcessors();

				// write the header
				beanWriter.writeHeader(header);

				// write the beans
				for (MPShippingData customer : pojos) {
					beanWriter.write(customer, header, processors);
				}

			}
			finally {
				// Closing in finally flushes the CSV and releases the file even when a write
				// throws; the IOException still reaches the caller.
				if( beanWriter != null ) {
					beanWriter.close();
				}
			}
		}
	}
	
	/**
	 * Write failures are shown in a dialog with the exception message; the frame stays open so the
	 * user can retry with another path.
	 */
	protected void btnSaveActionPerformed(ActionEvent e) {
		try {
			downloadData();
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(getContentPane(), "Download Failed!\n" + e1.getMessage());
		}
	}
}
