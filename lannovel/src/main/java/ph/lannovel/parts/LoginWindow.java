/*
 * An internal login frame whose credentials panel slides in when it is built. The Login button, or
 * Enter in either field, signs on through Variables.as.connectToDB in a SwingWorker while the
 * controls are locked and a progress bar runs. On success the connection and AS400 object go to
 * the shared data objects and the user is saved. Two more workers then check the credit line and
 * updates, and show or dispose the other frames. On failure the frame shakes and the reason slides
 * in in red. Activating the frame hides every other internal frame and the menu.
 */
package ph.lannovel.parts;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.border.MatteBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.MLookAndFeel.lang.MLookAndFeel;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MFunction;
import ph.lannovel.lang.MNotification;
import ph.lannovel.lang.MShake;
import ph.lannovel.lang.MSlide;
import ph.lannovel.lang.pojo.MLogins;
import ph.lannovel.parts.controller.MPPartImages;
import ph.lannovel.parts.creditline.CreditLines;
import ph.lannovel.parts.lang.MUpdater;
import ph.lannovel.parts.pojo.MPCLInformation;
import ph.lannovel.parts.util.PartsUtil;
import ph.lannovel.util.Utilities;

public class LoginWindow extends JInternalFrame {
	private static final long serialVersionUID = 1694612844970253934L;
	private JPanel contentPane;
	private JTextField txtUserName;
	private JPasswordField pwdText;

	JLabel loginResponse;
	JButton btnLogin;
	JPanel responsePanel;
	JProgressBar progressBar;
	/**
	 * Slides responsePanel in from the content pane's right edge to show why a login failed.
	 */
	MSlide response;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The constructor sizes itself from MainWindow.desktopPane, so that pane must exist first;
		// any failure is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					LoginWindow frame = new LoginWindow();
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
	public LoginWindow() {
		setDoubleBuffered(true);
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameActivated(InternalFrameEvent e) {
				// Hides every other internal frame, matched by class name, so only the login
				// shows; after a successful login they are shown again or disposed.
				for (JInternalFrame inf : MainWindow.desktopPane.getAllFrames()) {
					System.out.println(inf.getClass().getName());
				    if (!"ph.lannovel.parts.LoginWindow".equals(inf.getClass().getName())) {
				    	inf.hide();
				    }
				}
				MainWindow.desktopPane.repaint();
				MainWindow.hideLoginBut();
				MainWindow.hideMenu();
				
				// Prefills the user name saved under "User" by the last successful login.
				txtUserName.setText(PartsUtil.getProperties("User"));
			}
			@Override
			public void internalFrameClosing(InternalFrameEvent e) {
				// Closing only hides the frame (HIDE_ON_CLOSE), and the main window's login button
				// is shown again.
				MainWindow.showLoginBut();
			}
		});
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				// Takes the focus back whenever the frame loses it.
				requestFocus();
				System.out.println("s");
			}});
		setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		setBackground(Color.WHITE);
		setResizable(false);
		setSize(350, 260);
		// Centred vertically and placed about a quarter across the desktop: on a 1200x800 desktop,
		// x = 300 - 175 + 32 = 157 and y = 400 - 130 = 270.
		setBounds((MainWindow.desktopPane.getWidth() / 4) 
				- (this.getWidth() / 2) + 32, 
				(MainWindow.desktopPane.getHeight() / 2) 
				- (this.getHeight() / 2), 350, 260);

		contentPane = new JPanel();
		contentPane.setFocusable(false);
		contentPane.setBackground(Color.WHITE);
		contentPane.setBorder(null);
		setContentPane(contentPane);
		// Null layout: every child is placed by its setBounds.
		contentPane.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setVisible(false);
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		lblNewLabel.setIcon(new ImageIcon(
				LoginWindow.class.getResource("/ph/lannovel/parts/resources/PartsMarkVSmall.PNG")));
		lblNewLabel.setBounds(0, 0, 33, 229);
		contentPane.add(lblNewLabel);
		
		JLabel label = new JLabel("");
		label.setIcon(new ImageIcon(LoginWindow.class.getResource("/ph/lannovel/resources/MMPCico.png")));
		label.setBounds(10, 10, 46, 58);
		contentPane.add(label);
		
		JLabel lblPleaseLogWith = new JLabel("Login");
		lblPleaseLogWith.setFont(MFont.robotoLight(28));
		lblPleaseLogWith.setBounds(65, 10, 82, 58);
		contentPane.add(lblPleaseLogWith);

		JPanel panelCredentials = new JPanel();
		panelCredentials.setOpaque(false);
		panelCredentials.setBackground(Color.WHITE);
		// Hidden until the entrance slide at the end of the constructor makes it visible and moves
		// it in.
		panelCredentials.setVisible(false);
		panelCredentials.setBounds(51, 92, 287, 111);
		contentPane.add(panelCredentials);
		panelCredentials.setLayout(null);

		JLabel lblUsername = new JLabel("UserName:");
		lblUsername.setFocusable(false);
		lblUsername.setBounds(16, 10, 87, 20);
		panelCredentials.add(lblUsername);

		JLabel lblPassword = new JLabel("Password:");
		lblPassword.setFocusable(false);
		lblPassword.setBounds(16, 51, 87, 20);
		panelCredentials.add(lblPassword);

		txtUserName = new JTextField();
		txtUserName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtUserName.selectAll();
			}

		});
		txtUserName.setBounds(99, 0, 165, 30);
		panelCredentials.add(txtUserName);
		txtUserName.setHorizontalAlignment(SwingConstants.CENTER);
		txtUserName.setColumns(10);
		
		// With a "Server" property set, the user name field starts disabled and keeps the saved
		// name; enableControls enables it again after a failed login.
		String sys = PartsUtil.getProperties("Server");
		if (sys == null) {
			txtUserName.setEnabled(true);
		}else {
			txtUserName.setEnabled(false);
		}

		Utilities.toUpper(txtUserName);

		pwdText = new JPasswordField();
		pwdText.setEchoChar('\u2022');
		pwdText.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				pwdText.selectAll();
			}

		});
		pwdText.setBounds(99, 41, 165, 30);
		panelCredentials.add(pwdText);
		pwdText.setHorizontalAlignment(SwingConstants.CENTER);

		// Slides the credentials panel in from the content pane's right edge to the x it was
		// placed at.
		MSlide slide = new MSlide(panelCredentials, (JComponent) this.getContentPane());

		btnLogin = new JButton("Login");
		btnLogin.setFocusable(false);
		btnLogin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Both fields must hold more than blanks; otherwise the "Incomplete Credentials"
				// branch below runs.
				if (!txtUserName.getText().trim().isEmpty() && !pwdText.getText().trim().isEmpty()) {

					// Locks the fields and button, so a second click or Enter cannot start another
					// worker during sign-on.
					disableControls();

					SwingWorker<MLogins, Void> check = new SwingWorker<MLogins, Void>() {

						@Override
						public MLogins doInBackground() throws InterruptedException {

							// The server comes from the "Server" property, with a fixed host name
							// when it is unset.
							String sys = PartsUtil.getProperties("Server");
							if (sys == null) {
								sys = "as400.example";
							}
							
							new MPPartImages().findPartImage(1L).getPrtName();
							
							// Runs off the event dispatch thread; on success Variables.as keeps
							// the connection that the data objects receive in done.
							return Variables.as.connectToDB(sys, txtUserName.getText(), pwdText.getText(), "MVXBWTY");
						}

						@Override
						public void done() {
							try {
								// get rethrows anything thrown in doInBackground as an
								// ExecutionException, handled below by showing its cause.
								MLogins logStat = get();
								int response = logStat.getId();
								if (response == 1) {
									MainWindow.txtUserID.setText(txtUserName.getText());
									// Each data object gets the same connection and AS400 object
									// from this sign-on, so they all query as the logged-in user.
									Variables.parts.setConnection(Variables.as.getConnection());
									Variables.parts.setAS400System(Variables.as.getAS400System());
									Variables.mpCreditLine.setAS400System(Variables.as.getAS400System());
									Variables.mpCreditLine.setConnection(Variables.as.getConnection());
                                    Variables.mpOrderStatus.setAS400System(Variables.as.getAS400System());
                                    Variables.mpOrderStatus.setConnection(Variables.as.getConnection());
                                    Variables.mpDealerBackOrder.setAS400System(Variables.as.getAS400System());
                                    Variables.mpDealerBackOrder.setConnection(Variables.as.getConnection());


									// The earlier user is kept so that, in the second worker, the
									// same user's frames come back and another user's are
									// disposed.
									String previousUser = Variables.gUserName;
									Variables.gUserName = txtUserName.getText();
									Variables.gPassword = pwdText.getText();
									
									// Saved under "User" so the next activation prefills it.
									PartsUtil.setProperties("User",Variables.gUserName);

									// The credit checks make remote calls, so they run in their
									// own worker, and each screen update is handed back with
									// invokeAndWait.
									new SwingWorker<Void, Void> () {
										@Override
										protected Void doInBackground() throws Exception {
											
											SwingUtilities.invokeAndWait(new Runnable() {
												@Override
												public void run() {
													// Clears the earlier user's warning and name before
													// this user's figures arrive.
													MainWindow.setWarningMessage("");
													MainWindow.setUserName("");
												}
											});
											try {
												Variables.mpCreditLine.setUserID(Variables.gUserName);
												Variables.mpCreditLine.processCreditLine();
												
												MPCLInformation clinfo = Variables.mpCreditLine.getCreditlines();
												Variables.isAdmin = false;
												
												// Available credit is the limit less outstanding
												// invoices and the getPoForInvoicing amount: a limit
												// of 100000 less 60000 and 35000 leaves 5000, a
												// ratio of 0.05, which is below 0.1, so the warning
												// shows.
												double totalDeductions = Double.parseDouble(clinfo.getOutsinvo().trim()) + Variables.mpCreditLine.getPoForInvoicing();
												double availableCredit = Double.parseDouble(clinfo.getCreditlimit()) - totalDeductions;
												
												if (availableCredit / Double.parseDouble(clinfo.getCreditlimit()) < 0.1) {
													///Low pa sa credit line///
													MNotification.show("Warning: Low on Credit Line", MLookAndFeel.partsColor, new MFunction() {
														@Override
														public void mfunction() {
															// Clicking the warning opens a new credit line frame
															// on the desktop.
															CreditLines creditLines = new CreditLines();
															MainWindow.desktopPane.add(creditLines);
															creditLines.shows();
														}
													});
													SwingUtilities.invokeAndWait(new Runnable() {
														@Override
														public void run() {
															MainWindow.setWarningMessage("Warning: Low on Credit Line");
														}
													});
												}
												
												MUpdater mUpdater = new MUpdater();
												
												// Only IOException is caught here; any other failure
												// reaches the outer catch and is handled like a
												// missing credit line.
												try {
													if (mUpdater.isNeedOfUpdate()) {
														MNotification.show("Update Available", MLookAndFeel.partsColor, new MFunction() {
															@Override
															public void mfunction() {
																mUpdater.openUpdater();
															}
														});
													}
												} catch (IOException e) {
													// update server unreachable: no announcement, the dealer's credit line still shows
													e.printStackTrace();
												}
												
												SwingUtilities.invokeAndWait(new Runnable() {
													@Override
													public void run() {
														// The name from the credit line record and the
														// credit line display appear only after both checks.
														MainWindow.setUserName(clinfo.getName());
														MainWindow.showCreditLine();
													}
												});
												
											} catch (Exception e) {
												// For Admins and PODDERS
												
												if (Variables.gUserName.startsWith("POD") || 
														Variables.gUserName.startsWith("FIN") || 
														Variables.gUserName.equals("ADMINUSR") ||
														Variables.gUserName.equals("SYSADMIN1")) {
													
													// Any failure in the credit check, such as a figure
													// that does not parse, lands here. User names
													// starting with POD or FIN, and the two listed
													// names, count as admins and keep the credit line
													// display; everyone else has it hidden.
													Variables.isAdmin = true;
													SwingUtilities.invokeAndWait(new Runnable() {
														@Override
														public void run() {
															MainWindow.showCreditLine();
														}
													});
													
												} else {
													Variables.isAdmin = false;
													SwingUtilities.invokeAndWait(new Runnable() {
														@Override
														public void run() {
															MainWindow.hideCreditLine();
														}
													});
												}
												
											}

											return null;
										}
									}.execute();
									
									// Hides the login and shows the menu at once, while the credit
									// check goes on in the background.
									setVisible(false);
									MainWindow.showMenu();
									
									new SwingWorker<Void, Void> () {
										@Override
										protected Void doInBackground() throws Exception {
											
											SwingUtilities.invokeAndWait(new Runnable() {
												@Override
												public void run() {
													for (JInternalFrame inf : MainWindow.desktopPane.getAllFrames()) {
													    if (!"ph.lannovel.parts.LoginWindow".equals(inf.getClass().getName())) {
													    	// The same user gets back the frames hidden at
													    	// activation; a different user's frames are
													    	// disposed, so nothing from the earlier session
													    	// stays open.
													    	if (!previousUser.equals(txtUserName.getText()))
																inf.dispose();
															else
																inf.show();
													    }
													}
												}
											});

											return null;
										}
									}.execute();

								} else {
									// A refused login: shake, show the reason and unlock the
									// fields for another try.
									shakeLogin();
									loginResponse.setText(logStat.getDescription());
									enableControls();

									// A new MSlide on responsePanel; as a newer slide on the same
									// component, it replaces any slide still running and lands
									// where that one would have.
									new MSlide(responsePanel, (JComponent) getContentPane()).executeEntrance(0);

									MainWindow.txtUserID.requestFocus();
								}

							} catch (InterruptedException e) {
								e.printStackTrace();
							} catch (ExecutionException e) {
								e.printStackTrace();
								shakeLogin();
								// The cause is what doInBackground threw, and its message is the
								// reason shown.
								loginResponse.setText(e.getCause().getMessage());
								enableControls();
								response.executeEntrance(0);
							}

						}

					};
					check.execute();
				} else if (!responsePanel.isVisible()) {

					// Shown only while the response panel is hidden, so repeated clicks do not
					// restart its slide.
					loginResponse.setText("Incomplete Credentials");
					response.executeEntrance(0);

				}
			}
		});
		btnLogin.setBounds(99, 78, 165, 33);
		panelCredentials.add(btnLogin);

		JLabel lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setBounds(10, 84, 72, 26);
		panelCredentials.add(lblNewLabel_1);
		lblNewLabel_1.setIcon(new ImageIcon(LoginWindow.class.getResource("/org/eclipse/artwork/bui_eclipse_pos_wdmk_dt_xsm.jpg")));
		
		responsePanel = new JPanel();
		responsePanel.setVisible(false);
		responsePanel.setBounds(159, 32, 179, 16);
		contentPane.add(responsePanel);
		responsePanel.setLayout(null);
		
		loginResponse = new JLabel("Username/Password Failed");
		loginResponse.setFont(MFont.robotoLight(13));
		loginResponse.setBounds(0, 0, 173, 16);
		responsePanel.add(loginResponse);
		
		// Red, right-aligned reason text that this slide brings in on failure.
		response = new MSlide(responsePanel, (JComponent) this.getContentPane()); 
		loginResponse.setForeground(Color.RED);
		loginResponse.setHorizontalAlignment(SwingConstants.RIGHT);

		progressBar = new JProgressBar();
		progressBar.setFocusable(false);
		progressBar.setVisible(false);
		progressBar.setIndeterminate(true);
		progressBar.setBounds(65, 67, 290, 19);
		contentPane.add(progressBar);
		
		JLabel label_1 = new JLabel("");
		label_1.setFocusable(false);
		label_1.setVisible(false);
		label_1.setIcon(new ImageIcon(LoginWindow.class.getResource("/ph/lannovel/parts/resources/SideBGBlue.png")));
		label_1.setBounds(0, -571, 50, 800);
		contentPane.add(label_1);
		
		JPanel topLine = new JPanel();
		topLine.setFocusable(false);
		topLine.setBackground(MColor.MGray);
		topLine.setBorder(null);
		topLine.setBounds(65, 76, 290, 2);
		contentPane.add(topLine);
		
		JPanel bottomLine = new JPanel();
		bottomLine.setFocusable(false);
		bottomLine.setVisible(false);
		bottomLine.setBorder(new MatteBorder(1, 0, 0, 0, MColor.MRed));
		bottomLine.setBackground(MColor.MGray);
		bottomLine.setBounds(50, 220, 290, 10);
		contentPane.add(bottomLine);

		// With delay 0 and when built on the event dispatch thread, the first step runs at once,
		// so the panel is visible at the right edge before the constructor returns and then eases
		// into place.
		slide.executeEntrance(0);

		initListeners();
	}

	private void shakeLogin() {

		MShake.shakeComponent(this);
	}

	/**
	 * Shows the progress bar and locks input for the sign-on; enableControls undoes this on the
	 * failure paths.
	 */
	void disableControls() {
		progressBar.setVisible(true);
		txtUserName.setEnabled(false);
		pwdText.setEnabled(false);
		btnLogin.setEnabled(false);
	}

	void enableControls() {
		progressBar.setVisible(false);	
		// Enables the user name even when a saved server disabled it at construction.
		txtUserName.setEnabled(true);
		pwdText.setEnabled(true);
		btnLogin.setEnabled(true);
	}

	void initListeners() {
		txtUserName.addKeyListener(new KeyAdapter() {	
			public void keyPressed(KeyEvent e) {
				enterPressed(e);
			}
		});
		pwdText.addKeyListener(new KeyAdapter() {	
			public void keyPressed(KeyEvent e) {
				enterPressed(e);
			}
		});
		
		// Puts the focus in the user name field when the frame opens.
		requestFocus();
		txtUserName.requestFocusInWindow();
		txtUserName.requestFocus();
		
		// Makes the frame draggable by its body, under MDraggable's shared on/off switch.
		MDraggable.setComponent(this);
	}
	/**
	 * Enter in either field acts as a Login click; doClick does nothing while the button is
	 * disabled during sign-on.
	 */
	void enterPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			btnLogin.doClick();
		}
	}

}
