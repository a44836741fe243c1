/*
 * Builds a Swing internal frame that looks up one part number and shows its description, stock
 * flags, prices, supersession, back orders, shipments and pictures. A search click hands the work
 * to a SwingWorker. The worker calls Variables.as to validate the number and Variables.parts to
 * fetch data, then passes most results to the widgets on the event thread through invokeAndWait.
 * hidePanels and statePane put the frame into a message state before each lookup, and the stored
 * MSlide objects reveal the description, header and tabs as data arrives. shows() and show(String)
 * open the frame with a Timer-driven slide, and closeBack slides it away before disposing it; all
 * three share the slideTimer field.
 */
package ph.lannovel.parts.windows.inquiry;

import java.awt.BorderLayout;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.MLookAndFeel.lang.MLookAndFeel;
import ph.lannovel.MLookAndFeel.swing.MPicturePane;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MFunction;
import ph.lannovel.lang.MNotification;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.MainWindow;
import ph.lannovel.parts.controller.MPPartImages;
import ph.lannovel.parts.entity.PartImage;
import ph.lannovel.util.Utilities;

/**
 * Every container here uses a null layout, so each child is placed by absolute bounds. The resize
 * handler in initListeners moves only panelTable, lblPartsMark and sidePaneLogo.
 */
public class CRSInquire extends JInternalFrame {
	
	/**
	 * Written by the search worker thread when a supersession is found, and read by alternateBut's
	 * listener on the event thread. It stays null until such a search succeeds.
	 */
	private String alternatePartNumber;
	private static final long serialVersionUID = -5548180226890759189L;
	private JTextField txtPartNo;
	private JTextField txtICC;
	private JTable tblMmpcShipment;
	private JTable tblOnOrder;
	private JButton btnSearch;
	private JButton btnClose;
	private MPicturePane picHolder;
	private JPanel panelPic; //Picture Holder
	private JTabbedPane tabbedPane;
	JLabel superDescription;
	JLabel sidePaneLogo;
	JPanel panelPartNo;
	JLabel lblEnterPartNumber;
	SwingWorker<Void, Void> goInquire;
	private JPanel panelTable;
	private JProgressBar progressBar;
	private JLabel superPartsNumber;
	private JLabel lblPartsMark;
	private JTable tblBackOrder;
	/**
	 * The constructor centers this single renderer. It is shared by every table header and by each
	 * result column set after a search, so changing its alignment changes all of them together.
	 */
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	private JLabel label;
	private JPanel panelHeader;
	/**
	 * Entrance slides for the description, the part-number header and the tab pane. The search
	 * worker plays them with delays of 200, 400 and 600, so they appear in that order.
	 */
	MSlide slide;
	MSlide slide2;
	MSlide slide3;
	JButton alternateBut;
	JLabel lblTitle;
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	/**
	 * The one animation timer, shared by shows, show and closeBack. closeBack stops whatever timer
	 * it still holds before replacing it, so an entrance and an exit never move the frame at the
	 * same time.
	 */
	Timer slideTimer;
	/**
	 * Step counter for the entrance slides. shows resets it to 0 and drives it to 32; show relies
	 * on its starting value and drives it to 564.
	 */
	int slideOffset;
	/**
	 * Horizontal position that the exit timers in closeBack update on each tick.
	 */
	int currentx;
	/**
	 * Pixels per exit tick: 10 after shows() and 50 after show(String).
	 */
	int decrementor;
	private JPanel panel_1;
	private JTabbedPane tabContent;
	private JPanel panel_5;
	private JPanel cardHolderInventorySummary;
	private JPanel panel_6;
	private JPanel panel_7;
	private JLabel lblInventorySummary;
	private JLabel label_8;
	private JTextField txtOnHand;
	private JTextField txtBackOrder;
	private JTextField txtUnderRec;
	private JTextField txtOnOrder;
	private JPanel panel_4;
	private JPanel panel_9;
	private JLabel lblDetails;
	private JLabel label_12;
	private JPanel panel_10;
	private JLabel lblSupplierCode;
	private JTextField textField;
	private JTextField txtModelCode;
	private JLabel lblModelCode;
	private JPanel panel_3;
	private JPanel panel_14;
	private JPanel panel_15;
	private JLabel lblLocation;
	private JLabel label_16;
	private JPanel panel_16;
	private JTextField textField_17;
	private JScrollPane scrollPane_3;
	private JTabbedPane tabbedPane_2;
	private JTextField textField_2;
	/**
	 * Set only by show(String). It makes closeBack use the exit branch meant for the narrower
	 * related-part frame.
	 */
	boolean goBack;
	private JTextField txtDNP;
	private JTextField txtSRP;
	
	
	/**
	 * Launch the JInternalFrame.
	 */
	public static void main(String[] args) {
		// The frame is built on the event thread, and any exception thrown during construction is
		// printed rather than propagated.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					InternalPartsInquire frame = new InternalPartsInquire();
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
	public CRSInquire() {
		setBackground(Color.WHITE);
		centerRenderer.setHorizontalAlignment(JLabel.CENTER);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		// The minimum and maximum widths are both 932, so resizing changes only the height, which
		// cannot fall below 630.
		setMaximumSize(new Dimension(932, Integer.MAX_VALUE));
		setMinimumSize(new Dimension(932, 630));
		setSize(932, 648);
		setResizable(true);
		// Absolute positioning. Every setBounds call in this constructor is what places a
		// component.
		getContentPane().setLayout(null);
		
		statePanel = new JPanel();
		statePanel.setOpaque(false);
		statePanel.setVisible(false);
		// The size is set first because the next line centers the panel using
		// statePanel.getWidth(). With 932x648 this gives x = 466 - 387 = 79 and y = 324 - 78 =
		// 246.
		statePanel.setSize(774, 156);
		statePanel.setBounds(getWidth()/2 - statePanel.getWidth()/2 , getHeight()/2 - statePanel.getHeight()/2, 774, 156);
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
		
		lblPartsMark = new JLabel("");
		lblPartsMark.setVisible(false);
		lblPartsMark.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/parts/resources/PartsMarkVSmall.PNG")));
		lblPartsMark.setHorizontalTextPosition(SwingConstants.CENTER);
		lblPartsMark.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPartsMark.setBounds(0, 369, 39, 229);
		getContentPane().add(lblPartsMark);
		
		panelHeader = new JPanel();
		panelHeader.setVisible(false);
		panelHeader.setBounds(463, 148, 437, 30);
		getContentPane().add(panelHeader);
		panelHeader.setLayout(null);
		
		superPartsNumber = new JLabel("");
		superPartsNumber.setHorizontalTextPosition(SwingConstants.RIGHT);
		superPartsNumber.setForeground(Color.DARK_GRAY);
		superPartsNumber.setHorizontalAlignment(SwingConstants.RIGHT);
		superPartsNumber.setBounds(0, 0, 437, 30);
		panelHeader.add(superPartsNumber);
		superPartsNumber.setFont(MFont.robotoThin(30));
		
		label = new JLabel(" ");
		label.setBounds(0, 0, 437, 30);
		panelHeader.add(label);

		
		// The tab pane starts hidden. hidePanels hides it again before each search, and slide3
		// brings it back once the tables are filled.
		tabContent = new JTabbedPane(JTabbedPane.TOP);
		tabContent.setVisible(false);
		tabContent.setBounds(50, 186, 862, 401);
		getContentPane().add(tabContent);
		
		panel_1 = new JPanel();
		tabContent.addTab("Information", null, panel_1, null);
		// The digits 2 and 3 act as the mnemonics for the Information and Inventory tabs.
		tabContent.setMnemonicAt(0, KeyEvent.VK_2);
		panel_1.setLayout(null);
		
		panelPic = new JPanel();
		panelPic.setBounds(495, 11, 352, 318);
		panel_1.add(panelPic);
		panelPic.setLayout(null);
		
		JPanel panel_11 = new JPanel();
		panel_11.setOpaque(false);
		panel_11.setLayout(null);
		panel_11.setBounds(112, 256, 240, 30);
		panelPic.add(panel_11);
		
		JLabel lblPhoto = new JLabel("Photo");
		lblPhoto.setHorizontalAlignment(SwingConstants.CENTER);
		lblPhoto.setForeground(Color.WHITE);
		lblPhoto.setFont(new Font("Roboto", Font.PLAIN, 18));
		lblPhoto.setBounds(0, 0, 240, 30);
		panel_11.add(lblPhoto);
		
		JLabel label_2 = new JLabel(" ");
		label_2.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/parts/resources/headerR.png")));
		label_2.setBounds(0, 0, 240, 30);
		panel_11.add(label_2);
		
		// The worker resets this pane at the start of each search and gives it the part's pictures
		// at the end.
		picHolder = new MPicturePane();
		picHolder.setBounds(0, 0, 352, 262);
		panelPic.add(picHolder);
		picHolder.setAlignmentY(Component.TOP_ALIGNMENT);
		
		panel_4 = new JPanel();
		panel_4.setLayout(null);
		panel_4.setBounds(10, 177, 475, 184);
		panel_1.add(panel_4);
		
		panel_9 = new JPanel();
		panel_9.setLayout(null);
		panel_9.setBounds(0, 0, 240, 30);
		panel_4.add(panel_9);
		
		lblDetails = new JLabel("Part Details");
		lblDetails.setHorizontalAlignment(SwingConstants.CENTER);
		lblDetails.setForeground(Color.WHITE);
		lblDetails.setFont(new Font("Roboto", Font.PLAIN, 18));
		lblDetails.setBounds(0, 0, 240, 30);
		panel_9.add(lblDetails);
		
		label_12 = new JLabel(" ");
		label_12.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
		label_12.setBounds(0, 0, 240, 30);
		panel_9.add(label_12);
		
		panel_10 = new JPanel();
		panel_10.setLayout(null);
		panel_10.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
		panel_10.setBounds(10, 14, 455, 156);
		panel_4.add(panel_10);
		
		JLabel label_4 = new JLabel("ICC:");
		label_4.setBounds(21, 31, 83, 16);
		panel_10.add(label_4);
		
		txtICC = new JTextField();
		txtICC.setBounds(150, 24, 154, 30);
		panel_10.add(txtICC);
		txtICC.setHorizontalAlignment(SwingConstants.CENTER);
		txtICC.setEditable(false);
		txtICC.setDisabledTextColor(Color.WHITE);
		txtICC.setColumns(10);
		txtICC.setBackground(Color.WHITE);
		
		txtModelCode = new JTextField();
		txtModelCode.setHorizontalAlignment(SwingConstants.CENTER);
		txtModelCode.setEditable(false);
		txtModelCode.setDisabledTextColor(Color.WHITE);
		txtModelCode.setColumns(10);
		txtModelCode.setBackground(Color.WHITE);
		txtModelCode.setBounds(151, 65, 282, 30);
		panel_10.add(txtModelCode);
		
		lblModelCode = new JLabel("Model Code:");
		lblModelCode.setBounds(22, 72, 119, 16);
		panel_10.add(lblModelCode);
		
		// Disabled until a search finds an alternate part. The worker then enables it and sets its
		// text to that number, or sets "None" and disables it again.
		alternateBut = new JButton("");
		alternateBut.setEnabled(false);
		alternateBut.setBounds(150, 110, 154, 23);
		panel_10.add(alternateBut);
		alternateBut.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens a second inquiry frame on the main desktop pane for the stored alternate
				// number. The new frame is independent of this one.
				PartsInquire partsinq = new PartsInquire();
				MainWindow.desktopPane.add(partsinq);
				partsinq.show(alternatePartNumber);
			}
		});
		alternateBut.setBackground(Color.LIGHT_GRAY);
		
		JLabel lblNewPartNo = new JLabel("New Part No.");
		lblNewPartNo.setBounds(21, 117, 119, 16);
		panel_10.add(lblNewPartNo);
		
		JLabel lblOldPartNo = new JLabel("Old Part No.");
		lblOldPartNo.setBounds(19, 184, 119, 16);
		panel_10.add(lblOldPartNo);
		
		JButton btnNewButton = new JButton("");
		btnNewButton.setEnabled(false);
		btnNewButton.setBounds(148, 181, 154, 23);
		panel_10.add(btnNewButton);
		
		JLabel lblLocation_1 = new JLabel("Location:");
		lblLocation_1.setBounds(21, 219, 83, 16);
		panel_10.add(lblLocation_1);
		
		textField_2 = new JTextField();
		textField_2.setHorizontalAlignment(SwingConstants.CENTER);
		textField_2.setEditable(false);
		textField_2.setDisabledTextColor(Color.WHITE);
		textField_2.setColumns(10);
		textField_2.setBackground(Color.WHITE);
		textField_2.setBounds(150, 212, 154, 30);
		panel_10.add(textField_2);
		
		lblSupplierCode = new JLabel("Supplier Code:");
		lblSupplierCode.setBounds(19, 260, 118, 16);
		panel_10.add(lblSupplierCode);
		
		textField = new JTextField();
		textField.setBounds(151, 253, 150, 30);
		panel_10.add(textField);
		textField.setHorizontalAlignment(SwingConstants.CENTER);
		textField.setEditable(false);
		textField.setDisabledTextColor(Color.WHITE);
		textField.setColumns(10);
		textField.setBackground(Color.WHITE);
		
		JPanel panel = new JPanel();
		panel.setBounds(10, 11, 469, 154);
		panel_1.add(panel);
		panel.setLayout(null);
		panel.setOpaque(false);
		panel.setBackground(new Color(244, 244, 244));
		panel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		JPanel panel_8 = new JPanel();		
		panel_8.setLayout(null);
		panel_8.setBounds(0, 11, 240, 30);
		panel.add(panel_8);
		
		JLabel label_1 = new JLabel("Parts Price");
		label_1.setHorizontalAlignment(SwingConstants.CENTER);
		label_1.setForeground(Color.WHITE);
		label_1.setFont(new Font("Dialog", Font.PLAIN, 18));
		label_1.setBounds(0, 0, 240, 30);
		panel_8.add(label_1);
		
		JLabel label_11 = new JLabel(" ");
		label_11.setIcon(new ImageIcon(CRSInquire.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
		label_11.setBounds(0, 0, 240, 30);
		panel_8.add(label_11);
		
		JPanel panel_12 = new JPanel();
		panel_12.setLayout(null);
		panel_12.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
		panel_12.setBounds(10, 27, 431, 113);
		panel.add(panel_12);
		
		JLabel label_13 = new JLabel("Dealer Net:");
		label_13.setBounds(28, 69, 160, 16);
		panel_12.add(label_13);
		
		txtDNP = new JTextField();
		txtDNP.setHorizontalAlignment(SwingConstants.CENTER);
		txtDNP.setEditable(false);
		txtDNP.setDisabledTextColor(Color.WHITE);
		txtDNP.setColumns(10);
		txtDNP.setBackground(Color.WHITE);
		txtDNP.setBounds(217, 62, 181, 30);
		panel_12.add(txtDNP);
		
		txtSRP = new JTextField();
		txtSRP.setHorizontalAlignment(SwingConstants.CENTER);
		txtSRP.setFont(null);
		txtSRP.setEditable(false);
		txtSRP.setDisabledTextColor(Color.WHITE);
		txtSRP.setColumns(10);
		txtSRP.setBackground(Color.WHITE);
		txtSRP.setBounds(217, 21, 181, 30);
		panel_12.add(txtSRP);
		
		JLabel label_14 = new JLabel("Suggested Retail:");
		label_14.setBounds(28, 28, 160, 16);
		panel_12.add(label_14);
		
		panel_5 = new JPanel();
		tabContent.addTab("Inventory", null, panel_5, null);
		tabContent.setMnemonicAt(1, KeyEvent.VK_3);		
		panel_5.setLayout(null);

		
		panelTable = new JPanel();
		panelTable.setBounds(334, 11, 501, 226);
		panel_5.add(panelTable);
		panelTable.setLayout(new BorderLayout(0, 0));
		
		tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		panelTable.add(tabbedPane);
		tabbedPane.setDoubleBuffered(true);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setOpaque(false);
		tabbedPane.addTab("Shipments's ETA", null, scrollPane, null);

		tblMmpcShipment = new JTable();
		tblMmpcShipment.setSelectionForeground(Color.WHITE);
		tblMmpcShipment.setGridColor(Color.LIGHT_GRAY);
		tblMmpcShipment.setShowGrid(false);
		tblMmpcShipment.setShowHorizontalLines(true);
		tblMmpcShipment.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblMmpcShipment.setRowHeight(20);
		tblMmpcShipment.setSelectionBackground(MLookAndFeel.partsColor);
		// Sixteen empty four-column rows keep the table looking populated before the first search.
		// model2 replaces them, with different headers, after a successful lookup.
		tblMmpcShipment.setModel(new DefaultTableModel(
			new Object[][] {
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
				new Object[4],
			},
			new String[] {
				"#", "Order Number", "Estimate Time Arrival", "Quantity"
			}
		));
		tblMmpcShipment.getColumnModel().getColumn(0).setPreferredWidth(111);
		tblMmpcShipment.getColumnModel().getColumn(1).setPreferredWidth(96);
		tblMmpcShipment.getColumnModel().getColumn(2).setPreferredWidth(121);
		// Centers the header text with the shared renderer instead of the default header renderer.
		tblMmpcShipment.getTableHeader().setDefaultRenderer(centerRenderer);
		scrollPane.setViewportView(tblMmpcShipment);
		JScrollPane scrollPane_1 = new JScrollPane();
		
		tblOnOrder = new JTable();
		tblOnOrder.setGridColor(Color.LIGHT_GRAY);
		tblOnOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblOnOrder.setShowGrid(false);
		tblOnOrder.setShowHorizontalLines(true);
		tblOnOrder.setRowHeight(20);
		tblOnOrder.setSelectionBackground(new Color(255, 250, 250));
		// The anonymous model reports String for all five columns. columnTypes must have as many
		// entries as there are column names, or getColumnClass will index past the array.
		tblOnOrder.setModel(new DefaultTableModel(
			new Object[][] {
				new Object[5],
				new Object[5],
				new Object[5],
				new Object[5],
				new Object[5],
				new Object[5],
				new Object[5],
			},
			new String[] {
				"Sequence Number", "Entry Date", "Dealer Code", "Order Number", "Quantity"
			}
		) {
			private static final long serialVersionUID = 5602836948470583901L;
			Class[] columnTypes = new Class[] {
				String.class, String.class, String.class, String.class, String.class
			};
			public Class<?> getColumnClass(int columnIndex) {
				return columnTypes[columnIndex];
			}
		});
		tblOnOrder.getTableHeader().setDefaultRenderer(centerRenderer);
		scrollPane_1.setViewportView(tblOnOrder);
		
		JScrollPane scrollPane_2 = new JScrollPane();
		tabbedPane.addTab("Back Order", null, scrollPane_2, null);
		
		cardHolderInventorySummary = new JPanel();
		cardHolderInventorySummary.setBounds(10, 11, 314, 226);
		panel_5.add(cardHolderInventorySummary);
		cardHolderInventorySummary.setLayout(null);
		
		panel_7 = new JPanel();
		panel_7.setLayout(null);
		panel_7.setBounds(0, 11, 240, 30);
		cardHolderInventorySummary.add(panel_7);
		
		lblInventorySummary = new JLabel("Inventory Summary");
		lblInventorySummary.setHorizontalAlignment(SwingConstants.CENTER);
		lblInventorySummary.setForeground(Color.WHITE);
		lblInventorySummary.setFont(new Font("Roboto", Font.PLAIN, 18));
		lblInventorySummary.setBounds(0, 0, 240, 30);
		panel_7.add(lblInventorySummary);
		
		label_8 = new JLabel(" ");
		label_8.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
		label_8.setBounds(0, 0, 240, 30);
		panel_7.add(label_8);
		
		panel_6 = new JPanel();
		panel_6.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
		panel_6.setBounds(10, 25, 297, 184);
		cardHolderInventorySummary.add(panel_6);
		panel_6.setLayout(null);
		
		JLabel label_3 = new JLabel("On-Hand:");
		label_3.setBounds(10, 31, 85, 16);
		panel_6.add(label_3);
		
		txtOnHand = new JTextField();
		txtOnHand.setHorizontalAlignment(SwingConstants.CENTER);
		txtOnHand.setEditable(false);
		txtOnHand.setDisabledTextColor(Color.WHITE);
		txtOnHand.setColumns(10);
		txtOnHand.setBackground(Color.WHITE);
		txtOnHand.setBounds(138, 24, 118, 30);
		panel_6.add(txtOnHand);
		
		JLabel label_5 = new JLabel("Back Order:");
		label_5.setBounds(11, 107, 119, 16);
		panel_6.add(label_5);
		
		txtBackOrder = new JTextField();
		txtBackOrder.setHorizontalAlignment(SwingConstants.CENTER);
		txtBackOrder.setEditable(false);
		txtBackOrder.setDisabledTextColor(Color.WHITE);
		txtBackOrder.setColumns(10);
		txtBackOrder.setBackground(Color.WHITE);
		txtBackOrder.setBounds(138, 100, 118, 30);
		panel_6.add(txtBackOrder);
		
		txtUnderRec = new JTextField();
		txtUnderRec.setHorizontalAlignment(SwingConstants.CENTER);
		txtUnderRec.setEditable(false);
		txtUnderRec.setDisabledTextColor(Color.WHITE);
		txtUnderRec.setColumns(10);
		txtUnderRec.setBackground(Color.WHITE);
		txtUnderRec.setBounds(138, 135, 118, 30);
		panel_6.add(txtUnderRec);
		
		JLabel label_6 = new JLabel("Under Receiving:");
		label_6.setBounds(10, 142, 120, 16);
		panel_6.add(label_6);
		
		txtOnOrder = new JTextField();
		txtOnOrder.setHorizontalAlignment(SwingConstants.CENTER);
		txtOnOrder.setEditable(false);
		txtOnOrder.setDisabledTextColor(Color.WHITE);
		txtOnOrder.setColumns(10);
		txtOnOrder.setBackground(Color.WHITE);
		txtOnOrder.setBounds(138, 59, 118, 30);
		panel_6.add(txtOnOrder);
		
		JLabel label_7 = new JLabel("On Order:");
		label_7.setBounds(10, 66, 85, 16);
		panel_6.add(label_7);
		
		panel_3 = new JPanel();
		panel_3.setVisible(false);
		panel_3.setLayout(null);
		
		panel_14 = new JPanel();
		panel_14.setLayout(null);
		panel_14.setBounds(10, 11, 321, 102);
		panel_3.add(panel_14);
		
		panel_15 = new JPanel();
		panel_15.setLayout(null);
		panel_15.setBounds(0, 11, 240, 30);
		panel_14.add(panel_15);
		
		lblLocation = new JLabel("Main Location");
		lblLocation.setHorizontalAlignment(SwingConstants.CENTER);
		lblLocation.setForeground(Color.WHITE);
		lblLocation.setFont(new Font("Roboto", Font.PLAIN, 18));
		lblLocation.setBounds(0, 0, 240, 30);
		panel_15.add(lblLocation);
		
		label_16 = new JLabel(" ");
		label_16.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
		label_16.setBounds(0, 0, 240, 30);
		panel_15.add(label_16);
		
		panel_16 = new JPanel();
		panel_16.setLayout(null);
		panel_16.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
		panel_16.setBounds(10, 25, 301, 65);
		panel_14.add(panel_16);
		
		textField_17 = new JTextField();
		textField_17.setHorizontalAlignment(SwingConstants.CENTER);
		textField_17.setEditable(false);
		textField_17.setDisabledTextColor(Color.WHITE);
		textField_17.setColumns(10);
		textField_17.setBackground(Color.WHITE);
		textField_17.setBounds(10, 24, 277, 30);
		panel_16.add(textField_17);
		
		JPanel panel_17 = new JPanel();
		panel_17.setLayout(null);
		panel_17.setBounds(10, 124, 321, 277);
		panel_3.add(panel_17);
		
		JPanel panel_18 = new JPanel();
		panel_18.setLayout(null);
		panel_18.setBounds(0, 11, 240, 30);
		panel_17.add(panel_18);
		
		JLabel lblOtherLocation = new JLabel("Other Location");
		lblOtherLocation.setHorizontalAlignment(SwingConstants.CENTER);
		lblOtherLocation.setForeground(Color.WHITE);
		lblOtherLocation.setFont(new Font("Roboto", Font.PLAIN, 18));
		lblOtherLocation.setBounds(0, 0, 240, 30);
		panel_18.add(lblOtherLocation);
		
		JLabel label_17 = new JLabel(" ");
		label_17.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
		label_17.setBounds(0, 0, 240, 30);
		panel_18.add(label_17);
		
		JPanel panel_19 = new JPanel();
		panel_19.setLayout(null);
		panel_19.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
		panel_19.setBounds(10, 25, 301, 241);
		panel_17.add(panel_19);
		
		scrollPane_3 = new JScrollPane();
		scrollPane_3.setBounds(10, 27, 281, 203);
		panel_19.add(scrollPane_3);
		
		tabbedPane_2 = new JTabbedPane(JTabbedPane.TOP);
		scrollPane_3.setViewportView(tabbedPane_2);

		// No model is set here. The first successful search installs a five-column back-order
		// model built in the worker.
		tblBackOrder = new JTable();
		tblBackOrder.setShowHorizontalLines(true);
		tblBackOrder.setShowGrid(false);
		tblBackOrder.setSelectionForeground(Color.WHITE);
		tblBackOrder.setGridColor(Color.LIGHT_GRAY);
		tblBackOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblBackOrder.setRowHeight(20);
		tblBackOrder.getTableHeader().setDefaultRenderer(centerRenderer); 
		scrollPane_2.setViewportView(tblBackOrder);
		
		lblTitle = new JLabel("Parts Inquiry");
		lblTitle.setBounds(95, 11, 464, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);
		
		btnClose = new JButton("");
		// Alt+Q or the Escape binding below both call closeBack, just as a click does.
		btnClose.setMnemonic('Q');
		btnClose.setContentAreaFilled(false);
		btnClose.setBorderPainted(false);
		btnClose.setRequestFocusEnabled(false);
		btnClose.setFocusable(false);
		btnClose.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		btnClose.setToolTipText("Close");
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeBack();
			}
			
		});
		btnClose.setBounds(10, 11, 75, 54);
		getContentPane().add(btnClose);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new LineBorder(MColor.MGray));
		panel_2.setBounds(50, 76, 870, 2);
		getContentPane().add(panel_2);
		
		// The indeterminate bar overlaps the separator line at y 76. It is shown when a search
		// starts and hidden by done() or by the invalid-number branch.
		progressBar = new JProgressBar();
		progressBar.setVisible(false);
		progressBar.setIndeterminate(true);
		progressBar.setBounds(50, 67, 870, 19);
		getContentPane().add(progressBar);
		
		
		panelPartNo = new JPanel();
		panelPartNo.setBounds(398, 11, 522, 40);
		getContentPane().add(panelPartNo);
		panelPartNo.setOpaque(false);
		panelPartNo.setLayout(null);
		
		lblEnterPartNumber = new JLabel("Parts Number:");
		lblEnterPartNumber.setBounds(18, 15, 105, 23);
		panelPartNo.add(lblEnterPartNumber);
		
		txtPartNo = new JTextField();
		// Enter acts as a click on View. While a search runs, hidePanels has disabled btnSearch,
		// and doClick on a disabled button fires no action, so searches do not overlap.
		txtPartNo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER) btnSearch.doClick();
			}
		});
		txtPartNo.setHorizontalAlignment(SwingConstants.CENTER);
		txtPartNo.setBounds(135, 6, 251, 32);
		panelPartNo.add(txtPartNo);
		txtPartNo.setColumns(10);
		Utilities.toUpper(txtPartNo);
		
		btnSearch = new JButton("View");
		btnSearch.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnSearch.setHorizontalAlignment(SwingConstants.LEFT);
		btnSearch.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/MLookAndFeel/resources/magnifiying.png")));
		btnSearch.setBounds(398, 6, 105, 33);
		panelPartNo.add(btnSearch);
		
		sidePaneLogo = new JLabel("");
		sidePaneLogo.setVisible(false);
		// The logo is 800 pixels tall and bottom-aligned. The resize handler later puts it at y =
		// content height - 800, for example -200 for a 600-pixel content pane.
		sidePaneLogo.setBounds(0, -202, 50, 800);
		getContentPane().add(sidePaneLogo);
		sidePaneLogo.setIcon(new ImageIcon(InternalPartsInquire.class.getResource("/ph/lannovel/parts/resources/SideBGBlue.png")));
		
		// Filled with the part description by the worker and slid in by slide with delay 200.
		superDescription = new JLabel("");
		superDescription.setVisible(false);
		superDescription.setHorizontalAlignment(SwingConstants.RIGHT);
		superDescription.setBounds(50, 89, 850, 54);
		getContentPane().add(superDescription);
		superDescription.setFont(MFont.robotoThin(48));
		
		//////CLOSE ACTION BACK\\\\\\
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction() {
			/////EXECUTES ACTION INSTRUCTION WHEN ESCAPE KEY IS PRESSED
			private static final long serialVersionUID = -1147500679689040030L;
			@Override
			public void actionPerformed(ActionEvent e) {
				closeBack();
			}
		};
		/////BINDS THE KEY WITH EVENT
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);
		
		// This must run after the widgets above exist, because it adds listeners directly to
		// txtPartNo and btnSearch and would fail on null fields.
		initListeners();

		// Intro animation: it slides the part-number bar in, waits 200 ms, and then shows the
		// welcome message. done() then focuses the input on the event thread.
		SwingWorker<Void, Void> animateGo = new SwingWorker<Void, Void>() {
			
			@Override
			public Void doInBackground() throws Exception {
				MSlide slide = new MSlide(panelPartNo, (JComponent) getContentPane());
				slide.executeEntrance(0);
				Thread.sleep(200);
				// statePane changes Swing components, so it is handed to the event thread.
				// invokeAndWait keeps the worker from finishing, and done() from taking focus,
				// until the message is set.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						statePane("Howdy! Welcome to Parts Inquiry", "You may start by entering the Part Number on the Action Pane");
					}
				});
				return null;
			}
			
			@Override
			public void done() {
				txtPartNo.requestFocus();
			}
		};
		// These slide objects are created before animateGo runs and before the constructor
		// returns, so they already exist when any search worker uses them.
		slide = new MSlide(superDescription, (JComponent) getContentPane());
		slide2 = new MSlide(panelHeader, (JComponent) getContentPane());
		slide3 = new MSlide(tabContent, (JComponent) getContentPane());
		animateGo.execute();
	}
	
	/////Registers the part number field, resize and search listeners/////
	private void initListeners(){
		// Selecting all text on focus lets a new part number overwrite the previous one, including
		// after done() or the worker moves the focus back here.
		txtPartNo.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txtPartNo.selectAll();
			}

		});
		
		addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent e) {
				// Only the table panel's height follows the frame: content height minus 380. For
				// example, 600 gives 220. Its position and width stay fixed.
				panelTable.setBounds(panelTable.getLocation().x, panelTable.getLocation().y, panelTable.getWidth(),
						getContentPane().getHeight() - 380);
				// Keeps the side mark flush with the bottom of the content pane. With a 600-pixel
				// pane and a 229-pixel label, y = 371.
				lblPartsMark.setBounds(0, getContentPane().getHeight() - lblPartsMark.getHeight(), lblPartsMark.getWidth(), lblPartsMark.getHeight());
				sidePaneLogo.setBounds(0, getContentPane().getHeight() - 800, 50, 800);
			}
			
		});
		
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// Blank or whitespace-only input is rejected with a dialog, and no worker is
				// started.
				if (txtPartNo.getText().trim().isEmpty()) {
					JOptionPane.showMessageDialog(getContentPane(),
							"Enter a Parts Item Number to continue");
					txtPartNo.requestFocus();
				} else {
					// Runs on the event thread before the worker starts. It disables View, hides
					// the previous result and shows the fetching message, so stale data is never
					// visible during the lookup.
					progressBar.setVisible(true);
					hidePanels();
					superPartsNumber.setText(txtPartNo.getText().trim());
					SwingWorker<Void, Void> goInquire = new SwingWorker<Void, Void>() {
						
						public Void doInBackground() throws Exception {
							// Clears the previous part's pictures before the new ones are loaded
							// at the end of this method.
							picHolder.reset();
							String partNumber = txtPartNo.getText().trim();
							// Only a true result from the key check loads any data. A false result
							// takes the else branch, which shows the invalid-number message and
							// returns.
							if (Variables.as.validateKey(txtPartNo.getText(), 15, "MVXBINT",
									"MITMASL01", "MMITNO")) {

								// All fields for the Information and Inventory summaries come from
								// this one map, read inside the next event-thread block.
								final HashMap<String, String> details = Variables.parts.getPartsDetails(partNumber);

								SwingUtilities.invokeAndWait(new Runnable() {
									@Override
									public void run() {
										// A missing Description key makes trim throw. The search
										// then ends and done() shows the invalid message.
										superDescription.setText((details.get("Description").trim()));

										// A value of "0" shows NO and any other value shows YES. If a key
										// is absent, get returns null and this throws. The search stops
										// there, and done() shows the invalid-part message.
										txtOnHand.setText(details.get("OnHand").equals("0") ? "NO" : "YES");
										txtBackOrder.setText(details.get("BackOrder").equals("0") ? "NO" : "YES");
										txtUnderRec.setText(details.get("UnderRec").equals("0") ? "NO" : "YES");
										txtOnOrder.setText(details.get("OnOrder").equals("0") ? "NO" : "YES");								
										// Model code, suggested retail and ICC come from the same
										// details map. The retail value is formatted with
										// thousands separators.
										txtModelCode.setText((details.get("Model")));
										txtSRP.setText(Utilities.formatNumberWithComma(details.get("SRP")));
										txtICC.setText(details.get("ICC"));
										// The fetching message is hidden here, and the description
										// and the header then slide in one after the other.
										statePanel.setVisible(false);
										slide.executeEntrance(200);
										slide2.executeEntrance(400);	
									}
								});
								
								// A second key check decides whether a supersession exists. Only
								// then is the alternate number fetched and the button enabled.
								if(Variables.as.validateKey(partNumber, "MVXBDTALIV", "MITALT69", "MAITNO")){
									alternatePartNumber = Variables.parts.getAlternatePart(partNumber);
									SwingUtilities.invokeAndWait(new Runnable() {
										@Override
										public void run() {
											alternateBut.setEnabled(true);
											alternateBut.setText(alternatePartNumber);
											// The notification's callback clicks alternateBut, so
											// acting on the notice opens the alternate part just
											// as pressing the button does.
											MNotification.show("Supersession Part was Detected", MLookAndFeel.partsColor, new MFunction(){

												public void mfunction() {
													alternateBut.doClick();
												}
												
											});
										}
									});
								}else{
									// Resets the button so that an earlier search's alternate
									// cannot be opened from this part.
									SwingUtilities.invokeAndWait(new Runnable() {
										@Override
										public void run() {
											alternateBut.setEnabled(false);
											alternateBut.setText("None");
										}
									});
								}
								

								
								// The dealer net price comes from a separate price lookup. The
								// retail price was already taken from the details map.
								final HashMap<String, String> prices = Variables.parts.getPrice(partNumber);

								SwingUtilities.invokeAndWait(new Runnable() {
									@Override
									public void run() {
										txtDNP.setText(Utilities.formatNumberWithComma(prices.get("DNP")));
									}
								});
							
								// Back-order rows are copied into a fresh model on this worker
								// thread, and only the finished model is handed to the table.
								ResultSet rs = Variables.parts.getBackOrder(txtPartNo.getText());

								final DefaultTableModel model = new DefaultTableModel(new Object[][] {},
										new String[] { "Sequence Number", "Entry Date", "Dealer Code", "Order Number",
												"Quantity" }) {
									private static final long serialVersionUID = 5602836948470583901L;
									Class[] columnTypes = new Class[] { String.class,
											String.class, String.class, String.class, String.class };

									public Class<?> getColumnClass(int columnIndex) {
										return columnTypes[columnIndex];
									}
								};
								
								// x numbers the rows from 1. For example, the third row read gets
								// sequence "3".
								int x = 0;
								try {
									System.out.println(x);
									while (rs.next()) {
										System.out.println("MPQ   " + Utilities.japanTimeASToStandart(rs.getString("OBRGDT")));
										// Each row holds the converted OBRGDT date and the trimmed
										// OBCUNO, OBCUOR and OBRNQT values. A null in one of the
										// trimmed columns throws, and the search stops there.
										model.addRow(new String[] {String.valueOf(x+1),
												Utilities.japanTimeASToStandart(rs.getString("OBRGDT")), 
												rs.getString("OBCUNO").trim(), 
												rs.getString("OBCUOR").trim(), 
												rs.getString("OBRNQT").trim() });
										x += 1;
									}
									System.out.println("Internal   " + x);
								} catch (SQLException e) {
									e.printStackTrace();
									throw e;
								} finally {
									rs.close();
								}

								// The model is swapped on the event thread. All five columns are
								// then given the centered renderer, which matches the five column
								// names in the model.
								SwingUtilities.invokeAndWait(new Runnable() {
									@Override
									public void run() {
										tblBackOrder.setModel(model);
										tblBackOrder.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
										tblBackOrder.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
										tblBackOrder.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
										tblBackOrder.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
										tblBackOrder.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
									}
								});

								// Shipment rows go into a plain four-column model. x is reset so
								// their numbering also starts at 1.
								ResultSet shipmentRows = Variables.parts.getShipments(txtPartNo.getText());

								final DefaultTableModel model2 = new DefaultTableModel(new Object[][] {},
										new String[] {"Sequence Number", "Purchase Number", "Delivery Date", "Quantity"});

								x = 0;
								try {
									while (shipmentRows.next()) {
										// The last column is IBORQA minus IBRVQA. Because the
										// result is a double, "10" and "4" give "6.0".
										model2.addRow(new String[]{
												String.valueOf(x+1),
												shipmentRows.getString("IBPUNO").trim(), 
												Utilities.japanTimeASToStandart(shipmentRows.getString("IBDWDT")), 
												String.valueOf(Float.parseFloat(shipmentRows.getString("IBORQA")) - Double.parseDouble(shipmentRows.getString("IBRVQA")))
									});

										x += 1;
										System.out.println(x);
									}
								} catch (SQLException e) {
									e.printStackTrace();
									throw e;
								} finally {
									// The shipment result set is closed in every case, as the
									// back-order one is.
									shipmentRows.close();
								}
								SwingUtilities.invokeAndWait(new Runnable() {
									@Override
									public void run() {
										// After the shipment model is set, the tab pane slides in
										// last, with delay 600.
										tblMmpcShipment.setModel(model2);
										tblMmpcShipment.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
										tblMmpcShipment.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
										tblMmpcShipment.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
										tblMmpcShipment.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
										slide3.executeEntrance(600);						
									}
								});
								// Each PartImage gives one ImageIcon, in list order. An empty list
								// passes an empty picture list to picHolder.
								List<PartImage> partImages = new MPPartImages().getPartsImages(partNumber);
								System.out.print("IMG Count" + partImages.size());
								// Collect the part's pictures for the picture pane
								List<ImageIcon> images = new ArrayList<>();
								for(PartImage pI : partImages){
									images.add(pI.getPicture());
								}
								picHolder.setPicture(images);
								SwingUtilities.invokeAndWait(new Runnable() {
									@Override
									public void run() {
										// Leaves the searched number selected, so typing replaces
										// it straight away.
										txtPartNo.selectAll();
									}
								});
							} else {
								// Invalid-number path: the progress bar is hidden here and a
								// dialog plus a state message are shown. done() still runs
								// afterwards and re-enables View.
								SwingUtilities.invokeAndWait(new Runnable() {
									@Override
									public void run() {
										progressBar.setVisible(false);
										JOptionPane.showMessageDialog(null, "Parts Item Number not valid");
										statePane("Invalid Part Number", "Check the Part's Item Number and try again");
									}
								});
								return null;

							}
							
							return null;
						}
						
						// Runs on the event thread after both the found and the invalid-number
						// paths, so the button and progress bar are always restored. A search
						// that failed part way shows the invalid-part message.
						public void done() {
							btnSearch.setEnabled(true);
							progressBar.setVisible(false);
							txtPartNo.requestFocus();
							try {
								get();
							} catch (Exception e) {
								statePane("Invalid Part Number", "Check the Part's Item Number and try again");
							}
						};
					};
					// execute starts the worker on a background thread. This listener returns at
					// once, and the event thread stays free for the invokeAndWait blocks.
					goInquire.execute();
				}
			}

		});

		MDraggable.setComponent(this);
		
	}

	/**
	 * Called on the event thread before each search. It disables View, which the worker's done()
	 * turns back on, and replaces the previous result with the fetching message.
	 */
	void hidePanels() {
		btnSearch.setEnabled(false);
		superDescription.setVisible(false);
		panelHeader.setVisible(false);
		tabContent.setVisible(false);
		statePane("Fetching the Parts Information", "This may take a while depending on our server's traffics");
	}

	/**
	 * Starts the exit animation. The frame is hidden and disposed only when the timer reaches its
	 * end condition, not when this method returns.
	 */
	public void closeBack() {
		// Stops any entrance or exit timer still running before slideTimer is replaced.
		if (slideTimer != null) slideTimer.stop();
		// Both exit branches start counting from the frame's current x.
		currentx = getLocation().x;
		slideOffset = getLocation().x + getSize().width;
		System.out.println("Go: " + goBack);
		// goBack is true only for frames opened through show(String). Other frames take the second
		// branch.
		if(goBack){
			System.out.println("Out");
			slideTimer = new Timer(1 , new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// currentx grows by decrementor each tick, and the frame moves left by the
					// whole of currentx, so each move is larger than the last. The timer stops
					// once currentx reaches the frame width.
					currentx += decrementor;
					setBounds(getLocation().x - currentx, getLocation().y, getSize().width,
							getSize().height);
					if(currentx >= getSize().width){
						slideTimer.stop();
						setVisible(false);
						dispose();
					}
				}
			});
		}else{
			slideTimer = new Timer(1 , new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Each tick moves the frame left by decrementor at its full size. The frame is
					// disposed once x is one full width past the left edge.
					currentx -= decrementor;
					setBounds(currentx, getLocation().y, getSize().width,
							getSize().height);
					if(currentx <= 0 - getSize().width){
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
	 * Places the frame 32 pixels right of the desktop's horizontal center and one tenth of the way
	 * down. The timer then slides it left by exactly 32 pixels.
	 */
	public void shows() {
		setBounds(MainWindow.desktopPane.getWidth()/2 - getWidth()/2 + 32, MainWindow.desktopPane.getHeight()/10,
				932, 630);
		// Sets the step that closeBack's second branch uses when this frame is later closed.
		decrementor = 10;
		setVisible(true);
		slideOffset = 0;
		
		slideTimer = new Timer(1 , new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Steps of 4 up to 16, of 2 up to 22, then of 1: 0, 4, 8, 12, 16, 18, 20, 22, 23
				// ... 32, which is 17 ticks. The stop test uses ==, so the steps must land exactly
				// on 32.
				if(slideOffset <= 12){
					slideOffset += 4;
				}else if(slideOffset <= 20){
					slideOffset += 2;
				}else{
					slideOffset += 1;
				}
				setBounds(MainWindow.desktopPane.getWidth()/2 - getWidth()/2 + 32 - slideOffset, MainWindow.desktopPane.getHeight()/10,
						932, 630);
				if(slideOffset == 32){
					slideTimer.stop();
				}
			}
		});
		
		slideTimer.start();	
	}

	
	/**
	 * Opens the frame as a narrower, search-less related-part view. It starts just beyond the
	 * desktop's right edge and then slides in. slideOffset is not reset here, so the slide assumes
	 * the field's initial 0.
	 */
	public void show(final String partNumber) {
		// The frame starts at x equal to the desktop width, just past its right edge, at a fixed
		// 600x395 size.
		setBounds(MainWindow.desktopPane.getWidth(), MainWindow.desktopPane.getHeight()/10,
				600, 395);
		lblTitle.setText("Related Part [New Part Number]");
		setVisible(true);
		// The search bar is hidden because this frame searches only for the number it was given.
		txtPartNo.setVisible(false);
		btnSearch.setVisible(false);
		lblEnterPartNumber.setVisible(false);
		
		// A step of 50 and goBack set to true make closeBack use its first branch for this frame.
		decrementor = 50;
		goBack = true;		
		slideTimer = new Timer(1 , new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Starting from 0, steps of 20 reach 500 in 25 ticks, steps of 4 reach 544 in 11
				// more, and steps of 1 reach 564 in 20 more. The frame ends at desktop width minus
				// 564. The == test needs the sequence to hit 564 exactly.
				if(slideOffset <= 480){
					slideOffset += 20;
				}else if(slideOffset <= 540){

					slideOffset += 4;
				}else{
					slideOffset += 1;
				}
				setBounds(MainWindow.desktopPane.getWidth() - slideOffset, MainWindow.desktopPane.getHeight()/10,
						600, 395);
				if(slideOffset == 564){
					slideTimer.stop();
					
					// Once the frame has stopped, the given number is entered and View is clicked.
					// This runs the normal search path, including its blank check and key
					// validation.
					txtPartNo.setText(partNumber);

				    btnSearch.doClick();
				}
			}
		});
		
		slideTimer.start();
	}

	/**
	 * Shows a centered header and subheader in statePanel. The search path calls it for the
	 * fetching, welcome and invalid-number messages.
	 */
	public void statePane(String header, String subHeader) {
		// The panel and labels are hidden first, so each new message starts from hidden before its
		// slide runs.
		statePanel.setVisible(false);
		wHeadText.setVisible(false);
		wSubHeadText.setVisible(false);
		
		statePanel.setVisible(true);
		wHeadText.setText(header);
		wSubHeadText.setText(subHeader);
		// Each label gets its own MSlide inside statePanel. The subheader uses a later delay than
		// the header, 400 against 100, so it follows it in.
		MSlide s1 = new MSlide(wHeadText, null);
		MSlide s2 = new MSlide(wSubHeadText, null);
		s1.executeEntrance(100, 56);
		s2.executeEntrance(400, 56);
	}
	

}
