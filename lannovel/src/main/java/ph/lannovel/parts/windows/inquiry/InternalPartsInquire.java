/*
 * Looks up one part number and shows its prices, details, stock counts, back orders, incoming
 * shipments and pictures in a fixed-size internal frame. The constructor builds every widget at
 * absolute pixel positions, keeps the result panels hidden, then slides the part-number panel in
 * and shows a welcome message. Enter or the View button hides the results and starts a SwingWorker
 * that queries Variables.parts off the event thread and hands each result to the event thread
 * through invokeAndWait, sliding panels in as they fill. shows() and show(String) slide the frame
 * in and set decrementor and goBack, which closeBack() later reads to slide it out and dispose it.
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
 * The constructor, the listeners, the search worker and the slide timers all share their state
 * through these fields rather than passing it as arguments.
 */
public class InternalPartsInquire extends JInternalFrame {

  /**
   * Written by the search worker when the alternate lookup succeeds. It is read by alternateBut's
   * listener, which opens a second inquiry frame for that number.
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
  private JPanel panelPic;
  private JTabbedPane tabbedPane;
  JLabel superDescription, sidePaneLogo;
  JPanel panelPartNo;
  JLabel lblEnterPartNumber;
  SwingWorker<Void, Void> goInquire;
  private JPanel panelTable;
  private JProgressBar progressBar;
  private JLabel superPartsNumber;
  private JLabel lblPartsMark;
  private JTable tblBackOrder;
  /**
   * One renderer instance centres both the table headers and, after each search, every data cell.
   * Its alignment is set first thing in the constructor, before any table uses it.
   */
  DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
  private JLabel lblHeaderBlank;
  private JPanel panelHeader;
  /**
   * Created at the end of the constructor for superDescription, panelHeader and tabContent. The
   * search worker replays their entrances after each successful lookup, so they must exist before
   * the first search can run.
   */
  MSlide slide, slide2, slide3;
  JButton alternateBut;
  JLabel lblTitle;
  private JPanel statePanel;
  private JLabel wHeadText;
  private JLabel wSubHeadText;
  /**
   * A single timer field is shared by the entrance animations and by closeBack(). closeBack()
   * stops whatever timer is stored here before replacing it, so two timers never move the frame at
   * once.
   */
  Timer slideTimer;
  /**
   * slideOffset and currentx hold the pixel offsets of the entrance and exit animations. decrementor
   * is the exit step per tick, set by shows() or show(String).
   */
  int slideOffset, currentx, decrementor;
  private JPanel panelInformation;
  private JTabbedPane tabContent;
  private JPanel panelInventory;
  private JPanel cardHolderInventorySummary;
  private JPanel panelSummaryContent;
  private JPanel panelSummaryHeader;
  private JLabel lblInventorySummary;
  private JLabel lblSummaryIcon;
  private JTextField txtOnHand;
  private JTextField txtBackOrder;
  private JTextField txtUnderRec;
  private JTextField txtOnOrder;
  private JPanel panelPartDetails;
  private JPanel panelDetailsHeader;
  private JLabel lblDetails;
  private JLabel lblDetailsIcon;
  private JPanel panelDetailsContent;
  private JLabel lblPassTruckLocal;
  private JTextField txtPassTruckLocal;
  private JLabel lblSupplierCode;
  private JTextField txtSupplierCode;
  private JTextField txtModelCode;
  private JLabel lblModelCode;
  private JPanel panelLocation;
  private JPanel panelMainLocation;
  private JPanel panelMainLocationHeader;
  private JLabel lblLocation;
  private JLabel lblMainLocationIcon;
  private JPanel panelMainLocationContent;
  private JTextField txtMainLocation;
  private JScrollPane scrollPaneOtherLocation;
  private JTabbedPane tabbedPaneOtherLocation;
  private JTextField txtLocation;
  private JTextField txtDNP;
  private JTextField txtSRP;
  private JTextField txtStandard;
  private JTextField txtFreightOnBoard;
  /**
   * Set to true only by show(String). closeBack() uses it to choose between the two exit motions;
   * frames opened with shows() keep the default false.
   */
  boolean goBack;
  // Launch the application.
  public static void main(String[] args) {
    // The frame is built on the event thread. The constructor reads MainWindow.desktopPane's size,
    // so that pane must already exist; otherwise the exception is printed and no frame is shown.
    EventQueue.invokeLater(new Runnable() {
      @Override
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
   * Builds the whole widget tree with null layouts. Only the part-number panel and the title area
   * are visible at first: results, header, description and state panel stay hidden until a search
   * or a message reveals them.
   */
  public InternalPartsInquire() {
    setBackground(Color.WHITE);
    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
    getContentPane().setBackground(Color.WHITE);
    setDoubleBuffered(true);
    // Width is pinned to 932 by equal minimum and maximum widths, while the height may grow from
    // 630 without limit.
    setMaximumSize(new Dimension(932, Integer.MAX_VALUE));
    setMinimumSize(new Dimension(932, 630));
    setSize(932, 648);
    // getWidth() already returns 932 from setSize above, so the frame is centred horizontally and
    // placed a tenth of the way down. For a desktop 1366 wide: x = 683 - 466 = 217.
    setBounds(MainWindow.desktopPane.getWidth() / 2 - this.getWidth() / 2,
        MainWindow.desktopPane.getHeight() / 10, 932, 630);
    setResizable(true);
    // With a null layout every child keeps the bounds given here. Only panelTable, lblPartsMark
    // and sidePaneLogo are moved later, by the resize listener.
    getContentPane().setLayout(null);
    
    statePanel = new JPanel();
    statePanel.setOpaque(false);
    statePanel.setVisible(false);
    statePanel.setSize(774, 156);
    // The state panel is centred in the 932 x 630 frame: x = 466 - 387 = 79 and y = 315 - 78 =
    // 237. setSize runs first so getWidth and getHeight return 774 and 156 in this calculation.
    statePanel.setBounds(this.getWidth() / 2 - statePanel.getWidth() / 2,
        this.getHeight() / 2 - statePanel.getHeight() / 2, 774, 156);
    getContentPane().add(statePanel);
    statePanel.setLayout(null);
    
    // Head and sub-head labels start empty; statePane() fills them and slides them in for each
    // message.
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

    // The resize listener keeps this 229-pixel-high mark pinned to the bottom-left of the content
    // pane.
    lblPartsMark = new JLabel("");
    lblPartsMark.setVisible(false);
    lblPartsMark.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/PartsMarkVSmall.PNG")));
    lblPartsMark.setHorizontalTextPosition(SwingConstants.CENTER);
    lblPartsMark.setHorizontalAlignment(SwingConstants.RIGHT);
    lblPartsMark.setBounds(0, 369, 39, 229);
    getContentPane().add(lblPartsMark);

    // Hidden until slide2 plays after a successful lookup. superPartsNumber is filled when the
    // search starts, so the header shows the number as typed.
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

    // Added after superPartsNumber, so it lies underneath: Swing paints the child with the lowest
    // index on top.
    lblHeaderBlank = new JLabel(" ");
    lblHeaderBlank.setBounds(0, 0, 437, 30);
    panelHeader.add(lblHeaderBlank);
    
    // The tabbed results stay hidden until slide3 runs, which happens only after both tables have
    // their new models.
    tabContent = new JTabbedPane(JTabbedPane.TOP);
    tabContent.setVisible(false);
    tabContent.setBounds(50, 186, 862, 401);
    getContentPane().add(tabContent);
    
    JPanel panelPriceTab = new JPanel();
    tabContent.addTab("Price", null, panelPriceTab, null);
    // setMnemonicAt takes a tab index, so it has to follow the matching addTab. Indexes 0, 1 and 2
    // map to keys 1, 2 and 3 in the order the tabs are added.
    tabContent.setMnemonicAt(0, KeyEvent.VK_1);
    panelPriceTab.setLayout(null);
    
    /*
     * Parts Price Panel
     */
    JPanel panelPriceContent = new JPanel();
    panelPriceContent.setLayout(null);
    panelPriceContent.setOpaque(false);
    panelPriceContent.setBackground(new Color(244, 244, 244));
    panelPriceContent.setAlignmentY(Component.TOP_ALIGNMENT);

    panelPriceContent.setBounds(10, 11, 469, 241);
    panelPriceTab.add(panelPriceContent);

    JPanel panelPriceHeader = new JPanel();
    panelPriceHeader.setLayout(null);
    panelPriceHeader.setBounds(0, 11, 240, 30);
    panelPriceContent.add(panelPriceHeader);

    // The text label is added to the header before the image label at the same bounds, so the text
    // is painted over the header image. The same order is used by every section header below.
    JLabel lblPartsPrice = new JLabel("Parts Price");
    lblPartsPrice.setHorizontalAlignment(SwingConstants.CENTER);
    lblPartsPrice.setForeground(Color.WHITE);
    lblPartsPrice.setFont(new Font("Roboto", Font.PLAIN, 18));
    lblPartsPrice.setBounds(0, 0, 240, 30);
    panelPriceHeader.add(lblPartsPrice);

    JLabel lblPartsPriceIcon = new JLabel(" ");
    lblPartsPriceIcon.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/headerL.png")));
    lblPartsPriceIcon.setBounds(0, 0, 240, 30);
    panelPriceHeader.add(lblPartsPriceIcon);

    JPanel panelPriceDetails = new JPanel();
    panelPriceDetails.setLayout(null);
    panelPriceDetails.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
    panelPriceDetails.setBounds(10, 27, 431, 197);
    panelPriceContent.add(panelPriceDetails);

    JLabel lblDealerNet = new JLabel("Dealer Net:");
    lblDealerNet.setBounds(28, 69, 160, 16);
    panelPriceDetails.add(lblDealerNet);

    // Filled with the formatted "DNP" value after the price lookup. Like the other result fields,
    // it is read-only for the user.
    txtDNP = new JTextField();
    txtDNP.setHorizontalAlignment(SwingConstants.CENTER);
    txtDNP.setEditable(false);
    txtDNP.setDisabledTextColor(Color.WHITE);
    txtDNP.setColumns(10);
    txtDNP.setBackground(Color.WHITE);
    txtDNP.setBounds(217, 62, 181, 30);
    panelPriceDetails.add(txtDNP);

    // Filled from the "SRP" entry of the part details, passed through
    // Utilities.formatNumberWithComma.
    txtSRP = new JTextField();
    txtSRP.setHorizontalAlignment(SwingConstants.CENTER);
    txtSRP.setFont(null);
    txtSRP.setEditable(false);
    txtSRP.setDisabledTextColor(Color.WHITE);
    txtSRP.setColumns(10);
    txtSRP.setBackground(Color.WHITE);
    txtSRP.setBounds(217, 21, 181, 30);
    panelPriceDetails.add(txtSRP);

    JLabel lblSuggestedRetail = new JLabel("Suggested Retail:");
    lblSuggestedRetail.setBounds(28, 28, 160, 16);
    panelPriceDetails.add(lblSuggestedRetail);

    JLabel lblStandard = new JLabel("Standard:");
    lblStandard.setBounds(28, 110, 160, 16);
    panelPriceDetails.add(lblStandard);

    txtStandard = new JTextField();
    txtStandard.setHorizontalAlignment(SwingConstants.CENTER);
    txtStandard.setEditable(false);
    txtStandard.setDisabledTextColor(Color.WHITE);
    txtStandard.setColumns(10);
    txtStandard.setBackground(Color.WHITE);
    txtStandard.setBounds(217, 103, 181, 30);
    panelPriceDetails.add(txtStandard);

    JLabel lblFreightOnBoard = new JLabel("Freight on Board:");
    lblFreightOnBoard.setBounds(28, 151, 160, 16);
    panelPriceDetails.add(lblFreightOnBoard);

    txtFreightOnBoard = new JTextField();
    txtFreightOnBoard.setHorizontalAlignment(SwingConstants.CENTER);
    txtFreightOnBoard.setEditable(false);
    txtFreightOnBoard.setDisabledTextColor(Color.WHITE);
    txtFreightOnBoard.setColumns(10);
    txtFreightOnBoard.setBackground(Color.WHITE);
    txtFreightOnBoard.setBounds(217, 144, 181, 30);
    panelPriceDetails.add(txtFreightOnBoard);
    
    panelInformation = new JPanel();
    tabContent.addTab("Information", null, panelInformation, null);
    tabContent.setMnemonicAt(1, KeyEvent.VK_2);
    panelInformation.setLayout(null);

    /*
     * Picture Holder
     */
    panelPic = new JPanel();
    panelPic.setBounds(495, 11, 352, 318);
    panelInformation.add(panelPic);
    panelPic.setLayout(null);

    JPanel panelPhotoHeader = new JPanel();
    panelPhotoHeader.setOpaque(false);
    panelPhotoHeader.setLayout(null);
    panelPhotoHeader.setBounds(112, 256, 240, 30);
    panelPic.add(panelPhotoHeader);

    JLabel lblPhoto = new JLabel("Photo");
    lblPhoto.setHorizontalAlignment(SwingConstants.CENTER);
    lblPhoto.setForeground(Color.WHITE);
    lblPhoto.setFont(new Font("Roboto", Font.PLAIN, 18));
    lblPhoto.setBounds(0, 0, 240, 30);
    panelPhotoHeader.add(lblPhoto);

    JLabel lblPhotoIcon = new JLabel(" ");
    lblPhotoIcon.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/headerR.png")));
    lblPhotoIcon.setBounds(0, 0, 240, 30);
    panelPhotoHeader.add(lblPhotoIcon);
    picHolder = new MPicturePane();
    picHolder.setBounds(0, 0, 352, 262);
    panelPic.add(picHolder);
    picHolder.setAlignmentY(Component.TOP_ALIGNMENT);

    /*
     * Parts Details Panel
     */
    panelPartDetails = new JPanel();
    panelPartDetails.setLayout(null);
    panelPartDetails.setBounds(10, 11, 475, 350);
    panelInformation.add(panelPartDetails);

    panelDetailsHeader = new JPanel();
    panelDetailsHeader.setLayout(null);
    panelDetailsHeader.setBounds(0, 0, 240, 30);
    panelPartDetails.add(panelDetailsHeader);

    lblDetails = new JLabel("Part Details");
    lblDetails.setHorizontalAlignment(SwingConstants.CENTER);
    lblDetails.setForeground(Color.WHITE);
    lblDetails.setFont(new Font("Roboto", Font.PLAIN, 18));
    lblDetails.setBounds(0, 0, 240, 30);
    panelDetailsHeader.add(lblDetails);

    lblDetailsIcon = new JLabel(" ");
    lblDetailsIcon.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/headerL.png")));
    lblDetailsIcon.setBounds(0, 0, 240, 30);
    panelDetailsHeader.add(lblDetailsIcon);

    panelDetailsContent = new JPanel();
    panelDetailsContent.setLayout(null);
    panelDetailsContent.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
    panelDetailsContent.setBounds(10, 14, 455, 303);
    panelPartDetails.add(panelDetailsContent);

    lblPassTruckLocal = new JLabel("Pass/Truck/Local");
    lblPassTruckLocal.setBounds(22, 78, 119, 16);
    panelDetailsContent.add(lblPassTruckLocal);

    txtPassTruckLocal = new JTextField();
    txtPassTruckLocal.setHorizontalAlignment(SwingConstants.CENTER);
    txtPassTruckLocal.setEditable(false);
    txtPassTruckLocal.setDisabledTextColor(Color.WHITE);
    txtPassTruckLocal.setColumns(10);
    txtPassTruckLocal.setBackground(Color.WHITE);
    txtPassTruckLocal.setBounds(151, 64, 282, 30);
    panelDetailsContent.add(txtPassTruckLocal);

    JLabel lblIcc = new JLabel("ICC:");
    lblIcc.setBounds(21, 31, 83, 16);
    panelDetailsContent.add(lblIcc);

    // Receives the "ICC" entry of the part details map.
    txtICC = new JTextField();
    txtICC.setBounds(150, 24, 154, 30);
    panelDetailsContent.add(txtICC);
    txtICC.setHorizontalAlignment(SwingConstants.CENTER);
    txtICC.setEditable(false);
    txtICC.setDisabledTextColor(Color.WHITE);
    txtICC.setColumns(10);
    txtICC.setBackground(Color.WHITE);

    // Receives the "Model" entry of the part details map.
    txtModelCode = new JTextField();
    txtModelCode.setHorizontalAlignment(SwingConstants.CENTER);
    txtModelCode.setEditable(false);
    txtModelCode.setDisabledTextColor(Color.WHITE);
    txtModelCode.setColumns(10);
    txtModelCode.setBackground(Color.WHITE);
    txtModelCode.setBounds(150, 103, 282, 30);
    panelDetailsContent.add(txtModelCode);

    lblModelCode = new JLabel("Model Code:");
    lblModelCode.setBounds(21, 110, 119, 16);
    panelDetailsContent.add(lblModelCode);

    // Stays disabled, showing no text, until a lookup finds an alternate part; the no-alternate
    // branch resets it to "None". Clicking it opens a new PartsInquire on the desktop and passes
    // alternatePartNumber to its show(String).
    alternateBut = new JButton("");
    alternateBut.setEnabled(false);
    alternateBut.setBounds(149, 148, 154, 23);
    panelDetailsContent.add(alternateBut);
    alternateBut.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        PartsInquire partsinq = new PartsInquire();
        MainWindow.desktopPane.add(partsinq);
        partsinq.show(alternatePartNumber);
      }
    });
    alternateBut.setBackground(Color.LIGHT_GRAY);

    JLabel lblNewPartNo = new JLabel("New Part No.");
    lblNewPartNo.setBounds(20, 155, 119, 16);
    panelDetailsContent.add(lblNewPartNo);

    JLabel lblOldPartNo = new JLabel("Old Part No.");
    lblOldPartNo.setBounds(19, 184, 119, 16);
    panelDetailsContent.add(lblOldPartNo);

    JButton btnNewPartNo = new JButton("");
    btnNewPartNo.setEnabled(false);
    btnNewPartNo.setBounds(148, 181, 154, 23);
    panelDetailsContent.add(btnNewPartNo);

    JLabel lblLocationDetail = new JLabel("Location:");
    lblLocationDetail.setBounds(21, 219, 83, 16);
    panelDetailsContent.add(lblLocationDetail);

    txtLocation = new JTextField();
    txtLocation.setHorizontalAlignment(SwingConstants.CENTER);
    txtLocation.setEditable(false);
    txtLocation.setDisabledTextColor(Color.WHITE);
    txtLocation.setColumns(10);
    txtLocation.setBackground(Color.WHITE);
    txtLocation.setBounds(150, 212, 154, 30);
    panelDetailsContent.add(txtLocation);

    lblSupplierCode = new JLabel("Supplier Code:");
    lblSupplierCode.setBounds(19, 260, 118, 16);
    panelDetailsContent.add(lblSupplierCode);

    txtSupplierCode = new JTextField();
    txtSupplierCode.setBounds(151, 253, 150, 30);
    panelDetailsContent.add(txtSupplierCode);
    txtSupplierCode.setHorizontalAlignment(SwingConstants.CENTER);
    txtSupplierCode.setEditable(false);
    txtSupplierCode.setDisabledTextColor(Color.WHITE);
    txtSupplierCode.setColumns(10);
    txtSupplierCode.setBackground(Color.WHITE);
    
    panelInventory = new JPanel();
    tabContent.addTab("Inventory", null, panelInventory, null);
    tabContent.setMnemonicAt(2, KeyEvent.VK_3);
    panelInventory.setLayout(null);

    /**
     * Availability Information Panel
     */
    panelTable = new JPanel();
    panelTable.setBounds(334, 11, 501, 226);
    panelInventory.add(panelTable);
    panelTable.setLayout(new BorderLayout(0, 0));

    // Holds two result tabs: the shipment table and the back-order table, added further down.
    tabbedPane = new JTabbedPane(JTabbedPane.TOP);
    panelTable.add(tabbedPane);
    tabbedPane.setDoubleBuffered(true);

    JScrollPane scrollPaneShipment = new JScrollPane();
    scrollPaneShipment.setOpaque(false);
    tabbedPane.addTab("Shipments's ETA", null, scrollPaneShipment, null);

    tblMmpcShipment = new JTable();
    tblMmpcShipment.setSelectionForeground(Color.WHITE);
    tblMmpcShipment.setGridColor(Color.LIGHT_GRAY);
    tblMmpcShipment.setShowGrid(false);
    tblMmpcShipment.setShowHorizontalLines(true);
    tblMmpcShipment.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblMmpcShipment.setRowHeight(20);
    tblMmpcShipment.setSelectionBackground(MLookAndFeel.partsColor);
    // Placeholder of 16 empty four-column rows, shown before any search. A search replaces the
    // model, and setModel then rebuilds the columns. That drops the preferred widths below, which
    // is why the search sets the cell renderers again after each setModel.
    tblMmpcShipment.setModel(new DefaultTableModel(new Object[][] {
        new Object[4], new Object[4], new Object[4], new Object[4],
        new Object[4], new Object[4], new Object[4], new Object[4],
        new Object[4], new Object[4], new Object[4], new Object[4],
        new Object[4], new Object[4], new Object[4], new Object[4],}, new String[] { "#",
        "Order Number", "Estimate Time Arrival", "Quantity" }));
    tblMmpcShipment.getColumnModel().getColumn(0).setPreferredWidth(111);
    tblMmpcShipment.getColumnModel().getColumn(1).setPreferredWidth(96);
    tblMmpcShipment.getColumnModel().getColumn(2).setPreferredWidth(121);
    // The header renderer belongs to the JTableHeader, not to the columns, so it survives the
    // later setModel calls.
    tblMmpcShipment.getTableHeader().setDefaultRenderer(centerRenderer);
    scrollPaneShipment.setViewportView(tblMmpcShipment);

    JScrollPane scrollPaneOnOrder = new JScrollPane();
    tblOnOrder = new JTable();
    tblOnOrder.setGridColor(Color.LIGHT_GRAY);
    tblOnOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblOnOrder.setShowGrid(false);
    tblOnOrder.setShowHorizontalLines(true);
    tblOnOrder.setRowHeight(20);
    tblOnOrder.setSelectionBackground(new Color(255, 250, 250));
    tblOnOrder.setModel(new DefaultTableModel(new Object[][] {
        new Object[5],
        new Object[5],
        new Object[5],
        new Object[5],
        new Object[5],
        new Object[5],
        new Object[5]
        },
        new String[] { "Sequence Number", "Entry Date", "Dealer Code", "Order Number", "Quantity" }) {
      private static final long serialVersionUID = 5602836948470583901L;
      Class[] columnTypes = new Class[] {
      String.class, String.class, String.class, String.class, String.class };

      // Declares every column as String, so JTable renders and edits them as plain text.
      @Override
      public Class<?> getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
      }
    });
    tblOnOrder.getTableHeader().setDefaultRenderer(centerRenderer);
    scrollPaneOnOrder.setViewportView(tblOnOrder);

    JScrollPane scrollPaneBackOrder = new JScrollPane();
    // The back-order tab's viewport is filled with tblBackOrder further down.
    tabbedPane.addTab("Back Order", null, scrollPaneBackOrder, null);

    
    /**
     * Inventory Summary Panel
     */
    cardHolderInventorySummary = new JPanel();
    cardHolderInventorySummary.setBounds(10, 11, 314, 226);
    panelInventory.add(cardHolderInventorySummary);
    cardHolderInventorySummary.setLayout(null);

    panelSummaryHeader = new JPanel();
    panelSummaryHeader.setLayout(null);
    panelSummaryHeader.setBounds(0, 11, 240, 30);
    cardHolderInventorySummary.add(panelSummaryHeader);

    lblInventorySummary = new JLabel("Inventory Summary");
    lblInventorySummary.setHorizontalAlignment(SwingConstants.CENTER);
    lblInventorySummary.setForeground(Color.WHITE);
    lblInventorySummary.setFont(new Font("Roboto", Font.PLAIN, 18));
    lblInventorySummary.setBounds(0, 0, 240, 30);
    panelSummaryHeader.add(lblInventorySummary);

    lblSummaryIcon = new JLabel(" ");
    lblSummaryIcon.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/headerL.png")));
    lblSummaryIcon.setBounds(0, 0, 240, 30);
    panelSummaryHeader.add(lblSummaryIcon);

    panelSummaryContent = new JPanel();
    panelSummaryContent.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
    panelSummaryContent.setBounds(10, 25, 297, 184);
    cardHolderInventorySummary.add(panelSummaryContent);
    panelSummaryContent.setLayout(null);

    JLabel lblOnHand = new JLabel("On-Hand:");
    lblOnHand.setBounds(10, 31, 85, 16);
    panelSummaryContent.add(lblOnHand);

    // In the on-hand, on-order, back-order and under-receiving fields, a "crs" user sees only YES
    // or NO. Every other user sees the raw count.
    txtOnHand = new JTextField();
    txtOnHand.setHorizontalAlignment(SwingConstants.CENTER);
    txtOnHand.setEditable(false);
    txtOnHand.setDisabledTextColor(Color.WHITE);
    txtOnHand.setColumns(10);
    txtOnHand.setBackground(Color.WHITE);
    txtOnHand.setBounds(138, 24, 118, 30);
    panelSummaryContent.add(txtOnHand);

    JLabel lblBackOrder = new JLabel("Back Order:");
    lblBackOrder.setBounds(11, 107, 119, 16);
    panelSummaryContent.add(lblBackOrder);

    txtBackOrder = new JTextField();
    txtBackOrder.setHorizontalAlignment(SwingConstants.CENTER);
    txtBackOrder.setEditable(false);
    txtBackOrder.setDisabledTextColor(Color.WHITE);
    txtBackOrder.setColumns(10);
    txtBackOrder.setBackground(Color.WHITE);
    txtBackOrder.setBounds(138, 100, 118, 30);
    panelSummaryContent.add(txtBackOrder);

    txtUnderRec = new JTextField();
    txtUnderRec.setHorizontalAlignment(SwingConstants.CENTER);
    txtUnderRec.setEditable(false);
    txtUnderRec.setDisabledTextColor(Color.WHITE);
    txtUnderRec.setColumns(10);
    txtUnderRec.setBackground(Color.WHITE);
    txtUnderRec.setBounds(138, 135, 118, 30);
    panelSummaryContent.add(txtUnderRec);

    JLabel lblUnderReceiving = new JLabel("Under Receiving:");
    lblUnderReceiving.setBounds(10, 142, 120, 16);
    panelSummaryContent.add(lblUnderReceiving);

    txtOnOrder = new JTextField();
    txtOnOrder.setHorizontalAlignment(SwingConstants.CENTER);
    txtOnOrder.setEditable(false);
    txtOnOrder.setDisabledTextColor(Color.WHITE);
    txtOnOrder.setColumns(10);
    txtOnOrder.setBackground(Color.WHITE);
    txtOnOrder.setBounds(138, 59, 118, 30);
    panelSummaryContent.add(txtOnOrder);

    JLabel lblOnOrder = new JLabel("On Order:");
    lblOnOrder.setBounds(10, 66, 85, 16);
    panelSummaryContent.add(lblOnOrder);
    
    panelLocation = new JPanel();
    panelLocation.setVisible(false);
    panelLocation.setLayout(null);
    
    /*
     * Main Location Panel
     */
    panelMainLocation = new JPanel();
    panelMainLocation.setLayout(null);
    panelMainLocation.setBounds(10, 11, 321, 102);
    panelLocation.add(panelMainLocation);

    panelMainLocationHeader = new JPanel();
    panelMainLocationHeader.setLayout(null);
    panelMainLocationHeader.setBounds(0, 11, 240, 30);
    panelMainLocation.add(panelMainLocationHeader);

    lblLocation = new JLabel("Main Location");
    lblLocation.setHorizontalAlignment(SwingConstants.CENTER);
    lblLocation.setForeground(Color.WHITE);
    lblLocation.setFont(new Font("Roboto", Font.PLAIN, 18));
    lblLocation.setBounds(0, 0, 240, 30);
    panelMainLocationHeader.add(lblLocation);

    lblMainLocationIcon = new JLabel(" ");
    lblMainLocationIcon.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/headerL.png")));
    lblMainLocationIcon.setBounds(0, 0, 240, 30);
    panelMainLocationHeader.add(lblMainLocationIcon);

    panelMainLocationContent = new JPanel();
    panelMainLocationContent.setLayout(null);
    panelMainLocationContent.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
    panelMainLocationContent.setBounds(10, 25, 301, 65);
    panelMainLocation.add(panelMainLocationContent);

    txtMainLocation = new JTextField();
    txtMainLocation.setHorizontalAlignment(SwingConstants.CENTER);
    txtMainLocation.setEditable(false);
    txtMainLocation.setDisabledTextColor(Color.WHITE);
    txtMainLocation.setColumns(10);
    txtMainLocation.setBackground(Color.WHITE);
    txtMainLocation.setBounds(10, 24, 277, 30);
    panelMainLocationContent.add(txtMainLocation);

    /**
     * Other Location Panel
     */
    JPanel panelOtherLocation = new JPanel();
    panelOtherLocation.setLayout(null);
    panelOtherLocation.setBounds(10, 124, 321, 277);
    panelLocation.add(panelOtherLocation);

    JPanel panelOtherLocationHeader = new JPanel();
    panelOtherLocationHeader.setLayout(null);
    panelOtherLocationHeader.setBounds(0, 11, 240, 30);
    panelOtherLocation.add(panelOtherLocationHeader);

    JLabel lblOtherLocation = new JLabel("Other Location");
    lblOtherLocation.setHorizontalAlignment(SwingConstants.CENTER);
    lblOtherLocation.setForeground(Color.WHITE);
    lblOtherLocation.setFont(new Font("Roboto", Font.PLAIN, 18));
    lblOtherLocation.setBounds(0, 0, 240, 30);
    panelOtherLocationHeader.add(lblOtherLocation);

    JLabel lblOtherLocationIcon = new JLabel(" ");
    lblOtherLocationIcon.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/headerL.png")));
    lblOtherLocationIcon.setBounds(0, 0, 240, 30);
    panelOtherLocationHeader.add(lblOtherLocationIcon);

    JPanel panelOtherLocationContent = new JPanel();
    panelOtherLocationContent.setLayout(null);
    panelOtherLocationContent.setBorder(new LineBorder(Color.LIGHT_GRAY, 2));
    panelOtherLocationContent.setBounds(10, 25, 301, 241);
    panelOtherLocation.add(panelOtherLocationContent);

    // The tabbed pane is the scroll pane's viewport view, so the tabs scroll as one block.
    scrollPaneOtherLocation = new JScrollPane();
    scrollPaneOtherLocation.setBounds(10, 27, 281, 203);
    panelOtherLocationContent.add(scrollPaneOtherLocation);

    tabbedPaneOtherLocation = new JTabbedPane(JTabbedPane.TOP);
    scrollPaneOtherLocation.setViewportView(tabbedPaneOtherLocation);

    // Created with no columns. Each search installs a fresh five-column model and then re-applies
    // centerRenderer to every column.
    tblBackOrder = new JTable();
    tblBackOrder.setShowHorizontalLines(true);
    tblBackOrder.setShowGrid(false);
    tblBackOrder.setSelectionForeground(Color.WHITE);
    tblBackOrder.setGridColor(Color.LIGHT_GRAY);
    tblBackOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblBackOrder.setRowHeight(20);
    tblBackOrder.getTableHeader().setDefaultRenderer(centerRenderer);
    scrollPaneBackOrder.setViewportView(tblBackOrder);

    // show(String) replaces this text when the frame is opened for a related part.
    lblTitle = new JLabel("Parts Inquiry");
    lblTitle.setBounds(95, 11, 464, 54);
    lblTitle.setFont(MFont.robotoLight(28));
    getContentPane().add(lblTitle);

    /*
     * Close Button
     */
    btnClose = new JButton("");
    btnClose.setMnemonic(KeyEvent.VK_Q);
    btnClose.setContentAreaFilled(false);
    btnClose.setBorderPainted(false);
    // The button never takes focus, so clicking it leaves focus in txtPartNo. It and the Escape
    // binding both go through closeBack().
    btnClose.setRequestFocusEnabled(false);
    btnClose.setFocusable(false);
    btnClose.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/resources/MMPCBack.png")));
    btnClose.setToolTipText("Close");
    btnClose.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        closeBack();
      }
    });
    btnClose.setBounds(10, 11, 75, 54);
    getContentPane().add(btnClose);

    JPanel panelSeparator = new JPanel();
    panelSeparator.setBorder(new LineBorder(MColor.MGray));
    panelSeparator.setBounds(50, 76, 870, 2);
    getContentPane().add(panelSeparator);

    // Indeterminate bar overlapping the separator. It is shown when a search starts and hidden by
    // done() or by the invalid-number branch.
    progressBar = new JProgressBar();
    progressBar.setVisible(false);
    progressBar.setIndeterminate(true);
    progressBar.setBounds(50, 67, 870, 19);
    getContentPane().add(progressBar);

    /**
     * Part Number Panel
     */
    panelPartNo = new JPanel();
    panelPartNo.setBounds(398, 11, 522, 40);
    getContentPane().add(panelPartNo);
    panelPartNo.setOpaque(false);
    panelPartNo.setLayout(null);

    lblEnterPartNumber = new JLabel("Parts Number:");
    lblEnterPartNumber.setBounds(18, 15, 105, 23);
    panelPartNo.add(lblEnterPartNumber);

    txtPartNo = new JTextField();
    // Enter triggers btnSearch.doClick(). While a search runs the button is disabled, and doClick
    // on a disabled button fires no action, so repeated Enter presses cannot start a second
    // worker.
    txtPartNo.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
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
    btnSearch.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/MLookAndFeel/resources/magnifiying.png")));
    btnSearch.setBounds(398, 6, 105, 33);
    panelPartNo.add(btnSearch);

    sidePaneLogo = new JLabel("");
    sidePaneLogo.setVisible(false);
    // Starts at y -202, so the 800-pixel strip ends at y 598. The resize listener then keeps its
    // bottom edge on the bottom of the content pane.
    sidePaneLogo.setBounds(0, -202, 50, 800);
    getContentPane().add(sidePaneLogo);
    sidePaneLogo.setIcon(new ImageIcon(InternalPartsInquire.class
        .getResource("/ph/lannovel/parts/resources/SideBGBlue.png")));

    superDescription = new JLabel("");
    superDescription.setVisible(false);
    superDescription.setHorizontalAlignment(SwingConstants.RIGHT);
    superDescription.setBounds(50, 89, 850, 54);
    getContentPane().add(superDescription);
    superDescription.setFont(MFont.robotoThin(48));

    // Setup ESCAPE Key
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction() {
      private static final long serialVersionUID = -1147500679689040030L;

      @Override
      public void actionPerformed(ActionEvent e) {
        closeBack();
      }
    };

    // WHEN_IN_FOCUSED_WINDOW fires the binding wherever focus sits inside this frame, not only on
    // a particular field.
    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
        .put(escapeKeyStroke, "ESCAPE");
    this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

    // Must run after txtPartNo, btnSearch, panelTable, lblPartsMark and sidePaneLogo exist,
    // because the listeners it adds dereference them.
    initListeners();

    // The entrance runs on a worker thread. statePane touches Swing components, so it goes through
    // invokeAndWait, and the 200 ms sleep delays the welcome message after the slide starts.
    // done() runs on the event thread and moves focus into the part number field.
    SwingWorker<Void, Void> animateGo = new SwingWorker<Void, Void>() {

      @Override
      public Void doInBackground() throws Exception {
        MSlide slide = new MSlide(panelPartNo, (JComponent) InternalPartsInquire.this.getContentPane());
        slide.executeEntrance(0);
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run() {
            statePane("Howdy! Welcome to Parts Inquiry",
                "You may start by entering the Part Number on the Action Pane");
          }
        });
        return null;
      }

      @Override
      public void done() {
        txtPartNo.requestFocus();
      }
    };
    // These three are created before animateGo executes. The search listener runs on the same
    // event thread, so a search cannot reach executeEntrance before they exist.
    slide = new MSlide(superDescription, (JComponent) this.getContentPane());
    slide2 = new MSlide(panelHeader, (JComponent) this.getContentPane());
    slide3 = new MSlide(tabContent, (JComponent) this.getContentPane());
    animateGo.execute();
  }

  // Initialize Listeners
  private void initListeners() {
    // Selecting all on focus lets a new number overwrite the previous one without clearing it
    // first.
    txtPartNo.addFocusListener(new FocusAdapter() {
      @Override
      public void focusGained(FocusEvent e) {
        txtPartNo.selectAll();
      }
    });

    // On resize, panelTable's height becomes the content height minus 380, lblPartsMark sits at
    // content height minus 229, and sidePaneLogo at content height minus 800. With a 600-pixel
    // content pane these come to 220, 371 and -200.
    this.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        panelTable.setBounds(panelTable.getLocation().x, panelTable.getLocation().y,
            panelTable.getWidth(), getContentPane().getHeight() - 380);
        lblPartsMark.setBounds(0, getContentPane().getHeight() - lblPartsMark.getHeight(),
            lblPartsMark.getWidth(), lblPartsMark.getHeight());
        sidePaneLogo.setBounds(0, getContentPane().getHeight() - 800, 50, 800);
      }
    });

    btnSearch.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Blank or whitespace-only input shows a dialog and returns. The panels are not hidden,
        // the button stays enabled and no worker starts.
        if (txtPartNo.getText().trim().isEmpty()) {
          JOptionPane.showMessageDialog(getContentPane(), "Enter a Parts Item Number to continue");
          txtPartNo.requestFocus();
        } else {
          // hidePanels() disables btnSearch here, and done() re-enables it, so this pair brackets
          // each running search.
          progressBar.setVisible(true);
          hidePanels();
          superPartsNumber.setText(txtPartNo.getText().trim());
          SwingWorker<Void, Void> goInquire = new SwingWorker<Void, Void>() {
            @Override
            public Void doInBackground() throws Exception {
              /**
               * Display Parts Details
               */
              picHolder.reset();
              // partNumber is trimmed. The first validateKey call and the back-order and shipment
              // queries read txtPartNo's raw text instead.
              String partNumber = txtPartNo.getText().trim();
              // Only when this check passes do any lookups run. Otherwise the else branch near the
              // end shows the invalid-number message and returns normally.
              if (Variables.as.validateKey(txtPartNo.getText(), 15, "MVXBINT", "MITMASL01",
                  "MMITNO")) {
                // Fetched on the worker thread and declared final so the Runnable below can
                // capture it. All writes to fields happen inside invokeAndWait, on the event
                // thread.
                final HashMap<String, String> details = Variables.parts.getPartsDetails(partNumber);
                SwingUtilities.invokeAndWait(new Runnable() {
                  @Override
                  public void run() {
                    // Every key read from details or prices must be present. A missing key throws
                    // NullPointerException, the rest of the search is skipped, and done() shows
                    // the invalid-part message.
                    superDescription.setText(details.get("Description").trim());
                    // For the crs user each count collapses to YES or NO by exact comparison with
                    // "0". A count of "12" shows YES, "0" shows NO, and "00" or " 0" also show
                    // YES. Other users see the raw string, such as "12".
                    txtOnHand.setText(Variables.gUserName.equals(Variables.crs) ? 
                        (details.get("OnHand").equals("0") ? "NO" : "YES")
                        : details.get("OnHand"));
                    txtBackOrder.setText(Variables.gUserName.equals(Variables.crs)
                        ? (details.get("BackOrder").equals("0") ? "NO" : "YES")
                        : details.get("BackOrder"));
                    txtUnderRec.setText(Variables.gUserName.equals(Variables.crs)
                        ? (details.get("UnderRec").equals("0") ? "NO" : "YES")
                        : details.get("UnderRec"));
                    txtOnOrder.setText(Variables.gUserName.equals(Variables.crs)
                        ? (details.get("OnOrder").equals("0") ? "NO" : "YES")
                        : details.get("OnOrder"));
                    txtModelCode.setText(details.get("Model"));
                    txtSRP.setText(Utilities.formatNumberWithComma(details.get("SRP")));
                    txtICC.setText(details.get("ICC"));
                    // The state message is cleared just before the description and header slide
                    // in. tabContent waits until the tables are loaded.
                    statePanel.setVisible(false);
                    slide.executeEntrance(200);
                    slide2.executeEntrance(400);
                  }
                });
                // A second validateKey form, with no length argument, checks whether an alternate
                // exists. On success the number is stored in the field before the Runnable reads
                // it.
                if(Variables.as.validateKey(partNumber, "MVXBDTALIV",
                    "MITALT69",
                    "MAITNO")) {
                  alternatePartNumber =
                      Variables.parts.getAlternatePart(partNumber);
                  SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                      alternateBut.setEnabled(true);
                      alternateBut.setText(alternatePartNumber);
                      // The notification's callback clicks alternateBut, which opens a separate
                      // inquiry frame for the alternate number.
                      MNotification.show("Supersession Part was Detected", MLookAndFeel.partsColor, new MFunction() {
                        @Override
                        public void mfunction() {
                          alternateBut.doClick();
                        }
                      });
                    }
                  });
                } else {
                  // Resetting to disabled "None" stops a previous search's alternate from staying
                  // clickable when the new part has none.
                  SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                      alternateBut.setEnabled(false);
                      alternateBut.setText("None");
                    }
                  });
                }
                
                // Only the "DNP" entry of the price map is shown on this screen.
                final HashMap<String, String> prices = Variables.parts.getPrice(partNumber);
                SwingUtilities.invokeAndWait(new Runnable() {
                  @Override
                  public void run() {
                    txtDNP.setText(Utilities.formatNumberWithComma(prices.get("DNP")));
                  }
                });

                // Rows are read and copied into a new model on the worker thread. The model
                // reaches the table only through invokeAndWait.
                ResultSet backOrderRows =
                    Variables.parts.getBackOrder(txtPartNo.getText());
                final DefaultTableModel backOrderModel = new DefaultTableModel(new Object[][] {},
                    new String[] { "Sequence Number", "Entry Date", "Dealer Code", "Order Number", "Quantity" }) {
                  private static final long serialVersionUID = 5602836948470583901L;
                  Class[] columnTypes = new Class[] {
                      String.class, String.class, String.class,
                      String.class, String.class };

                  @Override
                  public Class<?> getColumnClass(int columnIndex) {
                    return columnTypes[columnIndex];
                  }
                };
                // x counts the rows read and gives 1-based sequence numbers: the first row gets
                // "1", the second "2".
                int x = 0;

                try {
                  System.out.println(x);
                  while (backOrderRows.next()) {
                    System.out.println("MPQ   "
                        + Utilities.japanTimeASToStandart(backOrderRows.getString("OBRGDT")));
                    backOrderModel.addRow(new String[] { String.valueOf(x + 1),
                        Utilities.japanTimeASToStandart(backOrderRows.getString("OBRGDT")),
                        backOrderRows.getString("OBCUNO").trim(), backOrderRows.getString("OBCUOR").trim(),
                        backOrderRows.getString("OBRNQT").trim() });
                    x++;
                  }
                  System.out.println("Internal   " + x);
                } catch (SQLException e) {
                  e.printStackTrace();
                  throw e;
                } finally {
                  backOrderRows.close();
                }
                SwingUtilities.invokeAndWait(new Runnable() {
                  @Override
                  public void run() {
                    // Back Order Table
                    tblBackOrder.setModel(backOrderModel);
                    tblBackOrder.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
                    tblBackOrder.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
                    tblBackOrder.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
                    tblBackOrder.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
                    tblBackOrder.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
                  }
                });

                /**
                 * MMPC Shipment Table
                 */
                ResultSet shipmentRows =
                    Variables.parts.getShipments(
                        txtPartNo.getText());
                // A plain model, unlike the back-order one, so its columns report Object as their
                // class.
                final DefaultTableModel shipmentModel =
                    new DefaultTableModel(new Object[][] {},
                        new String[] { "Sequence Number", "Purchase Number",
                            "Delivery Date", "Quantity" });
                // The counter is reset so shipment sequence numbers start again at 1.
                x = 0;
                // Load shipment's data
                try {
                  while (shipmentRows.next()) {
                    // Quantity is ordered (IBORQA) minus received (IBRVQA). The float is widened
                    // to double, so "10" and "3" give 7.0, shown as "7.0". A NumberFormatException
                    // is not caught here: it escapes after finally closes the rows, and done()
                    // reports it.
                    shipmentModel.addRow(new String[] {
                        String.valueOf(x + 1),
                        shipmentRows.getString("IBPUNO").trim(),
                        Utilities.japanTimeASToStandart(shipmentRows
                            .getString("IBDWDT")),
                        String.valueOf(Float.parseFloat(shipmentRows.getString("IBORQA"))
                            - Double.parseDouble(shipmentRows.getString("IBRVQA"))) });
                    x++;
                    System.out.println(x);
                  }
                } catch (SQLException e) {
                  // Same rethrow as for back orders: the worker ends with the failure, and done()
                  // shows the invalid-part message.
                  e.printStackTrace();
                  throw e;
                } finally {
                  shipmentRows.close();
                }

                SwingUtilities.invokeAndWait(new Runnable() {
                  @Override
                  public void run() {
                    tblMmpcShipment.setModel(shipmentModel);
                    tblMmpcShipment.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
                    tblMmpcShipment.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
                    tblMmpcShipment.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
                    tblMmpcShipment.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
                    // The tabs slide in only now, after both tables have their new models, so they
                    // appear already filled.
                    slide3.executeEntrance(600);
                  }
                });
                
                /*
                 * Load Images
                 */
                // Every image found for the trimmed part number is passed to the picture pane in
                // the order returned.
                List<PartImage> partImages = new MPPartImages().getPartsImages(partNumber);
                System.out.print("IMG Count" + partImages.size());
                // Each PartImage contributes its icon. A part with no images passes an empty list
                // to setPicture.
                List<ImageIcon> images = new ArrayList<ImageIcon>();
                for(PartImage pI : partImages) {
                  images.add(pI.getPicture());
                }
                picHolder.setPicture(images);
                
                SwingUtilities.invokeAndWait(new Runnable() {
                  @Override
                  public void run() {
                    // Runs on the event thread after the pictures are set. The typed number is
                    // left selected, so the next entry replaces it.
                    txtPartNo.selectAll();
                  }
                });
              } else {
                // invokeAndWait holds the worker until this Runnable returns. The dialog is modal,
                // so the worker waits for the user to dismiss it; then statePane runs and, after
                // that, done().
                SwingUtilities.invokeAndWait(new Runnable() {
                  @Override
                  public void run() {
                    progressBar.setVisible(false);
                    JOptionPane.showMessageDialog(null, "Parts Item Number not valid");
                     
                    statePane("Invalid Part Number", "Check the Part's Item Number and try again");
                  }
                });
                }
              return null;
            }

            @Override
            public void done() {
              // done() runs whether doInBackground returned or threw. This is the only place
              // btnSearch is enabled again, so only one inquiry can run at a time. A search that
              // threw shows the invalid-part message.
              btnSearch.setEnabled(true);
              progressBar.setVisible(false);
              txtPartNo.requestFocus();
              try {
                get();
              } catch (Exception e) {
                statePane("Invalid Part Number", "Check the Part's Item Number and try again");
              }
            }
          };
          goInquire.execute();
        }
      }
    });
    MDraggable.setComponent(this);
  }

  /**
   * Hide MControls for Search
   */
  void hidePanels() {
    btnSearch.setEnabled(false);
    superDescription.setVisible(false);
    panelHeader.setVisible(false);
    tabContent.setVisible(false);
    statePane("Fetching the Parts Information",
        "This may take a while depending on our server's traffics");
  }

  /**
   * Go Back Inquire
   */
  public void closeBack() {
    if (slideTimer != null) slideTimer.stop();
    // currentx starts at the frame's present x and is the value each tick advances by decrementor.
    currentx = this.getLocation().x;
    slideOffset = this.getLocation().x + this.getSize().width;
    System.out.println("Go: " + goBack);
    if (goBack) {
      System.out.println("Out");
      slideTimer = new Timer(1, new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          // Each tick moves the frame left by the whole of currentx. For example, at x 802 with
          // decrementor 50 the first tick sets currentx to 852 and moves the frame to x -50; since
          // 852 ≥ 600, the timer stops and the frame is disposed.
          currentx += decrementor;
          setBounds(InternalPartsInquire.this.getLocation().x - currentx, InternalPartsInquire.this.getLocation().y, InternalPartsInquire.this.getSize().width,
              InternalPartsInquire.this.getSize().height);
          if (currentx >= InternalPartsInquire.this.getSize().width) {
            slideTimer.stop();
            InternalPartsInquire.this.setVisible(false);
            InternalPartsInquire.this.dispose();
          }
        }
      });
    } else {
      slideTimer = new Timer(1, new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          // Here currentx is the new x itself. At x 217 with decrementor 10, it takes 115 ticks to
          // reach -933, which is at or below -932, the negated width.
          currentx -= decrementor;
          setBounds(currentx, InternalPartsInquire.this.getLocation().y, InternalPartsInquire.this.getSize().width, InternalPartsInquire.this.getSize().height);
          if (currentx <= 0 - InternalPartsInquire.this.getSize().width) {
            slideTimer.stop();
            InternalPartsInquire.this.setVisible(false);
            InternalPartsInquire.this.dispose();
          }
        }
      });
    }
    slideTimer.start();
  }

  /**
   * Render Window
   */
  public void shows() {
    // The frame starts 32 pixels right of centre. Each tick subtracts slideOffset, so it ends
    // exactly centred.
    setBounds(MainWindow.desktopPane.getWidth() / 2 - this.getWidth() / 2 + 32,
        MainWindow.desktopPane.getHeight() / 10, 932, 630);
    // 10 pixels per tick is the step closeBack() later uses for this frame.
    decrementor = 10;
    setVisible(true);
    // Reset so that a later call replays the full 32-pixel slide instead of starting at the end
    // value.
    slideOffset = 0;
    slideTimer = new Timer(1, new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        if (slideOffset <= 12) {
          slideOffset += 4;
        } else if (slideOffset <= 20) {
          slideOffset += 2;
        } else {
          slideOffset += 1;
        }
        setBounds(MainWindow.desktopPane.getWidth() / 2 - InternalPartsInquire.this.getWidth() / 2 + 32
            - slideOffset, MainWindow.desktopPane.getHeight() / 10, 932, 630);
        // Stops only on exact equality with 32. The steps hit it as 0, 4, 8, 12, 16, 18, 20, 22,
        // then +1 up to 32. At that point the "+ 32 - slideOffset" offset is zero and the frame sits
        // centred. If a step is changed so that 32 is skipped, the timer runs forever.
        if (slideOffset == 32) {
          slideTimer.stop();
        }
      }
    });
    slideTimer.start();
  }

  /**
   * Opens a smaller 600 x 395 frame for a part number chosen elsewhere. It slides in from the
   * right, hides the input controls and searches only after the slide ends.
   */
  public void show(final String partNumber) {
    // Starts just past the right edge of the desktop. Each tick then moves the frame's left edge
    // to desktop width minus slideOffset.
    setBounds(MainWindow.desktopPane.getWidth(), MainWindow.desktopPane.getHeight() / 10, 600, 395);
    lblTitle.setText("Related Part [New Part Number]");
    setVisible(true);
    // The part-number field, button and label are hidden, but the field still carries the number
    // the search reads.
    txtPartNo.setVisible(false);
    btnSearch.setVisible(false);
    lblEnterPartNumber.setVisible(false);
    // Sets a 50-pixel exit step and selects the goBack branch of closeBack().
    decrementor = 50;
    goBack = true;
    slideTimer = new Timer(1, new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // From 0, steps of 20 reach 500, then steps of 4 reach 544, then steps of 1 reach 564.
        // That sequence hits the stop value exactly only when slideOffset starts from 0, as it
        // does on a new frame.
        if (slideOffset <= 480) {
          slideOffset += 20;
        } else if (slideOffset <= 540) {
          slideOffset += 4;
        } else {
          slideOffset += 1;
        }
        // At 564 the frame's x is the desktop width minus 564. Its 600-pixel width then reaches 36
        // pixels past the desktop's right edge.
        setBounds(MainWindow.desktopPane.getWidth() - slideOffset,
            MainWindow.desktopPane.getHeight() / 10, 600, 395);
        if (slideOffset == 564) {
          slideTimer.stop();
          // The number is filled in and the search clicked only after the slide stops, so the
          // lookup does not begin while the frame is still moving.
          txtPartNo.setText(partNumber);
          btnSearch.doClick();
        }
      }
    });
    slideTimer.start();
  }

  /**
   * Animated Panel to display informations
   * 
   * @param header
   * @param subHeader
   */
  public void statePane(String header, String subHeader) {
    // The panel is hidden and shown again, and both labels are hidden before their text changes.
    // This way each message starts from a hidden state before its slide.
    statePanel.setVisible(false);
    wHeadText.setVisible(false);
    wSubHeadText.setVisible(false);
    statePanel.setVisible(true);
    wHeadText.setText(header);
    wSubHeadText.setText(subHeader);
    MSlide hdSlide = new MSlide(wHeadText, null);
    MSlide subSlide = new MSlide(wSubHeadText, null);
    // Both slides receive 56, which matches the x at which the two labels were placed. The first
    // argument differs, 100 for the head and 400 for the sub-head.
    hdSlide.executeEntrance(100, 56);
    subSlide.executeEntrance(400, 56);
  }
}
