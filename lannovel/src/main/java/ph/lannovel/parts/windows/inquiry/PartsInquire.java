/*
 * Builds a Swing internal frame that looks up one part number and shows its description, stock
 * flags, prices, pending shipments, back orders with an estimated arrival date, and photos.
 * Pressing View or Enter hides the result panels and starts a SwingWorker. The worker queries
 * through the shared Variables.as and Variables.parts objects off the event thread and pushes each
 * result to the UI with invokeAndWait. Results appear in a fixed order: description, related-part
 * button, price, tables, then photos. Back-order ETAs come from walking the back orders against
 * the remaining quantities of the pending shipments. Timer-driven slide animations move the frame
 * into view and out again, and one slideTimer field is shared by all of them.
 */
package ph.lannovel.parts.windows.inquiry;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.JDesktopPane;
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
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.MLookAndFeel.lang.MLookAndFeel;
import ph.lannovel.MLookAndFeel.swing.MPicturePane;
import ph.lannovel.connection.AccessAS;
import ph.lannovel.global.QuantityEta;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MFunction;
import ph.lannovel.lang.MNotification;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.MainWindow;
import ph.lannovel.parts.Parts;
import ph.lannovel.parts.controller.MPPartImages;
import ph.lannovel.parts.entity.PartImage;
import ph.lannovel.util.Utilities;

/**
 * Components sit at absolute pixel positions. Most fields are filled once by the constructor and
 * then rewritten on each search.
 */
public class PartsInquire extends javax.swing.JInternalFrame {

	private static final long serialVersionUID = -5548180226890759189L;
	private JTextField txtPartNo;
	private JTextField txtSRP;
	private JTextField txtOnHand;
	private JTextField txtICC;
	private JTextField txtBackOrder;
	private JTextField txtUnderRec;
	private JTextField txtOnOrder;
	private JTable tblMmpcShipment;
	private JTable tblOnOrder;
	private JButton btnSearch;
	private JButton btnClose;
	private MPicturePane picHolder;
	private JPanel panelPic;
	private JTabbedPane tabbedPane;
	JLabel superDescription;
	JLabel sidePaneLogo;
	JPanel panel_4;
	JPanel panelPartNo;
	JPanel panelDesc;
	JLabel lblEnterPartNumber;
	SwingWorker<Void, Void> goInquire;
	private JPanel panelTable;
	private JProgressBar progressBar;
	private JLabel superPartsNumber;
	private JButton inquireTypeIcon;
	private JTable tblBackOrder;
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	private JLabel label;
	private JPanel panelHeader;
	/**
	 * slide animates the description panel, slide2 the tab panel and slide3 the picture panel. The
	 * search worker runs each of them once its data is in place.
	 */
	MSlide slide;
	MSlide slide2;
	MSlide slide3;
	private JTextField txtDNP;
	JButton alternateBut;
	/**
	 * Written by the search worker off the event thread and read by the related-part button's
	 * click and hover handlers.
	 */
	private String alternatePartNumber;
	JLabel lblTitle;
	/**
	 * Shared by shows, show(String) and closeBack. Each of these stops the running timer before
	 * replacing it, so only one slide animation moves the frame at a time.
	 */
	Timer slideTimer;
	/**
	 * Its meaning depends on the animation: how far the frame has moved in shows and show(String),
	 * and the rightward exit distance in closeBack.
	 */
	int slideOffset;
	/**
	 * Current x position during the leftward close slide only.
	 */
	int currentx;
	/**
	 * Pixels moved per tick by the leftward close slide. shows sets it to 10.
	 */
	int decrementor = 10;
	private JPanel topLine;
	private JPanel bottomLine;
	/**
	 * Set true only by show(String). It makes closeBack slide the frame off to the right instead
	 * of to the left.
	 */
	boolean goBack;
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	/**
	 * The search reads the Variables.as and Variables.parts globals, which this method fills, so
	 * it has to run before a part is searched.
	 */
	public  void setConnection(AccessAS as,JDesktopPane desk) {
			Variables.as = as;		
			Variables.parts = new Parts();
			Variables.parts.setConnection(Variables.as.getConnection());
			Variables.parts.setAS400System(Variables.as.getAS400System());
		 }

	/**
	 * Create the frame.
	 */
	public PartsInquire() {
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
	   // Minimum and maximum width are both 932, so a resize can only change the height.
	   setMaximumSize(new Dimension(932, Integer.MAX_VALUE));
       setMinimumSize(new Dimension(932, 630));
		setSize(932,648);
		setResizable(true);
		
	
		// A null layout places every child by its own setBounds. Only the componentResized
		// listener moves anything after construction.
		getContentPane().setLayout(null);
		
		
		inquireTypeIcon = new JButton("");
		inquireTypeIcon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				inquireTypeIconActionPerformed(e);
			}
		});
		inquireTypeIcon.setVisible(true);
		statePanel = new JPanel();
		statePanel.setOpaque(false);
		statePanel.setVisible(false);
		statePanel.setSize(774,156);
		// Centred on the frame's construction size of 932x648: x = 466 - 387 = 79 and y = 324 - 78
		// = 246. It is not recentred on resize.
		statePanel.setBounds(getWidth()/2  -statePanel.getWidth()/2,getHeight()/2  -statePanel.getHeight()/2,774,156);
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
		inquireTypeIcon.setIcon(new ImageIcon(PartsInquire.class.getResource("/ph/lannovel/parts/resources/10_device_access_storage.png")));
		inquireTypeIcon.setHorizontalTextPosition(SwingConstants.CENTER);
		inquireTypeIcon.setHorizontalAlignment(SwingConstants.RIGHT);
		// The negative x is temporary. The resize listener moves the icon to x 0 at the bottom of
		// the content pane.
		inquireTypeIcon.setBounds(-11, 558, 75, 40);
		getContentPane().add(inquireTypeIcon);
		
		panel_4 = new JPanel();
		panel_4.setBounds(50, 84, 870, 273);
		getContentPane().add(panel_4);
		panel_4.setLayout(null);
		
		panelDesc = new JPanel();
		// Stays hidden until a valid search runs slide.executeEntrance on it.
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244, 244, 244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 511, 273);
		panel_4.add(panelDesc);
		panelDesc.setLayout(null);
		
		panelDesc.setAlignmentY(JInternalFrame.TOP_ALIGNMENT);
		
		JLabel label_2 = new JLabel("SRP:");
		label_2.setBounds(24, 121, 84, 16);
		panelDesc.add(label_2);
		
		txtSRP = new JTextField();
		txtSRP.setHorizontalAlignment(SwingConstants.CENTER);
		txtSRP.setFont(MFont.robotoLight(18));
		txtSRP.setEditable(false);
		txtSRP.setDisabledTextColor(Color.WHITE);
		txtSRP.setColumns(10);
		txtSRP.setBackground(Color.WHITE);
		txtSRP.setBounds(98, 114, 390, 30);
		panelDesc.add(txtSRP);
		
		JLabel label_3 = new JLabel("On-Hand:");
		label_3.setBounds(24, 197, 85, 16);
		panelDesc.add(label_3);
		
		txtOnHand = new JTextField();
		txtOnHand.setHorizontalAlignment(SwingConstants.CENTER);
		txtOnHand.setEditable(false);
		txtOnHand.setDisabledTextColor(Color.WHITE);
		txtOnHand.setColumns(10);
		txtOnHand.setBackground(Color.WHITE);
		txtOnHand.setBounds(98, 190, 118, 30);
		panelDesc.add(txtOnHand);
		
		txtICC = new JTextField();
		txtICC.setHorizontalAlignment(SwingConstants.CENTER);
		txtICC.setEditable(false);
		txtICC.setDisabledTextColor(Color.WHITE);
		txtICC.setColumns(10);
		txtICC.setBackground(Color.WHITE);
		txtICC.setBounds(370, 155, 118, 30);
		panelDesc.add(txtICC);
		
		JLabel label_4 = new JLabel("ICC:");
		label_4.setBounds(243, 162, 83, 16);
		panelDesc.add(label_4);
		
		JLabel label_5 = new JLabel("Back Order:");
		label_5.setBounds(243, 197, 119, 16);
		panelDesc.add(label_5);
		
		txtBackOrder = new JTextField();
		txtBackOrder.setHorizontalAlignment(SwingConstants.CENTER);
		txtBackOrder.setEditable(false);
		txtBackOrder.setDisabledTextColor(Color.WHITE);
		txtBackOrder.setColumns(10);
		txtBackOrder.setBackground(Color.WHITE);
		txtBackOrder.setBounds(370, 190, 118, 30);
		panelDesc.add(txtBackOrder);
		
		JLabel label_6 = new JLabel("Under Receiving:");
		label_6.setBounds(242, 232, 120, 16);
		panelDesc.add(label_6);
		
		txtUnderRec = new JTextField();
		txtUnderRec.setHorizontalAlignment(SwingConstants.CENTER);
		txtUnderRec.setEditable(false);
		txtUnderRec.setDisabledTextColor(Color.WHITE);
		txtUnderRec.setColumns(10);
		txtUnderRec.setBackground(Color.WHITE);
		txtUnderRec.setBounds(370, 225, 118, 30);
		panelDesc.add(txtUnderRec);
		
		JLabel label_7 = new JLabel("On Order:");
		label_7.setBounds(24, 232, 85, 16);
		panelDesc.add(label_7);
		
		txtOnOrder = new JTextField();
		txtOnOrder.setHorizontalAlignment(SwingConstants.CENTER);
		txtOnOrder.setEditable(false);
		txtOnOrder.setDisabledTextColor(Color.WHITE);
		txtOnOrder.setColumns(10);
		txtOnOrder.setBackground(Color.WHITE);
		txtOnOrder.setBounds(98, 225, 118, 30);
		panelDesc.add(txtOnOrder);
		
		superDescription = new JLabel("");
		superDescription.setFont(MFont.robotoLight(28));
		superDescription.setBounds(24, 64, 460, 38);
		panelDesc.add(superDescription);
		
		panelHeader = new JPanel();
		panelHeader.setBounds(6, 22, 240, 30);
		panelDesc.add(panelHeader);
		panelHeader.setLayout(null);
		
		superPartsNumber = new JLabel("");
		superPartsNumber.setForeground(Color.WHITE);
		superPartsNumber.setHorizontalAlignment(SwingConstants.CENTER);
		superPartsNumber.setBounds(0, 0, 240, 30);
		panelHeader.add(superPartsNumber);
		superPartsNumber.setFont(MFont.robotoRegular(18));
		
	
		
		// superPartsNumber was added to panelHeader first, so it paints above this header image.
		label = new JLabel(" ");
		label.setBounds(0, 0, 240, 30);
		panelHeader.add(label);
		label.setIcon(new ImageIcon(PartsInquire.class.getResource("/ph/lannovel/parts/resources/headerL.png")));
		
		panelPic = new JPanel();
		panelPic.setVisible(false);
		panelPic.setBounds(512, 11, 352, 262);
		panelPic.setOpaque(false);
		panel_4.add(panelPic);
		panelPic.setLayout(null);
		
		panelTable = new JPanel();
		panelTable.setVisible(false);
		panelTable.setBounds(50, 378, 853, 209);
		getContentPane().add(panelTable);
		panelTable.setLayout(new BorderLayout(0, 0));
		
		tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		
		panelTable.add(tabbedPane);
		tabbedPane.setDoubleBuffered(true);
		
		
		JScrollPane scrollPane_1 = new JScrollPane();
		
		tblOnOrder = new JTable();
		tblOnOrder.setGridColor(Color.LIGHT_GRAY);
		tblOnOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblOnOrder.setShowGrid(false);
		tblOnOrder.setShowHorizontalLines(true);
		tblOnOrder.setRowHeight(20);
		tblOnOrder.setSelectionBackground(new Color(255, 250, 250));
		tblOnOrder.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null, null, null},
			},
			new String[] {
				"Sequence Number", "Entry Date", "Dealer Code", "Order Number", "Quantity", "ETA"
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
		
		JScrollPane scrollPane = new JScrollPane();
		
		scrollPane.setOpaque(false);
		
		tblMmpcShipment = new JTable();
		tblMmpcShipment.setSelectionForeground(Color.WHITE);
		tblMmpcShipment.setGridColor(Color.LIGHT_GRAY);
		tblMmpcShipment.setShowGrid(false);
		tblMmpcShipment.setShowHorizontalLines(true);
		tblMmpcShipment.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblMmpcShipment.setRowHeight(20);
		tblMmpcShipment.setSelectionBackground(new Color(100, 149, 237));
		// Sixteen blank placeholder rows are shown until the first search replaces this model with
		// one built from shipment rows.
		tblMmpcShipment.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
			},
			new String[] {
				"#", "Order Number", "Estimate Time Arrival", "Quantity"
			}
		));
		// These widths belong to this placeholder model only. setModel during a search rebuilds
		// the columns, which drops them.
		tblMmpcShipment.getColumnModel().getColumn(0).setPreferredWidth(111);
		tblMmpcShipment.getColumnModel().getColumn(1).setPreferredWidth(96);
		tblMmpcShipment.getColumnModel().getColumn(2).setPreferredWidth(121);
		tblMmpcShipment.getTableHeader().setDefaultRenderer(centerRenderer);
		scrollPane.setViewportView(tblMmpcShipment);
		tabbedPane.addTab("Shipments's ETA", null, scrollPane, null);
		JScrollPane scrollPane_2 = new JScrollPane();
		tabbedPane.addTab("Back Order", null, scrollPane_2, null);
		
		tblBackOrder = new JTable();
		tblBackOrder.setSelectionBackground(new Color(100, 149, 237));
		tblBackOrder.setSelectionForeground(Color.WHITE);
		tblBackOrder.setGridColor(Color.LIGHT_GRAY);
		tblBackOrder.setShowHorizontalLines(true);
		tblBackOrder.setShowGrid(false);
		tblBackOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblBackOrder.setSurrendersFocusOnKeystroke(true);
		tblBackOrder.setRowHeight(20);
		// Starts empty. Each search replaces it with a six-column model that adds an ETA column.
		tblBackOrder.setModel(new DefaultTableModel(
			new Object[][] {
			},
			new String[] {
				"#", "Entry Date", "Customer Number", "Order Number", "Quantity"
			}
		) {
			Class[] columnTypes = new Class[] {
				Integer.class, String.class, String.class, String.class, String.class
			};
			public Class getColumnClass(int columnIndex) {
				return columnTypes[columnIndex];
			}
		});
		// One renderer instance is shared. Setting its alignment here also centres the headers
		// already given this renderer on the other tables.
		centerRenderer.setHorizontalAlignment( SwingConstants.CENTER );
		tblBackOrder.getTableHeader().setDefaultRenderer(centerRenderer);
		tblBackOrder.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
		tblBackOrder.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
		tblBackOrder.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
		tblBackOrder.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
		tblBackOrder.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
		
		
		scrollPane_2.setViewportView(tblBackOrder);
		
		lblTitle = new JLabel("Parts Inquiry");
		lblTitle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				lblTitleMouseClicked(e);
			}
		});
		lblTitle.setBounds(95, 11, 464, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);
		
		btnClose = new JButton("");
		// The mnemonic lets the close button be used from the keyboard even though it cannot take
		// focus.
		btnClose.setMnemonic(KeyEvent.VK_Q);
		btnClose.setContentAreaFilled(false);
		btnClose.setBorderPainted(false);
		btnClose.setRequestFocusEnabled(false);
		// Because the button cannot take focus, clicking it leaves keyboard focus where it was.
		btnClose.setFocusable(false);
		btnClose.setIcon(new ImageIcon(PartsInquire.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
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
		
	
		// Indeterminate, and shown only while a search runs. The worker's done and the
		// invalid-part branch hide it.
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
		
		lblEnterPartNumber = new JLabel("Parts Number:");
		lblEnterPartNumber.setBounds(18, 15, 105, 23);
		panelPartNo.add(lblEnterPartNumber);
		
		txtPartNo = new JTextField();
		txtPartNo.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// Selecting everything on focus lets a new number overwrite the old one.
				txtPartNo.selectAll();
			}
		});
		txtPartNo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter goes through doClick, so it only starts a search when btnSearch is
					// enabled. The button stays disabled while a search runs.
					btnSearch.doClick();
				}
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
		btnSearch.setIcon(new ImageIcon(PartsInquire.class.getResource("/ph/lannovel/MLookAndFeel/resources/magnifiying.png")));
		btnSearch.setBounds(398, 6, 105, 33);
		panelPartNo.add(btnSearch);
		
		sidePaneLogo = new JLabel("");
		sidePaneLogo.setVisible(false);
		sidePaneLogo.setBounds(0, -202, 50, 800);
		getContentPane().add(sidePaneLogo);
		sidePaneLogo.setIcon(new ImageIcon(PartsInquire.class.getResource("/ph/lannovel/parts/resources/SideBGBlue.png")));
		
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction()
		{
			private static final long serialVersionUID = -1147500679689040030L;

			public void actionPerformed(ActionEvent e)
		    {
		    	closeBack();
		    }
		};

		// Escape anywhere in the frame's window runs closeBack, the same as the close button.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);
		// Must follow component creation, because the listeners dereference btnSearch, txtOnOrder,
		// txtBackOrder and the panels.
		initListeners();
		// Slides the part-number panel in, waits 400 ms off the event thread, then shows the
		// welcome text. done focuses the part field after both steps.
		SwingWorker<Void, Void> animateGo = new  SwingWorker<Void, Void>()
				{

					@Override
					public Void doInBackground() throws Exception {
						// invokeAndWait keeps the Swing calls on the event thread while the sleep
						// stays on the worker thread.
						SwingUtilities.invokeAndWait(new Runnable() {
							@Override
							public void run() {
								MSlide slide = new MSlide(panelPartNo,(JComponent) getContentPane());
								slide.executeEntrance(0);
							}
						});
						Thread.sleep(400);
						SwingUtilities.invokeAndWait(new Runnable() {
							@Override
							public void run() {
								statePane("Howdy! Welcome to Parts Inquiry","You may start by entering the Part Number on the Action Pane");
							}
						});
						return null;
					}

					@Override
					public void done() {
						txtPartNo.requestFocus();
						
					}

				};
			slide = new MSlide(panelDesc,(JComponent) getContentPane());
				
					JLabel DNPL = new JLabel("DNP:");
					DNPL.setBounds(24, 162, 83, 16);
					panelDesc.add(DNPL);
					
					txtDNP = new JTextField();
					txtDNP.setHorizontalAlignment(SwingConstants.CENTER);
					txtDNP.setEditable(false);
					txtDNP.setDisabledTextColor(Color.WHITE);
					txtDNP.setColumns(10);
					txtDNP.setBackground(Color.WHITE);
					txtDNP.setBounds(98, 155, 118, 30);
					panelDesc.add(txtDNP);
		
					
			
			 alternateBut = new JButton("Supersession");
			
			 alternateBut.addActionListener(new ActionListener() {
				 public void actionPerformed(ActionEvent e) {
					// Opens the related part in a new, smaller frame that searches itself once its
					// slide-in ends.
					PartsInquire partsinq = new PartsInquire();
					MainWindow.desktopPane.add(partsinq);
					partsinq.show(alternatePartNumber);
				 }
			 });
				
				alternateBut.setBackground(Color.LIGHT_GRAY);
				alternateBut.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseEntered(MouseEvent e) {
						// While hovered, the button shows the related part number. On exit it
						// shows "Related Item", which replaces the initial "Supersession" text
						// after the first hover.
						alternateBut.setText(alternatePartNumber);
					}
					public void mouseExited(MouseEvent e) {
						alternateBut.setText("Related Item");
					}
				});
				alternateBut.setFont(MFont.robotoLight());
				alternateBut.setBounds(370, 23, 120, 30);
				alternateBut.setVisible(false);
				panelDesc.add(alternateBut);
				
				JPanel panel = new JPanel();
				panel.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
				panel.setBounds(16, 36, 489, 231);
				panelDesc.add(panel);
				slide2 = new MSlide(panelTable,(JComponent) getContentPane());
slide3 = new MSlide(panelPic,(JComponent) getContentPane());
				
				JPanel panel_1 = new JPanel();
				panel_1.setVisible(false);
				panel_1.setBounds(112, 6, 240, 30);
				panelPic.add(panel_1);
				panel_1.setLayout(null);
				panel_1.setOpaque(false);
				
				
				JLabel label_1 = new JLabel("Photo");
				label_1.setHorizontalAlignment(SwingConstants.CENTER);
				label_1.setForeground(Color.WHITE);
				label_1.setFont(new Font("Roboto", Font.PLAIN, 18));
				label_1.setBounds(0, 0, 240, 30);
				panel_1.add(label_1);
				
				
				
				JLabel label_8 = new JLabel(" ");
				label_8.setIcon(new ImageIcon(PartsInquire.class.getResource("/ph/lannovel/parts/resources/headerR.png")));
				label_8.setBounds(0, 0, 240, 30);
				panel_1.add(label_8);
				
				picHolder = new MPicturePane();
				picHolder.setBounds(0, 0, 352, 262);
				panelPic.add(picHolder);
		// Started last, since the worker touches panelPartNo and statePanel, which must already
		// exist.
		animateGo.execute();
	}
	private void initListeners(){
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// Keeps the tab panel 380 pixels shorter than the content pane and pins the icon
				// and the side image to the bottom-left corner as the height changes.
				panelTable.setBounds(panelTable.getLocation().x,panelTable.getLocation().y,panelTable.getWidth(),getContentPane().getHeight()- 380);
				inquireTypeIcon.setBounds(0,getContentPane().getHeight() - inquireTypeIcon.getHeight(),inquireTypeIcon.getWidth(),inquireTypeIcon.getHeight());
				sidePaneLogo.setBounds(0,getContentPane().getHeight() - 800,50,800);
			}
		});
		txtOnOrder.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Tab 0 is the shipments ETA tab, tab 1 the back-order tab. Clicking a flag field
				// jumps to the matching list.
				tabbedPane.setSelectedIndex(0);
			}
		});
		txtBackOrder.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				tabbedPane.setSelectedIndex(1);
			}
		});
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A blank or all-space entry shows a prompt and never starts a worker.
				if(txtPartNo.getText().trim().isEmpty()){
					JOptionPane.showMessageDialog(getContentPane(),"Enter a Part's Item Number to continue");
					txtPartNo.requestFocus();
				}else{
					progressBar.setVisible(true);
					// Disables btnSearch and hides the old results before the worker starts, so
					// old data is not shown beside the new part number.
					hidePanels();
					superPartsNumber.setText(txtPartNo.getText().trim());
					
					SwingWorker<Void, Void> goInquire = new 
							SwingWorker<Void, Void>()
							{

								@Override
								public Void doInBackground()
										throws Exception 
								{
									picHolder.reset();
									 String partNumber = txtPartNo.getText().trim();
									 // Pending shipments in result order, each as a remaining
									 // quantity with its ETA. The back-order loop below consumes
									 // it.
									 List<QuantityEta> listQuantityEta = new ArrayList<QuantityEta>();
									 listQuantityEta.clear();
								// Every query below runs only if this key check passes. Otherwise
								// only the invalid-part branch at the end runs.
								if(Variables.as.validateKey(txtPartNo.getText(), 15, "MVXBINT","MITMASL01","MMITNO")){
									HashMap<String, String> details = Variables.parts.getPartsDetails(partNumber);
									SwingUtilities.invokeAndWait(new Runnable() {
										@Override
										public void run() {
											superDescription.setText(details.get("Description"));
											// Any value other than the string "0" shows YES. For
											// example, "0" gives NO and "12" gives YES.
											txtOnHand.setText(details.get("OnHand").equals("0")?"NO":"YES");
											txtBackOrder.setText(details.get("BackOrder").equals("0")?"NO":"YES");
											txtUnderRec.setText(details.get("UnderRec").equals("0")?"NO":"YES");
											txtOnOrder.setText(details.get("OnOrder").equals("0")?"NO":"YES");
											txtSRP.setText(Utilities.formatNumberWithComma(details.get("SRP")));
											txtICC.setText(details.get("ICC"));
											statePanel.setVisible(false);
											// Runs inside invokeAndWait, so the description panel
											// starts sliding in before the worker moves on to the
											// next query.
											slide.executeEntrance(200);
										}
									});
									
									// When the second key check passes, a related part is fetched
									// and offered. Otherwise the button from an earlier search is
									// hidden again.
									if(Variables.as.validateKey(partNumber,"MVXBDTALIV", "MITALT69", "MAITNO")){
										alternatePartNumber = Variables.parts.getAlternatePart(partNumber);
										SwingUtilities.invokeAndWait(new Runnable() {
											@Override
											public void run() {
												alternateBut.setVisible(true);
												MNotification.show("Supersession Part was Detected", MLookAndFeel.partsColor,new MFunction(){
													@Override
													public void mfunction() {
														// Accepting the notification acts like a click on
														// the related-part button.
														alternateBut.doClick();
												
													}
												});
											}
										});
									
									}else{
										SwingUtilities.invokeAndWait(new Runnable() {
											@Override
											public void run() {
												alternateBut.setVisible(false);
											}
										});
									}
									

		
									// The dealer price comes from a separate query from the SRP
									// shown above.
									HashMap<String, String> prices = Variables.parts.getPrice(partNumber);
									SwingUtilities.invokeAndWait(new Runnable() {
										@Override
										public void run() {
											txtDNP.setText(Utilities.formatNumberWithComma(prices.get("DNP")));
										}
									});
									
		// x numbers the rows of each table from 1 and is reset before each loop.
		int x = 0;
		ResultSet shipmentRows = Variables.parts.getShipments(txtPartNo.getText());
		DefaultTableModel model = new DefaultTableModel(new Object[][] {},
				new String[] { "Sequence Number", "Entry Date", "Dealer Code",
						"Order Number", "Quantity", "ETA" });
		
		DefaultTableModel model2 = new DefaultTableModel(new Object[][] {},
				new String[] { "Sequence Number", "Purchase Number", "ETA",
						"Quantity"});
		x = 0;
		
		// try-with-resources closes the result set after the loop. On an SQLException the rows
		// read so far are still shown.
		try (shipmentRows) {
			while (shipmentRows.next()) {
			
				// Remaining quantity is ordered minus received. A float minus a double gives a
				// double, so the table shows it with a decimal, for example 10 - 3 gives "7.0".
				model2.addRow(new String[] {
						String.valueOf(x + 1),
						shipmentRows.getString("IBPUNO").trim(),
						Utilities.japanTimeASToStandart(shipmentRows.getString("IBDWDT")),
						String.valueOf(Float.parseFloat(shipmentRows.getString("IBORQA"))-Double.parseDouble(shipmentRows.getString("IBRVQA")))
					 });
				x++;
				

				// Trailing ".0" is stripped so the back-order loop can read the quantity with
				// Integer.parseInt. For example, "7.0" becomes "7".
				listQuantityEta.add(new QuantityEta(String.valueOf(Float.parseFloat(shipmentRows.getString("IBORQA"))-Double.parseDouble(shipmentRows.getString("IBRVQA"))).replaceAll("\\.0*$", ""), 
						Utilities.japanTimeASToStandart(shipmentRows.getString("IBDWDT"))));
				
				System.out.println(x);

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// setModel rebuilds the column model, so the centre renderer has to be set again
				// on each column.
				tblMmpcShipment.setModel(model2);
				tblMmpcShipment.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
				tblMmpcShipment.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
				tblMmpcShipment.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
				tblMmpcShipment.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
			}
		});
		
		ResultSet rs = Variables.parts.getBackOrder(txtPartNo.getText());
		System.out.println("Back order");

		// totalQuantity is the running back-order quantity not yet covered by an earlier shipment.
		// etaQuantityCurrentLine indexes the shipment being used up.
		x = 0;int totalQuantity = 0;
		int etaQuantityCurrentLine = 0;

		// With no pending shipment, every back-order row shows TBD.
		if(listQuantityEta.size() == 0) {
			String eta = "TBD";
			
			try (rs) {
				System.out.println(x);
				while (rs.next()) {
					// A non-admin only sees back orders whose customer number equals their user
					// name. Everyone else's rows are read but not added.
					if (!Variables.isAdmin) {
						if (rs.getString("OBCUNO").trim().equals(
								Variables.gUserName)) {

							model.addRow(new String[] {
									String.valueOf(x + 1),
									Utilities.japanTimeASToStandart(rs.getString("OBRGDT")),
									rs.getString("OBCUNO").trim(),
									rs.getString("OBCUOR").trim(),
									rs.getString("OBRNQT").trim(),eta });

						}
					} else {

						model.addRow(new String[] {
								String.valueOf(x + 1),
								Utilities.japanTimeASToStandart(rs.getString("OBRGDT")),
								rs.getString("OBCUNO").trim(),
								rs.getString("OBCUOR").trim(),
								rs.getString("OBRNQT").trim(),eta });
					}
					
					// x counts every row read, filtered ones included, so a non-admin's # column
					// gives each row's position in the whole result.
					x++;

			}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else{
			// The first pending shipment's ETA applies until its quantity is used up. listQuantityEta holds
			// shipments in the order getShipments returned them.
			String eta = listQuantityEta.get(0).getEta();

			try (rs) {
				System.out.println(x);
				while (rs.next()) {
					System.out.println("MPQ   " + Utilities.japanTimeASToStandart(rs.getString("OBRGDT")));
					// back orders are served in turn by the pending shipments; once a shipment's
					// quantity is used up, the next shipment's ETA applies
					 totalQuantity+= Integer.parseInt(rs.getString("OBRNQT").trim().replaceAll("\\.0*$", ""));
					 
					// Back orders are walked in result-set order and each quantity is added to
					// totalQuantity. When totalQuantity passes the current shipment's remaining quantity, that
					// shipment is used up and the next one's ETA applies. Example: shipments 10
					// (ETA A) and 5 (ETA B), back orders 4, 7, 6. The running total 4 gets A. 11 >
					// 10 leaves 1 and moves to B. 1+6 = 7 > 5 leaves 2 and runs past the last
					// shipment, so that row shows TBD, as does every row after it. A total equal to
					// the shipment quantity stays on it, and a row larger than what is left of a
					// shipment moves on as many shipments as it uses up.
					while(etaQuantityCurrentLine < listQuantityEta.size() && totalQuantity > Integer.parseInt(listQuantityEta.get(etaQuantityCurrentLine).getQuantity())) 
					 {
						totalQuantity-= Integer.parseInt(listQuantityEta.get(etaQuantityCurrentLine).getQuantity());
						etaQuantityCurrentLine++;
						if(etaQuantityCurrentLine > listQuantityEta.size() - 1){
							eta = "TBD";
						}else{
							eta = listQuantityEta.get(etaQuantityCurrentLine).getEta();
							System.out.println("Last Try: " + listQuantityEta.get(etaQuantityCurrentLine).getEta());
						}
						
						
						
					 }
					 
				
					
					// totalQuantity was already increased above, so back orders of other customers that a
					// non-admin never sees still use up shipment quantity. The ETA a dealer sees
					// reflects every back order ahead of theirs.
					if (!Variables.isAdmin) {
						if (rs.getString("OBCUNO").trim().equals(
								Variables.gUserName)) {

							model.addRow(new String[] {
									String.valueOf(x + 1),
									Utilities.japanTimeASToStandart(rs.getString("OBRGDT")),
									rs.getString("OBCUNO").trim(),
									rs.getString("OBCUOR").trim(),
									rs.getString("OBRNQT").trim(),eta });

						}
					} else {

						model.addRow(new String[] {
								String.valueOf(x + 1),
								Utilities.japanTimeASToStandart(rs.getString("OBRGDT")),
								rs.getString("OBCUNO").trim(),
								rs.getString("OBCUOR").trim(),
								rs.getString("OBRNQT").trim(),eta });
					}
					
					x++;
			}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	

		// The back-order table gets the same centring as the shipment table. The tab panel then
		// slides in.
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				tblBackOrder.setModel(model);
				tblBackOrder.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
				tblBackOrder.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
				tblBackOrder.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
				tblBackOrder.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
				tblBackOrder.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
	
									
				slide2.executeEntrance(400);
			}
		});
									// Photos are loaded last. picHolder receives the whole list at
									// once, and an empty list still reaches setPicture.
									java.util.List<PartImage> partImages =  new MPPartImages().getPartsImages(partNumber);
									
									System.out.print("IMG Count"+partImages.size());
									List<ImageIcon> images = new ArrayList<ImageIcon>();
									for(PartImage pI:partImages){
										images.add(pI.getPicture());
									}
									SwingUtilities.invokeAndWait(new Runnable() {
										@Override
										public void run() {
											picHolder.setPicture(images);
									
											slide3.executeEntrance(0);
									
											// Selecting the part number lets the next entry
											// replace it.
											txtPartNo.selectAll();
										}
									});
			}else{
		
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						progressBar.setVisible(false);
						// The progress bar is hidden first so it does not stay on behind the modal
						// dialog. The state text then explains the failure.
						JOptionPane.showMessageDialog(null,"Part's Item Number not valid");
						statePane("Invalid Part Number","Check the Part's Item Number and try again");
					}
				});
									  
				
				
			}
									return null;
								}

								@Override
								public void done() {
									// Runs after the background step has ended, even if a query
									// threw. It re-enables the button that hidePanels disabled.
									btnSearch.setEnabled(true);
									progressBar.setVisible(false);
									txtPartNo.requestFocus();
									
								}
								
							};
							
								goInquire.execute();
					
						

				}
				}
		});
MDraggable.setComponent(this);
		
	}
	/**
	 * statePane shows the loading message in the space the hidden panels leave.
	 */
	void hidePanels(){
		btnSearch.setEnabled(false);
		panelDesc.setVisible(false);
		panelTable.setVisible(false);
		panelPic.setVisible(false);
		statePane("Fetching the Parts Information","This may take a while depending on our server's traffics");
		
	}
	/**
	 * Slides the frame out and then disposes it. Frames from show(String) leave to the right, and
	 * the others leave to the left.
	 */
	public void closeBack(){
		if (slideTimer != null) slideTimer.stop();
		currentx = this.getLocation().x;
		slideOffset = this.getLocation().x + this.getSize().width;
		// Related-part frames slide right by 20 per tick from their docked position. 600 is a
		// multiple of 20, so slideOffset reaches exactly 600 after 30 ticks and the timer stops.
		if(goBack){
			System.out.println("Out");
			slideOffset = 0 ;
			slideTimer = new Timer(1,new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					slideOffset += 20;
					// x = desktop width - 600 + slideOffset, so at 600 the frame is fully past the
					// right edge.
					setBounds(MainWindow.desktopPane.getWidth() - getWidth() + slideOffset , getLocation().y,600,395);
					if(slideOffset == 600){
						slideTimer.stop();
						setVisible(false);
						dispose();
					}
					
				}
			});
		}else{
				// Moves left by decrementor per tick. The timer's 1 ms delay means the speed
				// depends on how fast the event queue runs ticks.
				slideTimer = new Timer(1,new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					currentx -= decrementor;
					setBounds(currentx , getLocation().y ,getSize().width, getSize().height);
					
					// The frame is disposed once its right edge passes x 0. For example, from x
					// 167 with width 932 at 10 per tick, currentx reaches -933 after 110 ticks.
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
	 * Opens the frame slightly right of its target position and eases it 32 pixels left.
	 */
	public void shows(){
		setBounds(MainWindow.desktopPane.getWidth()/4 - this.getWidth()/4  + 32,MainWindow.desktopPane.getHeight()/10,932,630);
		decrementor = 10;
		setVisible(true);
		slideOffset = 0;
		if (slideTimer != null) slideTimer.stop();
		// Steps of 4 up to 16, then 2 up to 22, then 1, so the offset goes 4, 8, 12, 16, 18, 20,
		// 22, 23 … and hits 32 exactly. On a 1600-wide desktop the x goes from 400 - 233 + 32 =
		// 199 to 167.
		slideTimer = new Timer(1,new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(slideOffset <= 12){
					slideOffset+=4;
				}else if(slideOffset <=20){
					slideOffset+=2;
				}else{
					slideOffset++;
				}
				
				setBounds(MainWindow.desktopPane.getWidth()/4 - getWidth()/4  + 32 - slideOffset,MainWindow.desktopPane.getHeight()/10,932,630);
				if(slideOffset == 32){
					slideTimer.stop();
				}
				
			}
		});
		slideTimer.start();
	 }
	/**
	 * Sets up the frame as a smaller related-part view. It hides the entry controls, so the only
	 * search is the one fired when the slide-in ends.
	 */
	public void show(String partNumber){
		inquireTypeIcon.setVisible(false);
		// Starts at x equal to the desktop width, just beyond the right edge.
		setBounds(MainWindow.desktopPane.getWidth(),MainWindow.desktopPane.getHeight()/10,600,395);
		lblTitle.setText("Related Part [New Part Number]");
		setVisible(true);
		txtPartNo.setVisible(false);
		btnSearch.setVisible(false);
		lblEnterPartNumber.setVisible(false);
		decrementor = 5;
		goBack = true;
		if (slideTimer != null) slideTimer.stop();
		slideTimer = new Timer(1,new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// slideOffset starts at 0 in a new instance. It climbs by 20 to 500, by 4 to 544,
				// then by 1 to 564, which the stop check must hit exactly. The 600-wide frame then
				// sits 564 pixels in from the desktop's right edge, leaving 36 off screen.
				if(slideOffset <=  480){
					slideOffset+=20;
				}else if(slideOffset <=  540){
					slideOffset+=4;
				}else{
					slideOffset++;
				}
				
				setBounds(MainWindow.desktopPane.getWidth() - slideOffset,MainWindow.desktopPane.getHeight()/10,600,395);
				if(slideOffset == 564){
					slideTimer.stop();
					// The number is set and searched only after the frame has stopped, through the
					// same button handler as a manual search.
					txtPartNo.setText(partNumber);
					btnSearch.doClick();
				}
				
				
			}
		});
		slideTimer.start();
		
	 }
	/**
	 * Replaces the centred message and animates both lines in. The sub heading starts later than
	 * the heading.
	 */
	public void statePane(String header ,String subHeader){
		// Hiding the panel and labels first makes each call restart the entrance, even when a
		// message is already showing.
		statePanel.setVisible(false);
		wHeadText.setVisible(false);
		wSubHeadText.setVisible(false);
		statePanel.setVisible(true);
		wHeadText.setText(header);
		wSubHeadText.setText(subHeader);
		MSlide s1 = new MSlide(wHeadText, null);
		MSlide s2 = new MSlide(wSubHeadText, null);
		// 56 is the x position both labels were given in the constructor.
		s1.executeEntrance(100,56);
		s2.executeEntrance(400,56);
		
	}
	
	
	  /**
	   * Opens the frame on its own on the event thread. No connection is set, so a search from
	   * this window has no Variables.as to use.
	   */
	  public static void main(String[] args) {
	    	EventQueue.invokeLater(new Runnable() {
				public void run() {
					try {
						PartsInquire frame = new PartsInquire();
						frame.setVisible(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		
	   }
	
	protected void inquireTypeIconActionPerformed(ActionEvent e) {
		 // The current frame starts its exit slide while the replacement slides in through its own
		 // shows.
		 closeBack();
		MultiInquire partsinq = new MultiInquire();
		MainWindow.desktopPane.add(partsinq);
		partsinq.shows();
	}
	protected void lblTitleMouseClicked(MouseEvent e) {
		// Only a double click, made while the logged-in user id equals the literal compared here,
		// swaps this frame for the internal inquiry.
		if (e.getClickCount() == 2 && AccessAS.userid.equals("DEVUSER")) {
		
			closeBack();
			InternalPartsInquire partsinq = new InternalPartsInquire();
			MainWindow.desktopPane.add(partsinq);
			partsinq.shows();
		}
	}
	
	
}
