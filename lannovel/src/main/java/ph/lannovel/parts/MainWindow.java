/*
 * Builds and runs the main desktop frame of the parts client: an undecorated JFrame whose content
 * is a JDesktopPane holding a logo, a menu of buttons, a user strip with logout and
 * change-password buttons, and a section showing the user name and a warning line. Each menu
 * button opens its own internal window on that desktop. initialize lays out every component at
 * fixed bounds and hides the menu buttons, then initListeners wires the resize, login, close,
 * full-screen and maximize handling and restores the saved window state. Each resize of the
 * desktop reruns refreshLocation, which anchors the panels to the desktop edges and, on the first
 * resize only, opens the login window. The components sit in static fields so other classes can
 * call showMenu, showCreditLine, hideMenu and the two setters; these calls require a MainWindow to
 * have been constructed.
 */
package ph.lannovel.parts;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.MatteBorder;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.MLookAndFeel.lang.MLookAndFeel;
import ph.lannovel.connection.AccessAS;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.creditline.CreditLines;
import ph.lannovel.parts.util.PartsUtil;
import ph.lannovel.parts.windows.BackOrderRecord;
import ph.lannovel.parts.windows.ChangePasswordWindow;
import ph.lannovel.parts.windows.OrderStatus;
import ph.lannovel.parts.windows.OrderStatusViaStatus;
import ph.lannovel.parts.windows.ShippingData;
import ph.lannovel.parts.windows.ShippingDataList;
import ph.lannovel.parts.windows.ShippingDataReleaseList;
import ph.lannovel.parts.windows.ShippingDataUnreleased;
import ph.lannovel.parts.windows.inquiry.CRSInquire;
import ph.lannovel.parts.windows.inquiry.MultiInquire;
import ph.lannovel.parts.windows.inquiry.PartsInquire;
import ph.lannovel.swing.MTest;

/**
 * 
 * MainWindow class is main UI class where initialized and creates Actions
 *
 */
public class MainWindow {

	/**
	 * The single frame; the full-screen handler disposes and reshows this same instance rather
	 * than creating a new one.
	 */
	private JFrame frmGenuineParts;
	private  JLabel bgFilon;
	JPanel panelLogo ;
	/**
	 * Static so that the static show and hide methods, callable from other classes, reach the
	 * panels of the most recently built window; each new MainWindow overwrites these references.
	 */
	static JPanel panelMenu ;
	static JPanel panelUtil;
	static JPanel panelSection ;
	JButton logkey;
	/**
	 * Starts as LOGIN and is reset to that text by hideMenu.
	 */
	public static JLabel txtUserID;
	/**
	 * Window state flags that pick the branches of the full-screen and maximize handlers; those
	 * handlers set and clear them together.
	 */
	boolean isFullscreen, isMaximize;
	static JButton btnPartsInquire;
	/**
	 * True until the first resize reaches refreshLocation, which then opens the login window
	 * exactly once.
	 */
	boolean isFirstStart = true;
	static MSlide lblSection , pnlMenu , pnlUtil ;
	/**
	 * Shared desktop into which every internal window opened from this class is added.
	 */
	public static JDesktopPane desktopPane;
	private JPanel panel ;
	private JButton closeButton;
	JButton fullscreenButton;
	private JPanel panel_2;
	private JButton maximizeButton;
	/**
	 * Screen size read once in initialize; later centering and full-screen sizing use this stored
	 * value, not a fresh reading.
	 */
	private Dimension screenSize;
	private static JButton btnCreditLine ;
	private JButton btnNewButton ;
	private static JButton button;
	private static JButton btnOrderStatus ;
	private JLabel titleMenu ;
	private static JButton btnBackOrderRecord;
	private static JButton btnShippingData;
	private static JButton button_1;
	private static JButton button_2;
	private static JButton button_3;
	private static JLabel label;
	private static JLabel warningmessage;
	private static JLabel dealerName;
	private static JButton button_4;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the window on the event dispatch thread; an exception from the constructor, such
		// as a font that fails to load, is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MainWindow window = new MainWindow();
					window.frmGenuineParts.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 * @throws IOException 
	 * @throws FontFormatException 
	 */
	public MainWindow() throws FontFormatException, IOException {
		// The anti-aliasing properties are set before the theme is installed and before any
		// component exists.
		System.setProperty("awt.useSystemAAFontSettings","on");
		System.setProperty("swing.aatext", "true");
		MLookAndFeel.invokeTheme();
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		frmGenuineParts = new JFrame();
		frmGenuineParts.setIconImage(Toolkit.getDefaultToolkit().getImage(MainWindow.class.getResource("/ph/lannovel/parts/resources/mmpc.ico")));
		frmGenuineParts.setTitle("Genuine Parts - Northwind Auto Group");
		frmGenuineParts.setMinimumSize(new Dimension(1024, 750));
		// Centers a 1024x768 frame: on a 1920x1080 screen it starts at (448, 156). The minimum
		// height is 750, so the user can shrink it by 18 pixels vertically but not horizontally.
		frmGenuineParts.setBounds(new Rectangle(screenSize.width/2-1024/2, screenSize.height/2-768/2, 1024, 768));
		// Closing is refused by default; the windowClosing listener switches to EXIT_ON_CLOSE only
		// after the user confirms.
		frmGenuineParts.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		SpringLayout springLayout = new SpringLayout();
		desktopPane = new JDesktopPane();
		// The desktop starts 3 pixels below the top of the content pane; panel_2 later fills that
		// strip.
		springLayout.putConstraint(SpringLayout.NORTH, desktopPane, 3, SpringLayout.NORTH, frmGenuineParts.getContentPane());
		desktopPane.setOpaque(false);
		desktopPane.setBorder(new MatteBorder(0, 2, 2, 2, MColor.MGray));
		springLayout.putConstraint(SpringLayout.WEST, desktopPane, 0, SpringLayout.WEST, frmGenuineParts.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, desktopPane, 0, SpringLayout.SOUTH, frmGenuineParts.getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, desktopPane, 0, SpringLayout.EAST, frmGenuineParts.getContentPane());
		frmGenuineParts.getContentPane().setLayout(springLayout);
		frmGenuineParts.getContentPane().add(desktopPane);
		// Undecorated can only be set while the frame is not yet displayable, so it happens here,
		// before main shows the frame; the buttons in panel take the place of the title bar.
		frmGenuineParts.setUndecorated(true);
		// Dragging set up through MDraggable is switched off in the maximized and full-screen
		// states and back on when restoring.
		MDraggable.setComponent(frmGenuineParts);
		panelMenu = new JPanel();
		panelMenu.setOpaque(false);
		panelMenu.setVisible(true);
		// Hidden until showLoginBut runs.
		panelUtil = new JPanel();
		panelUtil.setOpaque(false);
		panelUtil.setVisible(false);
		JPanel panel_1 = new JPanel();
		panel_1.setBackground(MLookAndFeel.partsColor);
		panel_1.setBounds(0, 0, 99, 19);
		desktopPane.add(panel_1);
		panel_1.setLayout(null);
		JLabel lblNewLabel_4 = new JLabel("Genuine Parts");
		lblNewLabel_4.setFont(MFont.segoeUI(15));
		lblNewLabel_4.setForeground(Color.WHITE);
		lblNewLabel_4.setBounds(2, 0, 97, 14);
		panel_1.add(lblNewLabel_4);
		// Positions given in initialize are provisional; refreshLocation moves this and the other
		// panels to the desktop edges on each resize.
		panelUtil.setBounds(508, 598, 506, 32);
		desktopPane.add(panelUtil);
		panelUtil.setLayout(null);
		logkey = new JButton("");
		logkey.setToolTipText("Logout");
		logkey.setMnemonic('l');
		logkey.setMnemonic(KeyEvent.VK_L);
		logkey.setBounds(0, 0, 32, 32);
		panelUtil.add(logkey);
		logkey.setPressedIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/loginC.png")));
		logkey.setRolloverIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/loginH.png")));
		logkey.setContentAreaFilled(false);
		logkey.setBorder(null);
		logkey.setFocusable(false);
		logkey.setDoubleBuffered(true);
		logkey.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/loginD.png")));
		txtUserID = new JLabel("LOGIN");
		txtUserID.setOpaque(true);
		txtUserID.setBackground(new Color(64,64,65));
		txtUserID.setForeground(Color.WHITE);
		txtUserID.setHorizontalAlignment(SwingConstants.CENTER);
		txtUserID.setBounds(32, 0, 151, 32);
		panelUtil.add(txtUserID);

		// Opens the change-password window through btnNewButtonActionPerformed.
		btnNewButton = new JButton("");
		btnNewButton.setToolTipText("Change Password");
		btnNewButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/resources/icons/white nocircle/settings.png")));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnNewButtonActionPerformed(e);
			}
		});
		btnNewButton.setBounds(177, 0, 38, 32);
		panelUtil.add(btnNewButton);

		panelSection = new JPanel();
		panelSection.setOpaque(false);
		panelSection.setVisible(false);
		// Hidden until showMenu runs.
		panelSection.setBounds(63, 476, 787, 121);
		desktopPane.add(panelSection);
		panelSection.setLayout(null);

		// Text is set through setWarningMessage; clicking the label opens an MTest window on the
		// desktop.
		warningmessage = new JLabel("");
		warningmessage.setForeground(Color.RED);
		warningmessage.setDoubleBuffered(true);
		warningmessage.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				MTest t = new MTest();
				desktopPane.add(t);
				t.shows();
			}
		});
		warningmessage.setFont(MFont.robotoLight(18));
		warningmessage.setHorizontalAlignment(JLabel.CENTER);
		warningmessage.setHorizontalTextPosition(JLabel.CENTER);
		warningmessage.setBounds(488, 41, 299, 52);
		panelSection.add(warningmessage);

		panelMenu.setBounds(554, 154, 352, 341);
		desktopPane.add(panelMenu);
		panelMenu.setLayout(null);
		// The menu buttons share panelMenu's null layout in rows at y 0, 68, 139, 210 and 281,
		// with narrow 44-pixel buttons at the right of some rows; all start hidden at the end of
		// initialize.
		btnPartsInquire = new JButton("Parts Inquiry");
		btnPartsInquire.setDoubleBuffered(true);
		btnPartsInquire.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnPartsInquireActionPerformed(e);
			}
		});
		btnPartsInquire.setHorizontalAlignment(SwingConstants.LEFT);
		btnPartsInquire.setFont(MFont.robotoLight(32));
		btnPartsInquire.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/magnifyBig.png")));
		btnPartsInquire.setMnemonic('I');
		btnPartsInquire.setBounds(0, 0, 309, 60);
		panelMenu.add(btnPartsInquire);

		panelLogo = new JPanel();
		panelLogo.setOpaque(false);
		panelLogo.setBounds(428, 11, 558, 132);
		desktopPane.add(panelLogo);
		panelLogo.setLayout(null);
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setVisible(false);
		lblNewLabel.setBounds(0, 141, 396, 60);
		panelLogo.add(lblNewLabel);
		lblNewLabel.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/PartsMark.PNG")));
		JLabel lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
			}
		});

		lblNewLabel_1.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/resources/mmc_logo_s.png")));
		lblNewLabel_1.setBounds(0, 0, 101, 130);
		panelLogo.add(lblNewLabel_1);
		titleMenu = new JLabel("/ Genuine Parts");
		titleMenu.setDoubleBuffered(true);
		titleMenu.setFont(MFont.robotoThin(64));
		titleMenu.setBounds(119, 11, 429, 101);
		panelLogo.add(titleMenu);
		// Window-control strip: full screen at x 0, minimize at 42, maximize at 84 and close at
		// 125; refreshLocation pins it to the top right corner.
		panel = new JPanel();
		panel.setOpaque(false);
		panel.setBorder(new MatteBorder(0, 0, 2, 0, Color.LIGHT_GRAY));
		panel.setBounds(24, 111, 167, 32);
		desktopPane.add(panel);
		panel.setLayout(null);

		fullscreenButton = new JButton("");
		fullscreenButton.setBounds(0, 0, 32, 32);
		panel.add(fullscreenButton);
		fullscreenButton.setHorizontalTextPosition(SwingConstants.CENTER);
		fullscreenButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/fullscreen.png")));
		fullscreenButton.setContentAreaFilled(false);

		closeButton = new JButton("");
		// Asks for confirmation and ends the JVM on yes; answering no leaves the window open.
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(null,"Are you sure to exit?", "Going Out?", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION) {
					System.exit(0); // Exit program
					frmGenuineParts.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
				}
			}
		});
		closeButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/closeFull.png")));
		closeButton.setHorizontalTextPosition(SwingConstants.CENTER);
		closeButton.setContentAreaFilled(false);
		closeButton.setBounds(125, 0, 32, 32);
		panel.add(closeButton);

		maximizeButton = new JButton("");
		maximizeButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/maximize.png")));
		maximizeButton.setHorizontalTextPosition(SwingConstants.CENTER);
		maximizeButton.setContentAreaFilled(false);
		maximizeButton.setBounds(84, 0, 32, 32);
		panel.add(maximizeButton);
		JButton MinimizeButton = new JButton("");
		MinimizeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				frmGenuineParts.setState(Frame.ICONIFIED);
			}
		});
		MinimizeButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/minimize.png")));
		MinimizeButton.setHorizontalTextPosition(SwingConstants.CENTER);
		MinimizeButton.setContentAreaFilled(false);
		MinimizeButton.setBounds(42, 0, 32, 32);
		panel.add(MinimizeButton);
		// Background label; refreshLocation resizes it to the desktop and switches its alignment
		// by height.
		bgFilon = new JLabel("");
		bgFilon.setHorizontalAlignment(SwingConstants.LEFT);
		bgFilon.setVerticalAlignment(SwingConstants.BOTTOM);
		bgFilon.setBounds(0, 0, 996, 676);
		desktopPane.add(bgFilon);
		lblSection = new MSlide(panelSection , null);
		dealerName = new JLabel("");
		dealerName.setHorizontalTextPosition(SwingConstants.CENTER);
		dealerName.setHorizontalAlignment(SwingConstants.RIGHT);
		dealerName.setFont(MFont.robotoThin(42));
		dealerName.setDoubleBuffered(true);
		dealerName.setBounds(0, 0, 765, 52);
		panelSection.add(dealerName);
		pnlMenu = new MSlide(panelMenu,null);
		btnCreditLine = new JButton("Credit Line");
		btnCreditLine.setDoubleBuffered(true);
		btnCreditLine.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/resources/icons/white/folder.png")));
		btnCreditLine.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCreditLineActionPerformed(e);
			}
		});
		btnCreditLine.setMnemonic('L');
		btnCreditLine.setHorizontalAlignment(SwingConstants.LEFT);
		btnCreditLine.setFont(MFont.robotoLight(32));
		btnCreditLine.setBounds(0, 210, 351, 60);
		panelMenu.add(btnCreditLine);
		// Narrow button to the right of Parts Inquiry that opens the multi-part inquiry window;
		// showMenu makes it visible together with btnPartsInquire.
		button = new JButton("");
		button.setToolTipText("Multi-Parts Inquiry");
		button.setDoubleBuffered(true);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				buttonActionPerformed(e);
			}
		});
		button.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/10_device_access_storage.png")));
		button.setMnemonic('M');
		button.setHorizontalAlignment(SwingConstants.LEFT);
		button.setFont(new Font("Roboto Lt", Font.PLAIN, 32));
		button.setBounds(307, 0, 44, 60);
		panelMenu.add(button);
		btnOrderStatus = new JButton("Order Status");
		btnOrderStatus.setDoubleBuffered(true);
		btnOrderStatus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				btnOrderStatusActionPerformed(e);
			}
		});
		btnOrderStatus.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/resources/icons/white/questionmark.png")));
		btnOrderStatus.setMnemonic('O');
		btnOrderStatus.setHorizontalAlignment(SwingConstants.LEFT);
		btnOrderStatus.setFont(MFont.robotoLight(32));
		btnOrderStatus.setBounds(0, 68, 309, 60);
		panelMenu.add(btnOrderStatus);

		btnBackOrderRecord = new JButton("Back Order Record");
		btnBackOrderRecord.setDoubleBuffered(true);
		btnBackOrderRecord.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				btnBackOrderRecordActionPerformed(e);
			}
		});
		btnBackOrderRecord.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/resources/icons/white/ff.png")));
		btnBackOrderRecord.setMnemonic('B');
		btnBackOrderRecord.setHorizontalAlignment(SwingConstants.LEFT);
		btnBackOrderRecord.setFont(MFont.robotoLight(32));
		btnBackOrderRecord.setBounds(0, 281, 351, 60);
		panelMenu.add(btnBackOrderRecord);

		btnShippingData = new JButton("Shippings");
		btnShippingData.setDoubleBuffered(true);
		btnShippingData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				btnShippingDataActionPerformed(e);
			}
		});
		btnShippingData.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/resources/icons/white/next.png")));
		btnShippingData.setMnemonic('H');
		btnShippingData.setHorizontalAlignment(SwingConstants.LEFT);
		btnShippingData.setFont(MFont.robotoLight(32));
		btnShippingData.setBounds(0, 139, 223, 60);
		panelMenu.add(btnShippingData);

		// The three narrow buttons at x 223, 265 and 307 share the Shippings row at y 139.
		button_1 = new JButton("");
		button_1.setToolTipText("Export/Download Shipping Data via Invoice Range");
		button_1.setDoubleBuffered(true);
		button_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				button_1ActionPerformed(e);
			}
		});
		button_1.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/resources/icons/white nocircle/download.png")));
		button_1.setMnemonic('D');
		button_1.setFont(new Font("Roboto Lt", Font.PLAIN, 32));
		button_1.setBounds(223, 139, 44, 60);
		panelMenu.add(button_1);

		// Opens ShippingDataReleaseList inline instead of through a named handler method.
		button_2 = new JButton("");
		button_2.setToolTipText("Export/Download Shipping Data via Invoice Date Range");
		button_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				ShippingDataReleaseList r = new ShippingDataReleaseList();
				desktopPane.add(r);
				r.shows();
			}
		});
		button_2.setDoubleBuffered(true);
		button_2.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/ic_action_view_as_list.png")));
		button_2.setMnemonic('D');
		button_2.setFont(new Font("Roboto Lt", Font.PLAIN, 32));
		button_2.setBounds(265, 139, 44, 60);
		panelMenu.add(button_2);

		button_3 = new JButton("");
		button_3.setToolTipText("Unreleased Shipping Data");
		button_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				ShippingDataUnreleased r = new ShippingDataUnreleased();
				desktopPane.add(r);
				r.shows();
			}
		});
		button_3.setDoubleBuffered(true);
		button_3.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/ic_action_overflow.png")));
		button_3.setMnemonic('D');
		button_3.setFont(new Font("Roboto Lt", Font.PLAIN, 32));
		button_3.setBounds(307, 139, 44, 60);
		panelMenu.add(button_3);

		// Sits at the end of the Order Status row and opens OrderStatusViaStatus.
		button_4 = new JButton("");
		button_4.setToolTipText("Under-Picking");
		button_4.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/resources/ic_action_merge.png")));
		button_4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OrderStatusViaStatus r = new OrderStatusViaStatus();
				desktopPane.add(r);
				r.shows();

			}
		});
		button_4.setMnemonic('U');
		button_4.setFont(new Font("Dialog", Font.PLAIN, 32));
		button_4.setDoubleBuffered(true);
		button_4.setBounds(307, 68, 44, 60);
		panelMenu.add(button_4);

		panel_2 = new JPanel();
		// panel_2 spans from the top of the content pane down to the top of the desktop, giving a
		// 3-pixel band in partsColor.
		springLayout.putConstraint(SpringLayout.NORTH, panel_2, 0, SpringLayout.NORTH, frmGenuineParts.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, panel_2, 0, SpringLayout.WEST, frmGenuineParts.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, panel_2, 0, SpringLayout.NORTH, desktopPane);
		// Starts hidden; showMenu passes it to MSlide first.
		label = new JLabel("");
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/parts/mitsubishi_genuine_parts.gif")));
		label.setBounds(53, 74, 425, 444);
		label.setVisible(false);
		desktopPane.add(label);
		springLayout.putConstraint(SpringLayout.EAST, panel_2, 0, SpringLayout.EAST, frmGenuineParts.getContentPane());
		panel_2.setBackground(MLookAndFeel.partsColor);
		frmGenuineParts.getContentPane().add(panel_2);
		// Listeners are attached only after every component they touch exists, and the saved state
		// restored at the end of initListeners needs fullscreenButton and maximizeButton already
		// built.
		initListeners();
		// Every menu button starts hidden: showMenu reveals Parts Inquiry and the multi-part
		// button, showCreditLine the other eight.
		btnPartsInquire.setVisible(false);

		btnCreditLine.setVisible(false);
		btnBackOrderRecord.setVisible(false);
		btnOrderStatus.setVisible(false);
		btnShippingData.setVisible(false);
		button_1.setVisible(false);
		button_2.setVisible(false);
		button_3.setVisible(false);
		button_4.setVisible(false);

	}
	/**
	 * show the menu after logout or successful login
	 */
	public static void showMenu(){
		// label, panelSection and panelMenu are each given to a new MSlide with executeEntrance
		// arguments 0, 200 and 400. The two inquiry buttons are then made visible and the user
		// strip is shown; the credit-line buttons stay hidden until showCreditLine.
		new MSlide(label,null).executeEntrance(0);
		btnPartsInquire.setVisible(true);
		button.setVisible(true);
		new MSlide(panelSection,null).executeEntrance(200);
		new MSlide(panelMenu,null).executeEntrance(400);
		showLoginBut();
	}
	/**
	 * hide the credit line menu
	 */
	public static void hideCreditLine(){
		// These are the same eight buttons hidden at the end of initialize and shown by
		// showCreditLine; a button added to that group must be added in all three places.
		btnCreditLine.setVisible(false);
		btnBackOrderRecord.setVisible(false);
		btnOrderStatus.setVisible(false);
		btnShippingData.setVisible(false);
		button_1.setVisible(false);
		button_2.setVisible(false);
		button_3.setVisible(false);
		button_4.setVisible(false);
	}
	/**
	 * show the credit line menu
	 */
	public static void showCreditLine(){
		// Shows the same eight buttons that hideCreditLine hides.
		btnCreditLine.setVisible(true);
		btnOrderStatus.setVisible(true);
		btnBackOrderRecord.setVisible(true);
		btnShippingData.setVisible(true);
		button_1.setVisible(true);
		button_2.setVisible(true);
		button_3.setVisible(true);
		button_4.setVisible(true);
	}
	/**
	 * hides the entire menu
	 */
	public static void hideMenu(){
		// If a panel was never built, the NullPointerException is swallowed and the remaining
		// steps, including the label reset, are skipped.
		try {
			panelMenu.setVisible(false);
			panelSection.setVisible(false);
			txtUserID.setText("LOGIN");
		} catch (NullPointerException e) {
		}

	}
	/**
	 * show the log in button / action button
	 */
	public static void showLoginBut(){
		// Unlike showMenu, this uses the three-argument MSlide constructor with true.
		new MSlide(panelUtil, null, true).executeEntrance(0);
	}
	/**
	 * hides the small logon button
	 */
	public static void hideLoginBut(){
		// Only hides the strip; showLoginBut brings it back.
		panelUtil.setVisible(false);
	}
	/**
	 * refreshing the location of objects
	 */
	private void refreshLocation(){
		// The background fills the desktop shifted 50 pixels left; below 800 pixels of height the
		// image is centered vertically, otherwise it is anchored to the bottom left.
		bgFilon.setBounds(-50, 0, desktopPane.getWidth() , desktopPane.getHeight());
		if (desktopPane.getHeight()<800) {
			bgFilon.setHorizontalAlignment(SwingConstants.LEADING);
			bgFilon.setVerticalAlignment(SwingConstants.CENTER);
		} else {
			bgFilon.setHorizontalAlignment(SwingConstants.LEFT);
			bgFilon.setVerticalAlignment(SwingConstants.BOTTOM);
		}
		// Example for a 1024x765 desktop: logo at (70, 593), menu at (682, 404), user strip at (0,
		// 733), section at (237, 42), control strip at (857, 0). The menu is placed 10 pixels past
		// the right edge.
		panelLogo.setLocation(70, desktopPane.getHeight()-(panelLogo.getHeight()+40));
		panelMenu.setLocation(desktopPane.getWidth()-(panelMenu.getWidth()-10),desktopPane.getHeight()- panelMenu.getHeight()-20);
		panelUtil.setLocation(0, desktopPane.getHeight()-panelUtil.getHeight());
		panelSection.setLocation(desktopPane.getWidth()-panelSection.getWidth(), panel.getHeight()+10);
		panel.setLocation(desktopPane.getWidth()-panel.getWidth(), 0);
		// keep any open login window centered
		for (JInternalFrame inf : desktopPane.getAllFrames()) {
			// Matches by class name string; a 400x300 login window in a 1000x700 desktop lands at
			// (300, 200).
			if("ph.lannovel.parts.LoginWindow".equals(inf.getClass().getName())){
				inf.setBounds(desktopPane.getWidth()/2-inf.getWidth()/2, desktopPane.getHeight()/2-inf.getHeight()/2, inf.getWidth(), inf.getHeight());
			}
		}

		// The first resize of the desktop opens the login window automatically; the flag stops
		// later resizes from opening another one.
		if (isFirstStart) {
			isFirstStart = false;
			logkey.doClick();
		}


	}
	private void initListeners(){
		// Every size change of the desktop, including the first layout and the maximize and
		// full-screen switches, reruns refreshLocation.
		desktopPane.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				refreshLocation();
			}
		});
		/*login action listener*/
		logkey.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each click adds a new LoginWindow to the desktop, and refreshLocation keeps any
				// such window centered.
				LoginWindow loginwin = new LoginWindow();

				desktopPane.add(loginwin);
				loginwin.show();
			}
		});
		// JFrame applies its default close operation after the window listeners run, so switching
		// to EXIT_ON_CLOSE here ends the program on this same close request; answering no keeps
		// DO_NOTHING_ON_CLOSE.
		frmGenuineParts.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				int result = JOptionPane.showConfirmDialog(null,"Are you sure to exit?", "Going Out?", JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION) {
					frmGenuineParts.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
				}

			}
		});
		fullscreenButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// While isFullscreen is still true, the maximize click takes its restore branch,
				// which sizes the frame from the stored WindowWidth and WindowHeight and clears
				// both flags; the two values read beforehand are then written back.
				if (isFullscreen) {
					isMaximize = !isMaximize;
					String wid = PartsUtil.getProperties("WindowWidth");
					String hei = PartsUtil.getProperties("WindowHeight");
					maximizeButton.doClick();
					PartsUtil.setProperties("WindowWidth", String.valueOf(wid));
					PartsUtil.setProperties("WindowHeight", String.valueOf(hei));
					fullscreenButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/fullscreen.png")));
					MDraggable.allowDragEvent(true);
					PartsUtil.setProperties("Fullscreen", "No");
					isFullscreen = false;
				} else {
					// When leaving the maximized state, the frame first shrinks to 800x600,
					// centered. On a 1920x1080 screen that puts it at (560, 240) before it is
					// resized to the full screen. From the normal window, its size is stored so
					// that leaving full screen can bring it back.
					if (isMaximize) {
						frmGenuineParts.setSize(800, 600);
						frmGenuineParts.setLocation(
								(screenSize.width / 2) - (frmGenuineParts.getWidth() / 2), 
								(screenSize.height / 2) - (frmGenuineParts.getHeight() / 2));
					} else {
						PartsUtil.setProperties("WindowWidth", String.valueOf(frmGenuineParts.getWidth()));
						PartsUtil.setProperties("WindowHeight", String.valueOf(frmGenuineParts.getHeight()));
					}
					// setUndecorated may only be called while the frame is not displayable, so the
					// frame is disposed first and shown again afterwards at full screen size from
					// (0, 0).
					frmGenuineParts.dispose();
					frmGenuineParts.setUndecorated(true);
					frmGenuineParts.setLocation(0, 0);
					frmGenuineParts.setSize(screenSize);
					frmGenuineParts.setVisible(true);
					fullscreenButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/exitfullscreen.png")));
					maximizeButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/restore.png")));
					MDraggable.allowDragEvent(false);
					PartsUtil.setProperties("Fullscreen", "Yes");
					isFullscreen = true;
				}

			}
		});
		maximizeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Maximizing happens only from the normal window; in any other state, full screen
				// included, the click restores the stored size.
				if (!isMaximize && !isFullscreen) {
					// The normal size is saved before maximizing so that restoring can bring it
					// back.
					PartsUtil.setProperties("WindowWidth", String.valueOf(frmGenuineParts.getWidth()));
					PartsUtil.setProperties("WindowHeight", String.valueOf(frmGenuineParts.getHeight()));
					GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
					// The maximized bounds come from getMaximumWindowBounds, the screen area
					// without taskbars, so the maximized frame does not cover them.
					frmGenuineParts.setMaximizedBounds(ge.getMaximumWindowBounds());
					frmGenuineParts.setExtendedState(frmGenuineParts.getExtendedState() | Frame.MAXIMIZED_BOTH);
					maximizeButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/restore.png")));
					MDraggable.allowDragEvent(false);
					isFullscreen = false;
					isMaximize = true;
					PartsUtil.setProperties("Maximize", "Yes");
				} else {

					// A stored 1024x768 on a 1920x1080 screen is centered at (448, 156). parseInt
					// throws if either property is missing or not a number.
					frmGenuineParts.setExtendedState(Frame.NORMAL);
					String wid = PartsUtil.getProperties("WindowWidth");
					String hei = PartsUtil.getProperties("WindowHeight");
					frmGenuineParts.setSize(Integer.parseInt(wid),Integer.parseInt(hei));
					frmGenuineParts.setLocation(
							(screenSize.width / 2) - (frmGenuineParts.getWidth() / 2), 
							(screenSize.height / 2) - (frmGenuineParts.getHeight() / 2));
					fullscreenButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/fullscreen.png")));
					maximizeButton.setIcon(new ImageIcon(MainWindow.class.getResource("/ph/lannovel/MLookAndFeel/resources/maximize.png")));
					PartsUtil.setProperties("Maximize", "No");
					MDraggable.allowDragEvent(true);
					isFullscreen = false;
					isMaximize = false;
				}
				// Both branches clear the saved full-screen flag, so the next start does not come
				// back in full screen after a maximize or a restore.
				PartsUtil.setProperties("Fullscreen", "No");
			}
		});
		try {
			// Restores the previous session's state, with full screen taking priority over
			// maximized. Any exception from reading or comparing the properties is caught and
			// printed, leaving the window as built.
			String fullscreen = PartsUtil.getProperties("Fullscreen");
			System.out.println("Ff=" + fullscreen);
			if (fullscreen.equals("Yes")) {
				fullscreenButton.doClick();
			} else {
				if (PartsUtil.getProperties("Maximize").equals("Yes")) {
					maximizeButton.doClick();
				}
			}
		} catch (Exception e1) {
			System.out.println("Null Poinnnnnter");

		}

	}
	/**
	 * Each handler below builds a new internal window, adds it to the shared desktopPane and calls
	 * its shows method; repeated clicks open further instances.
	 */
	protected static void btnCreditLineActionPerformed(ActionEvent e) {
		CreditLines l = new CreditLines();
		desktopPane.add(l);
		l.shows();
	}
	protected static void btnNewButtonActionPerformed(ActionEvent e) {
		ChangePasswordWindow c = new ChangePasswordWindow();
		desktopPane.add(c);
		c.shows();
	}
	protected static void buttonActionPerformed(ActionEvent e) {
		MultiInquire mi = new MultiInquire();
		desktopPane.add(mi);
		mi.shows();
	}
	protected static void btnOrderStatusActionPerformed(ActionEvent e) {
		OrderStatus mi = new OrderStatus();
		desktopPane.add(mi);
		mi.shows();
	}
	protected static void btnBackOrderRecordActionPerformed(ActionEvent e) {
		BackOrderRecord mi = new BackOrderRecord();
		desktopPane.add(mi);
		mi.shows();
	}
	protected static void button_1ActionPerformed(ActionEvent e) {
		ShippingDataList s = new ShippingDataList();
		desktopPane.add(s);
		s.shows();
	}
	protected static void btnShippingDataActionPerformed(ActionEvent e) {
		ShippingData mi = new ShippingData();
		desktopPane.add(mi);
		mi.shows();
	}
	/**
	 * show the parts inquiry window
	 * @param e
	 */
	protected static void btnPartsInquireActionPerformed(ActionEvent e) {
		// AccessAS.userid must be set before this button is pressed, because equalsIgnoreCase on a
		// null userid throws; the one matching id, in any letter case, gets CRSInquire instead of
		// PartsInquire.
		if (AccessAS.userid.equalsIgnoreCase("CRSPINQ")) {
			CRSInquire i = new CRSInquire();
			desktopPane.add(i);
			i.shows();
		} else {
			PartsInquire i = new PartsInquire();
			desktopPane.add(i);
			i.shows();
		}
		
	}
	/**
	 * setWarning Message text
	 * @param text
	 */
	public static void setWarningMessage(String text) {
		// Needs initialize to have built the label, otherwise the static field is null.
		warningmessage.setText(text);
	}

	public static void setUserName(String text) {
		// Surrounding spaces are trimmed; a null text throws NullPointerException.
		dealerName.setText(text.trim());
	}
}
