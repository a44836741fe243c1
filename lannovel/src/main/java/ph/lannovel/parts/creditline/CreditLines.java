/*
 * Shows one customer's credit line inside the main window's desktop. The constructor places every
 * widget with absolute bounds, then either waits for an admin to type a customer number or fills
 * in the logged-in user name and starts a lookup at once. btnSearchActionPerformed runs a
 * SwingWorker that loads the data through Variables.mpCreditLine and hands each result stage to
 * the event thread. It derives total deductions and available credit, and flags credit below 10%
 * of the limit. shows() slides the frame in and closeBack() slides it out and disposes it; both
 * drive the shared slideTimer and offset fields.
 */
package ph.lannovel.parts.creditline;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MNotification;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.MainWindow;
import ph.lannovel.parts.pojo.MPCLInformation;
import ph.lannovel.util.Utilities;

/**
 * An internal frame that must be added to MainWindow.desktopPane; its content pane and inner
 * panels use null layouts, so every position below is absolute.
 */
public class CreditLines extends  JInternalFrame {
	 
	private String alternatePartNumber;
	private final static long serialVersionUID = -5548180226890759189L;
	private JTable tblOnOrder;
	private JButton btnSearch;
	private JButton btnClose;
	JLabel sidePaneLogo;
	JPanel panel_4;
	JPanel panelPartNo;
	JPanel panelDesc;
	SwingWorker<Void, Void> goInquire;
	private JProgressBar progressBar;
	private JLabel superUserName;
	private JLabel lblPartsMark;
	DefaultTableCellRenderer centerRenderer=new DefaultTableCellRenderer();
	private JLabel label;
	private JPanel panelHeader;
	MSlide slide; MSlide slide2; MSlide slide3;
	JLabel lblCreditLine;
	/**
	 * The one animation timer shared by shows() and closeBack(); closeBack stops whichever timer
	 * is running before replacing it, so two slides never move the frame at once.
	 */
	Timer slideTimer;
	/**
	 * Slide state changed only from timer callbacks on the event thread; decrementor is the
	 * left-slide step in pixels used by closeBack.
	 */
	int slideOffset,currentx,decrementor=10;
	private JPanel topLine;
	private JPanel bottomLine;
	/**
	 * Chooses closeBack's exit path: true slides right and shrinks the frame, false (the field
	 * default) slides it left off the desktop.
	 */
	boolean goBack;
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	private JLabel txtCustName;
	private JLabel txtCustAdd;
	private JLabel lblChargeTo;
	private JTextField txtCharge;
	private JLabel lblLastInvoiceDate;
	private JTextField txtLastInvoice;
	private JLabel lblVatRegNo;
	private JTextField txtVatreg;
	private JLabel lblVatCode;
	private JTextField txtVatCode;
	private JTextField txtTerms;
	private JLabel lblTerms;
	private JPanel panelCredit;
	private JPanel panel_2;
	private JLabel lblCredit;
	private JLabel label_2;
	private JPanel panel_3;
	private JLabel lblOutstandingInvoice;
	private JTextField txtOutsInv;
	private JTextField txtCreditlimit;
	private JLabel lblCreditLimit;
	private JLabel lblPoForInvoicing;
	private JTextField txtPoForinv;
	private JLabel lblAvailableCreditLine;
	private JTextField txtAvailCredit;
	private JTextField txtTotalDed;
	private JLabel lblCreditRemarks;
	private JTextField txtCustomerNumber;
	private JButton button;
    /**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the frame on the event dispatch thread; the constructor reads
		// MainWindow.desktopPane for its position, so that pane must already exist.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					CreditLines frame = new CreditLines();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			});
			}
	
 /**
  * Builds every component, then branches on Variables.isAdmin to decide whether a lookup starts
  * immediately.
  */
 public CreditLines() {

 		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true); 
		// Equal minimum and maximum sizes pin the size hints to 932x540 even though the frame is
		// marked resizable.
		setMaximumSize(new Dimension(932, 540));
		setMinimumSize(new Dimension(932, 540));
		setSize(932, 540);
		
		// x is desktopWidth/6 minus frameWidth/6 in integer division; a 1200 px desktop gives 200
		// - 155 = 45, and y is one tenth of the desktop height.
		setBounds(MainWindow.desktopPane.getWidth()/6-this.getWidth()/6, MainWindow.desktopPane.getHeight()/10, 932, 540);
		setResizable(true); 
		getContentPane().setLayout(null);
		
		lblPartsMark = new JLabel("");
		lblPartsMark.setVisible(false);
		lblPartsMark.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/parts/resources/PartsMarkVSmall.PNG")));
		lblPartsMark.setHorizontalTextPosition(SwingConstants.CENTER);
		lblPartsMark.setHorizontalAlignment(JLabel.RIGHT);
		// Bottom edge lands at 369 + 229 = 598; the resize listener later re-anchors it to the
		// content pane's bottom.
		lblPartsMark.setBounds(0, 369, 39, 229);
		getContentPane().add(lblPartsMark);
		
		// Holds the large status and hint texts written by statePane; it overlaps the result area
		// and is hidden once results arrive.
		statePanel = new JPanel();
		statePanel.setOpaque(false);
		statePanel.setVisible(false);
		statePanel.setSize(774, 156);
		statePanel.setBounds(79,237,774,156);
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
		
		// Container for panelDesc on the left and panelCredit on the right; both start hidden and
		// appear only after a successful lookup.
		panel_4 = new JPanel();
		panel_4.setBounds(50, 182, 870, 320);
		getContentPane().add(panel_4);
		panel_4.setLayout(null);
		
		panelDesc = new JPanel(); 
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244,244,244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 380, 326);
		panel_4.add(panelDesc);
		panelDesc.setLayout(null);
		panelDesc.setAlignmentY(Component.TOP_ALIGNMENT);
		
		panelHeader = new JPanel();
		panelHeader.setBounds(6, 22, 240, 30);
		panelDesc.add(panelHeader);
		panelHeader.setLayout(null);
		
		// Placeholder text, replaced by Variables.gUserName after each successful lookup.
		superUserName = new JLabel("PMPI000");
		superUserName.setForeground(Color.WHITE);
		superUserName.setHorizontalAlignment(SwingConstants.CENTER);
		superUserName.setBounds(0, 0, 240, 30);
		panelHeader.add(superUserName);
		superUserName.setFont(MFont.robotoRegular(18));
		
		// Added after superUserName, so it sits lower in Swing's z-order and the header image
		// paints behind the white name text.
		label =new JLabel(" ");
		label.setBounds(0, 0, 240, 30);
		panelHeader.add(label);
		label.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/parts/resources/headerL.png")));		 
		 
		final JScrollPane scrollPane_1 = new JScrollPane();
		 
		tblOnOrder = new JTable();
		tblOnOrder.setGridColor(Color.LIGHT_GRAY);
		tblOnOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblOnOrder.setShowGrid(false);
		tblOnOrder.setShowHorizontalLines(true);
		tblOnOrder.setRowHeight(20);
		
		tblOnOrder.setSelectionBackground(new Color(255, 250, 250));
		// Seeds seven empty rows of five columns, and getColumnClass reports String for every
		// column.
		tblOnOrder.setModel(new DefaultTableModel(
				new Object[][]{
						new Object[5],
						new Object[5],
						new Object[5],
						new Object[5],
						new Object[5],
						new Object[5],
						new Object[5],
				},
				new String[]{
						"Sequence Number","Entry Date","Dealer Code","Order Number", "Quantity"
				}
				) {
			private static final long serialVersionUID = 5602836948470583901L; 
		Class<?>[] columnTypes = new Class<?>[]{
		String.class,String.class,String.class,String.class,String.class
		};
		public Class<?> getColumnClass(int columnIndex) {return columnTypes[columnIndex]; }});
			
			// The renderer's centre alignment is set a few lines later, but it is the same
			// instance, so the header still renders centred.
			tblOnOrder.getTableHeader().setDefaultRenderer( centerRenderer );
		 scrollPane_1.setViewportView(tblOnOrder);
		 
		 centerRenderer.setHorizontalAlignment( SwingConstants.CENTER );
		  
		 
		 lblCreditLine = new JLabel("Credit Line");
		 lblCreditLine.setBounds(95, 11, 464, 54);
		 lblCreditLine.setFont(MFont.robotoLight(28));
		 getContentPane().add(lblCreditLine);
		 
		
		 // Alt+Q fires this button; it is not focusable, so clicking it leaves focus on the
		 // customer field.
		 btnClose = new JButton("");
		 btnClose.setMnemonic('Q');
		 btnClose.setContentAreaFilled(false);
		 btnClose.setBorderPainted(false);
		 btnClose.setRequestFocusEnabled(false);
		 btnClose.setFocusable(false);
		 btnClose.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		 btnClose.setToolTipText("Close");
		 btnClose.addActionListener(new ActionListener() { 
		 	@Override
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
		 
		 // Indeterminate bar shown only while a lookup's worker runs; the final event-thread step
		 // hides it again.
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
		 
		 // Labelled Refresh for ordinary users; the admin branch changes its icon and text to
		 // Inquire.
		 btnSearch = new JButton("Refresh");
		 btnSearch.addActionListener(new ActionListener() { 
		 	public void actionPerformed(ActionEvent e) {
		 		btnSearchActionPerformed(e);
		 	}
		 });
		 btnSearch.setHorizontalTextPosition(SwingConstants.RIGHT);
		 btnSearch.setHorizontalAlignment(SwingConstants.LEFT);
		 btnSearch.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/resources/icons/white nocircle/refresh.png")));
		 btnSearch.setBounds(346, 6, 157, 33);
		 panelPartNo.add(btnSearch);
		 
		  txtCustomerNumber = new JTextField();
		 txtCustomerNumber.setHorizontalAlignment(SwingConstants.CENTER);
		 txtCustomerNumber.setColumns(10);
		 txtCustomerNumber.setBounds(83, 6, 251, 32);
		 panelPartNo.add(txtCustomerNumber);
		 // Selecting everything on focus lets a new customer number replace the previous one
		 // without manual deletion.
		 txtCustomerNumber.addFocusListener(new FocusAdapter() { 
		 	@Override
		 	public void focusGained(FocusEvent e) {
		 		txtCustomerNumber.selectAll();
		 	}
		 });
		 // doClick does nothing while the button is disabled, so pressing Enter during a running
		 // lookup does not start a second one.
		 txtCustomerNumber.addKeyListener(new KeyAdapter() { 
		 	@Override
		 	public void keyPressed(KeyEvent e) {
		 		if (e.getKeyCode() == KeyEvent.VK_ENTER) { btnSearch.doClick();  } 
		 	}
		 });
		 txtCustomerNumber.setColumns(10);
		 Utilities.toUpper(txtCustomerNumber);
		 
		 // Opens the listing screen through buttonActionPerformed; only admins see it.
		 button = new JButton("");
		 button.setFocusable(false);
		 button.addActionListener(new ActionListener() { 
		 	public void actionPerformed(ActionEvent e) {
		 		buttonActionPerformed(e);
		 	}
		 });
		 button.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/resources/icons/white nocircle/folder.png")));
		 button.setHorizontalTextPosition(SwingConstants.CENTER);
		 button.setBounds(10, 6, 63, 33);
		 panelPartNo.add(button);
		 
		 
		 sidePaneLogo = new JLabel("");
		 sidePaneLogo.setVisible(false);
		 // A y of -202 with an 800 px height also puts the bottom at 598; the resize listener
		 // keeps that bottom flush with the content pane.
		 sidePaneLogo.setBounds(0, -202, 50, 800);
		 getContentPane().add(sidePaneLogo); 
		 sidePaneLogo.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/parts/resources/SideBGBlue.png")));
		 
		 
		 
		 // Escape anywhere in the focused window runs the same closeBack slide as the close
		 // button.
		 KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
			Action escapeAction = new AbstractAction() {
				private static final long serialVersionUID = -1147500679689040030L;
				@Override
				public void actionPerformed(ActionEvent e) {
					closeBack();
				} 
			};
			getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke,	"ESCAPE");
			getRootPane().getActionMap().put("ESCAPE", escapeAction);
		
		 lblChargeTo = new JLabel("Charge to:");
		 lblChargeTo.setBounds(26, 74, 168, 16);
		 panelDesc.add(lblChargeTo);
		 
		 // All value fields here are non-editable, so users can select and copy the text but not
		 // change it.
		 txtCharge = new JTextField();
		 txtCharge.setHorizontalAlignment(SwingConstants.CENTER);
		 txtCharge.setEditable(false);
		 txtCharge.setDisabledTextColor(Color.WHITE);
		 txtCharge.setColumns(10);
		 txtCharge.setBackground(Color.WHITE);
		 txtCharge.setBounds(204, 67, 150, 30);
		 panelDesc.add(txtCharge);
		 
		 lblLastInvoiceDate = new JLabel("Last Invoice Date:");
		 lblLastInvoiceDate.setBounds(26, 120, 168, 16);
		 panelDesc.add(lblLastInvoiceDate);
		 
		 txtLastInvoice = new JTextField();
		 txtLastInvoice.setHorizontalAlignment(SwingConstants.CENTER);
		 txtLastInvoice.setEditable(false);
		 txtLastInvoice.setDisabledTextColor(Color.WHITE);
		 txtLastInvoice.setColumns(10);
		 txtLastInvoice.setBackground(Color.WHITE);
		 txtLastInvoice.setBounds(204, 113, 150, 30);
		 panelDesc.add(txtLastInvoice);
		 
		 lblVatRegNo = new JLabel("VAT Reg. No.:");
		 lblVatRegNo.setBounds(26, 167, 127, 16);
		 panelDesc.add(lblVatRegNo);
		 
		 txtVatreg = new JTextField();
		 txtVatreg.setHorizontalAlignment(SwingConstants.CENTER);
		 txtVatreg.setEditable(false);
		 txtVatreg.setDisabledTextColor(Color.WHITE);
		 txtVatreg.setColumns(10);
		 txtVatreg.setBackground(Color.WHITE);
		 txtVatreg.setBounds(204, 160, 150, 30);
		 panelDesc.add(txtVatreg);
		 
		 lblVatCode = new JLabel("VAT Code:");
		 lblVatCode.setBounds(26, 214, 168, 16);
		 panelDesc.add(lblVatCode);
		 
		 txtVatCode = new JTextField();
		 txtVatCode.setHorizontalAlignment(SwingConstants.CENTER);
		 txtVatCode.setEditable(false);
		 txtVatCode.setDisabledTextColor(Color.WHITE);
		 txtVatCode.setColumns(10);
		 txtVatCode.setBackground(Color.WHITE);
		 txtVatCode.setBounds(204, 207, 150, 30);
		 panelDesc.add(txtVatCode);
		 
		 txtTerms = new JTextField();
		 txtTerms.setHorizontalAlignment(SwingConstants.CENTER);
		 txtTerms.setEditable(false);
		 txtTerms.setDisabledTextColor(Color.WHITE);
		 txtTerms.setColumns(10);
		 txtTerms.setBackground(Color.WHITE);
		 txtTerms.setBounds(204, 255, 150, 30);
		 panelDesc.add(txtTerms);
		 
		 lblTerms = new JLabel("Terms:");
		 lblTerms.setBounds(26, 262, 168, 16);
		 panelDesc.add(lblTerms);
		 
		 // Bordered frame drawn around the fields; it is added after them, so it sits below them
		 // in the z-order.
		 JPanel panel = new JPanel();
		 panel.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
		 panel.setBounds(16, 36, 351, 268);
		 panelDesc.add(panel);
		 
		 panelCredit = new JPanel();
		 panelCredit.setLayout(null);
		 panelCredit.setOpaque(false);
		 panelCredit.setBackground(new Color(244, 244, 244));
		 panelCredit.setAlignmentY(Component.TOP_ALIGNMENT);
		 panelCredit.setBounds(390, 11, 469, 315);
		 panel_4.add(panelCredit);
		 
		 panel_2 = new JPanel();
		 panel_2.setLayout(null);
		 panel_2.setBounds(0, 11, 240, 30);
		 panelCredit.add(panel_2);
		 
		 panelCredit.setVisible(false);
		 
				 lblCredit = new JLabel("Credit");
				 lblCredit.setHorizontalAlignment(SwingConstants.CENTER);
				 lblCredit.setForeground(Color.WHITE);
				 lblCredit.setFont(new Font("Roboto", Font.PLAIN, 18));
				 lblCredit.setBounds(0, 0, 240, 30);
				 panel_2.add(lblCredit);
				 
				 label_2 = new JLabel(" ");
				 label_2.setIcon(new ImageIcon(CreditLines.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
				 label_2.setBounds(0, 0, 240, 30);
				 panel_2.add(label_2);
				 
				 panel_3 = new JPanel();
				 panel_3.setLayout(null);
				 panel_3.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
				 panel_3.setBounds(10, 27, 431, 265);
				 panelCredit.add(panel_3);
				 
				 lblOutstandingInvoice = new JLabel("Outstanding Invoice:");
				 lblOutstandingInvoice.setBounds(28, 81, 160, 16);
				 panel_3.add(lblOutstandingInvoice);
				 
				 txtOutsInv = new JTextField();
				 txtOutsInv.setHorizontalAlignment(SwingConstants.CENTER);
				 txtOutsInv.setEditable(false);
				 txtOutsInv.setDisabledTextColor(Color.WHITE);
				 txtOutsInv.setColumns(10);
				 txtOutsInv.setBackground(Color.WHITE);
				 txtOutsInv.setBounds(217, 74, 181, 30);
				 panel_3.add(txtOutsInv);
				 
				 txtCreditlimit = new JTextField();
				 txtCreditlimit.setHorizontalAlignment(SwingConstants.CENTER);
				 txtCreditlimit.setFont(null);
				 txtCreditlimit.setEditable(false);
				 txtCreditlimit.setDisabledTextColor(Color.WHITE);
				 txtCreditlimit.setColumns(10);
				 txtCreditlimit.setBackground(Color.WHITE);
				 txtCreditlimit.setBounds(217, 21, 181, 30);
				 panel_3.add(txtCreditlimit);
				 
				 lblCreditLimit = new JLabel("Credit Limit:");
				 lblCreditLimit.setBounds(28, 28, 160, 16);
				 panel_3.add(lblCreditLimit);
				 
				 lblPoForInvoicing = new JLabel("P.O. for Invoicing:");
				 lblPoForInvoicing.setBounds(28, 122, 160, 16);
				 panel_3.add(lblPoForInvoicing);
				 
				 txtPoForinv = new JTextField();
				 
				 txtPoForinv.setHorizontalAlignment(SwingConstants.CENTER);
				 txtPoForinv.setEditable(false);
				 txtPoForinv.setDisabledTextColor(Color.WHITE);
				 txtPoForinv.setColumns(10);
				 txtPoForinv.setBackground(Color.WHITE);
				 txtPoForinv.setBounds(217, 115, 181, 30);
				 panel_3.add(txtPoForinv);
				 
				 lblAvailableCreditLine = new JLabel("Available Credit Line:");
				 lblAvailableCreditLine.setBounds(28, 204, 160, 16);
				 panel_3.add(lblAvailableCreditLine);
				 
				 txtAvailCredit = new JTextField();
				 txtAvailCredit.setHorizontalAlignment(SwingConstants.CENTER);
				 txtAvailCredit.setEditable(false);
				 txtAvailCredit.setDisabledTextColor(Color.WHITE);
				 txtAvailCredit.setColumns(10);
				 txtAvailCredit.setBackground(Color.WHITE);
				 txtAvailCredit.setBounds(217, 197, 181, 30);
				 panel_3.add(txtAvailCredit);
				 
				 // Has no caption label; it receives outstanding invoices plus P.O. for invoicing,
				 // the sum computed in the worker.
				 txtTotalDed = new JTextField();
				 txtTotalDed.setHorizontalAlignment(SwingConstants.CENTER);
				 txtTotalDed.setEditable(false);
				 txtTotalDed.setDisabledTextColor(Color.WHITE);
				 txtTotalDed.setColumns(10);
				 txtTotalDed.setBackground(Color.WHITE);
				 txtTotalDed.setBounds(217, 156, 181, 30);
				 panel_3.add(txtTotalDed);
				 
				 // Initial text is always replaced by a successful lookup: either the under-10%
				 // warning or an empty string.
				 lblCreditRemarks = new JLabel("Low Available Credit Line (~10%)");
				 lblCreditRemarks.setForeground(new Color(255, 0, 0));
				 lblCreditRemarks.setHorizontalAlignment(SwingConstants.RIGHT);
				 lblCreditRemarks.setBounds(26, 240, 372, 14);
				 panel_3.add(lblCreditRemarks);
		
		// Despite the name this is a label; it stays hidden until a lookup succeeds and MSlide
		// brings it in.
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
		txtCustAdd.setVisible(false);
		
		initListeners();
		
		
		// Admins pick the customer themselves, so the frame opens on a hint message and waits for
		// input.
		if(Variables.isAdmin){
			txtCustomerNumber.setVisible(true);
			btnSearch.setIcon(new  ImageIcon(CreditLines.class.getResource("/ph/lannovel/MLookAndFeel/resources/magnifiying.png")));
			btnSearch.setText("Inquire");
			statePane("View Dealership Credit Line","You may start by entering the Customer # on the Action Pane");
			txtCustomerNumber.requestFocus();
			button.setVisible(true);
		}
		else
		{
			// Non-admins can only query their own account; their user name becomes the customer
			// number. doClick starts the worker straight from the constructor.
			txtCustomerNumber.setText(Variables.gUserName);
			button.setVisible(false);
			txtCustomerNumber.setVisible(false);
			btnSearch.doClick();
		}
	}
 
	/**
	 * The resize listener recomputes positions from the content pane height. Example: a 500 px
	 * pane and a 229 px mark put the mark at y = 271.
	 */
	private void initListeners() {  
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				lblPartsMark.setBounds(0,getContentPane().getHeight()-lblPartsMark.getHeight(), lblPartsMark.getWidth(), lblPartsMark.getHeight()); 
				sidePaneLogo.setBounds(0,getContentPane().getHeight()-800, 50, 800);
			}
		});
		
		MDraggable.setComponent(this);  
	}
	 
	/**
	 * Runs at the start of every lookup so results from the previous customer are never shown
	 * beside new ones, and a second lookup cannot start.
	 */
	void hidePanels(){
		btnSearch.setEnabled(false);
		panelDesc.setVisible(false);
		panelCredit.setVisible(false); 
		txtCustName.setVisible(false);
		txtCustAdd.setVisible(false);
		statePane("Fetching the Credit Line Info","This may take a while depending on our server's traffics");
	}
	/**
	 * Starts an exit slide and returns at once; the frame is hidden and disposed only on the timer
	 * tick that finishes the slide.
	 */
	public void closeBack() {
		if (slideTimer != null) slideTimer.stop();
		currentx=this.getLocation().x;
		slideOffset=this.getLocation().x+this.getSize().width; 
		// This path moves slideOffset in steps of 20 and stops only when it equals 600 exactly, which
		// takes 30 ticks.
		if(goBack){
			System.out.println("Out");
			slideOffset=0;
			this.slideTimer=new Timer(1,new ActionListener() {				
				@Override
				public void actionPerformed(ActionEvent e) {
					slideOffset+=20;
					// Each tick resizes to 600x395 and places the frame at desktopWidth -
					// frameWidth + slideOffset, pushing it further right until it is disposed.
					setBounds(MainWindow.desktopPane.getWidth()-getWidth()+slideOffset, getLocation().y, 600, 395);
			
					if(slideOffset==600)
					{
						slideTimer.stop();
						setVisible(false);
						dispose();
					}	
				}
			});
		}
		else{
			 
		// Left exit: each tick moves the frame decrementor (10) pixels left until its right edge
		// passes x = 0. From x = 45 with width 932, that needs 45 - 10n <= -932, so 98 ticks.
		this.slideTimer=new Timer(1,new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent e) { 	
				currentx-=decrementor;
				setBounds( currentx,getLocation().y, getSize().width, getSize().height);
		
				// Uses <= rather than equality, so any step size or start position still ends the
				// slide.
				if(currentx<=0-getSize().width)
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
	 * Places the frame 32 px right of its resting x, then slides it left. slideOffset goes
	 * 0,4,8,12,16 in steps of 4, then 18,20,22 in steps of 2, then steps of 1 up to 32. The stop
	 * test needs equality, so the steps must land exactly on 32.
	 */
	public void shows() {
				setBounds(MainWindow.desktopPane.getWidth()/4-this.getWidth()/4+32, MainWindow.desktopPane.getHeight()/10, 932, 540);					
				// closeBack moves the frame left by this many pixels per tick (the field starts at
				// the same value).
				decrementor=10;
				setVisible(true);
				// Reset on every call so a repeated shows() replays the full entrance, which takes
				// 4 + 3 + 10 = 17 ticks.
				slideOffset=0; 
				slideTimer=new Timer(1,new ActionListener() {				
					@Override
					public void actionPerformed(ActionEvent e) { 	
						if(slideOffset<=12)
						{
							slideOffset+=4;
						}
						else if(slideOffset<=20)
						{
							slideOffset+=2;
						}
						else
						{
							slideOffset++;
						}
						// Recomputed from the current width each tick; when slideOffset reaches 32
						// the frame rests at desktopWidth/4 - width/4.
						setBounds(MainWindow.desktopPane.getWidth()/4- 	CreditLines.this.getWidth()/4+32-slideOffset, MainWindow.desktopPane.getHeight()/10, 932, 540); 	 						
				
						if(slideOffset==32 ){
							slideTimer.stop();			 
						}	 
					}
				});
		slideTimer.start();
			}
	
	/**
	 * Hiding the panel and both labels before showing them again lets the two MSlide entrances
	 * start from a hidden state each time the message changes.
	 */
	public void statePane(String header,String subHeader)
	{
			statePanel.setVisible(false); 
			wHeadText.setVisible(false);
			wSubHeadText.setVisible(false);
			statePanel.setVisible(true);
			
			wHeadText.setText(header);
			wSubHeadText.setText(subHeader);
			
			MSlide s1=new MSlide(wHeadText,null);
			MSlide s2=new MSlide(wSubHeadText,null);
			s1.executeEntrance(100, 56);
			s2.executeEntrance(400, 56);
	}
	/**
	 * Flow: hide old results, show the progress bar, then fetch on a worker thread. Results are
	 * pushed to the event thread in stages, and the final stage always re-enables the search
	 * button.
	 */
	protected void btnSearchActionPerformed(ActionEvent e) {
		hidePanels();
		progressBar.setVisible(true);
 
			new SwingWorker<Void, Void>(){
 @Override
 protected Void doInBackground() throws Exception {
			try{
					System.out.println("Setting user id");
					Variables.mpCreditLine.setUserID(txtCustomerNumber.getText());
					System.out.println("Processing ..");
				// Runs on the worker thread, so the event thread stays free to animate the
				// progress bar while the lookup runs.
				Variables.mpCreditLine.processCreditLine();
					System.out.println("Processing done");
				MPCLInformation clinfo = Variables.mpCreditLine.getCreditlines(); 
				
				// invokeAndWait blocks the worker until the fields are set, so later stages always
				// run after earlier ones have painted their values.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						txtCustName.setText(clinfo.getName().trim());
						txtCustAdd.setText(clinfo.getBranch().trim());

						superUserName.setText(Variables.gUserName);

						txtCharge.setText(clinfo.getCharge());
						txtTerms.setText(clinfo.getTerms());
						txtVatCode.setText(clinfo.getVatcode());
						txtVatreg.setText(clinfo.getVatreg());
						txtLastInvoice.setText(Utilities.japanTimeASToStandart( clinfo.getLastinvoice()  ) );

						txtCreditlimit.setText(Utilities.formatNumberWithComma(clinfo.getCreditlimit()));
						txtOutsInv.setText(Utilities.formatNumberWithComma(clinfo.getOutsinvo().trim()));
						txtPoForinv.setText(Utilities.formatNumberWithComma(Variables.mpCreditLine.getPoForInvoicing()+""));
					}
				});
				// Example: outstanding "1500.50" and P.O. 2000 give 3500.5. A value that fails to
				// parse throws NumberFormatException, which lands in the catch below.
				double totalDeductions = (Double.parseDouble(clinfo.getOutsinvo().trim())+Variables.mpCreditLine.getPoForInvoicing());
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						txtTotalDed.setText(Utilities.formatNumberWithComma(totalDeductions+""));
					}
				});
				// Continuing the example, a limit of "10000" leaves 10000 - 3500.5 = 6499.5
				// available.
				double availableCredit = ( Double.parseDouble(clinfo.getCreditlimit())-totalDeductions);
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						txtAvailCredit.setText(Utilities.formatNumberWithComma(availableCredit+""));

						System.out.println("Processing done2");
						statePanel.setVisible(false);

						new MSlide(txtCustName, (JComponent) getContentPane()).executeEntrance(000);
						new MSlide(txtCustAdd, (JComponent) getContentPane()).executeEntrance(200);
						new MSlide(panelDesc, (JComponent) getContentPane()).executeEntrance(400);
						new MSlide(panelCredit, (JComponent) getContentPane()).executeEntrance(600);
					}
				});
							// Sleeps on the worker thread, not the event thread, so the slide-in
							// animations keep running before the low-credit check.
							Thread.sleep(800);
							
							System.out.println(availableCredit);
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						// Ratio 6499.5 / 10000 = 0.65 clears the remark, while 900 / 10000 = 0.09
						// warns. With a zero limit, zero available gives NaN (no warning) and a
						// negative amount gives -Infinity (warning).
						if(  (availableCredit /Double.parseDouble(clinfo.getCreditlimit()) ) < 0.1){
							MNotification.show("Low Available Credit Line");
							lblCreditRemarks.setText("Available Credit Line is now less than 10%");
						}else
						{
							lblCreditRemarks.setText("");
						}
					}
				});
			}catch(Exception e){
				// Any failure in the fetch or parsing ends here. The result panels stay hidden
				// from hidePanels, and the fetching message is replaced by the retry hint.
				e.printStackTrace();
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						statePane("Invalid Customer # / Try Again","Make sure have permission to view Credit Line");
					}
				});
			} 
			// Reached after success or after a handled failure; it re-enables search and selects
			// the customer text so the next number can be typed over it.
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
	
	/**
	 * closeBack only starts a timer, so the new listing frame slides in while this one is still
	 * sliding out.
	 */
	protected void buttonActionPerformed(ActionEvent e) {
		closeBack(); 
		CreditLinesListing listing=new CreditLinesListing();
		MainWindow.desktopPane.add(listing);
		listing.shows();
	}
}
