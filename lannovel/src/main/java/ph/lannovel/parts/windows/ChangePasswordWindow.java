/*
 * Swing internal frame that lets a user change their password with three masked fields and a
 * button, held in a panel that an MSlide brings in at the end of construction. Pressing Enter in
 * any field clicks the button, so both paths reach btnChangePasswordActionPerformed. That handler
 * disables the inputs, requires all three fields to be non-empty and the two new entries to match,
 * then calls Variables.as.setPassword on a SwingWorker thread. The worker passes the result back
 * to the event thread with invokeAndWait: an id of 1 re-enables the inputs, calls closeBack and
 * shows a notification, and any other id shows the returned description and re-enables the inputs.
 */
package ph.lannovel.parts.windows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ph.lannovel.global.Variables;
import ph.lannovel.lang.MNotification;
import ph.lannovel.lang.MSlide;
import ph.lannovel.lang.pojo.MLogins;
import ph.lannovel.swing.MInternalFrame;

public class ChangePasswordWindow extends MInternalFrame {
	private String alternatePartNumber;

	private static final long serialVersionUID = -5548180226890759189L;
	private JTable tblOnOrder;
	JPanel panel_4;
	JPanel panelDesc;
	SwingWorker<Void, Void> goInquire;
	private JLabel lblPartsMark;
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();

	MSlide slide;
	MSlide slide2;
	MSlide slide3;
	Timer slideTimer;
	int slideOffset;
	int currentx;
	int decrementor;
	boolean goBack;
	private JLabel lblOld;
	private JPasswordField oldPwField;
	private JPasswordField newPwField1;
	private JLabel lblNew;
	private JPasswordField newPwField2;
	private JButton btnChangePassword;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ChangePasswordWindow frame = new ChangePasswordWindow();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public ChangePasswordWindow() {
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMaximumSize(new Dimension(932, Integer.MAX_VALUE));
		setMinimumSize(new Dimension(932, 630));
		setSize(350, 288);
		getContentPane().setLayout(null);
		lblTitle.setText("Change Password");

		lblPartsMark = new JLabel("");
		lblPartsMark.setVisible(false);
		lblPartsMark.setIcon(new ImageIcon(ChangePasswordWindow.class
				.getResource("/ph/lannovel/parts/resources/PartsMarkVSmall.PNG")));
		lblPartsMark.setHorizontalTextPosition(SwingConstants.CENTER);
		lblPartsMark.setHorizontalAlignment(SwingConstants.RIGHT);
		// This starting position is only provisional, because the resize listener in initListeners
		// moves the label to the bottom-left corner.
		lblPartsMark.setBounds(0, 369, 39, 229);
		getContentPane().add(lblPartsMark);

		panel_4 = new JPanel();
		panel_4.setBounds(50, 84, 294, 178);
		getContentPane().add(panel_4);
		panel_4.setLayout(null);

		panelDesc = new JPanel();
		panelDesc.setVisible(false);
		panelDesc.setBackground(new Color(244, 244, 244));
		panelDesc.setOpaque(false);
		panelDesc.setBounds(0, 0, 284, 180);
		panel_4.add(panelDesc);
		panelDesc.setLayout(null);
		panelDesc.setAlignmentY(Component.TOP_ALIGNMENT);

		JScrollPane scrollPane_1 = new JScrollPane();
		tblOnOrder = new JTable();
		tblOnOrder.setGridColor(Color.LIGHT_GRAY);
		tblOnOrder.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblOnOrder.setShowGrid(false);
		tblOnOrder.setShowHorizontalLines(true);
		tblOnOrder.setRowHeight(20);
		tblOnOrder.setSelectionBackground(new Color(255, 250, 250));
		tblOnOrder.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null, null, null }, },
				new String[] { "Sequence Number", "Entry Date", "Dealer Code", "Order Number", "Quantity", "ETA" }) {
			private static final long serialVersionUID = 5602836948470583901L;
			Class[] columnTypes = new Class[] { String.class, String.class, String.class, String.class, String.class };

			public Class getColumnClass(int columnIndex) {
				return columnTypes[columnIndex];
			}
		});
		// The header uses the shared centerRenderer instance, so setting its alignment to CENTER
		// afterwards still applies to the header.
		tblOnOrder.getTableHeader().setDefaultRenderer(centerRenderer);
		scrollPane_1.setViewportView(tblOnOrder);
		centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		// Escape is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it calls closeBack
		// whichever field currently has focus.
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0, false);
		Action escapeAction = new AbstractAction() {
			private static final long serialVersionUID = -1147500679689040030L;

			@Override
			public void actionPerformed( ActionEvent e ){
				closeBack();
			}
		};
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW ).put( escapeKeyStroke, "ESCAPE" );
		getRootPane().getActionMap().put( "ESCAPE", escapeAction );

		initListeners();
		// The slide holds panelDesc itself, so the fields added below are still shown when
		// executeEntrance runs at the end of the constructor.
		slide = new MSlide(panelDesc, (JComponent) getContentPane());
		lblOld = new JLabel("Old:");
		lblOld.setBounds(0, 10, 87, 20);
		panelDesc.add(lblOld);
		
		oldPwField = new JPasswordField();
		oldPwField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				oldPwFieldKeyPressed(e);
			}
		});
		oldPwField.setHorizontalAlignment(SwingConstants.CENTER);
		oldPwField.setEchoChar('\u2022');
		oldPwField.setBounds(83, 0, 165, 30);
		panelDesc.add(oldPwField);
		
		newPwField1 = new JPasswordField();
		newPwField1.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				newPwField1KeyPressed(e);
			}
		});
		newPwField1.setHorizontalAlignment(SwingConstants.CENTER);
		newPwField1.setEchoChar('\u2022');
		newPwField1.setBounds(83, 41, 165, 30);
		panelDesc.add(newPwField1);
		
		lblNew = new JLabel("New:");
		lblNew.setBounds(0, 51, 87, 20);
		panelDesc.add(lblNew);
		
		newPwField2 = new JPasswordField();
		newPwField2.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				newPwField2KeyPressed(e);
			}
		});
		newPwField2.setHorizontalAlignment(SwingConstants.CENTER);
		newPwField2.setEchoChar('\u2022');
		newPwField2.setBounds(83, 83, 165, 30);
		panelDesc.add(newPwField2);
		
		btnChangePassword = new JButton("Change Password");
		btnChangePassword.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnChangePasswordActionPerformed(e);
			}
		});
		btnChangePassword.setBounds(83, 125, 165, 33);
		panelDesc.add(btnChangePassword);
		slide.executeEntrance(10);
	}

	private void initListeners() {
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// Keeps the label's bottom edge on the content pane's bottom edge: with a content
				// height of 600 and a label height of 229, y becomes 371.
				lblPartsMark.setBounds(0, getContentPane().getHeight() - lblPartsMark.getHeight(),
						lblPartsMark.getWidth(), lblPartsMark.getHeight());

			}

		});

	}

		/**
		 * Locks the form while a change is pending. Enter in a field then calls doClick on a
		 * disabled button, which fires no action, so no second worker starts.
		 */
		void disableBut(){
		oldPwField.setEnabled(false);
		newPwField1.setEnabled(false);
		newPwField2.setEnabled(false);
		progressBar.setVisible(true);
		btnChangePassword.setEnabled(false);
	}

	/**
	 * Reverses disableBut. Worker results call it through invokeAndWait so that the component
	 * changes happen on the event thread.
	 */
	void enableBut(){
		oldPwField.setEnabled(true);
		newPwField1.setEnabled(true);
		newPwField2.setEnabled(true);
		progressBar.setVisible(false);
		btnChangePassword.setEnabled(true);
	}

	protected void btnChangePasswordActionPerformed(ActionEvent e) {
		disableBut();
		// Only emptiness is checked, so a field holding just spaces passes. The validation
		// failures below are reported synchronously on the event thread.
		if(!oldPwField.getText().isEmpty() && !newPwField1.getText().isEmpty() && !newPwField2.getText().isEmpty()){
			// The comparison is exact and case-sensitive.
			if(newPwField1.getText().equals(newPwField2.getText())){
			new SwingWorker<Void, Void>(){

				@Override
				protected Void doInBackground() throws Exception {
					// Runs on the worker thread, so a slow call does not freeze the UI.
					MLogins pw = Variables.as.setPassword(oldPwField.getText(), newPwField1.getText());
					// Only an id of 1 counts as success. Any other id is treated as a failure
					// whose text comes from getDescription.
					if(pw.getId() == 1){
						// invokeAndWait blocks the worker until the UI updates have run, so
						// doInBackground returns only after the form is closed or re-enabled.
						SwingUtilities.invokeAndWait(new Runnable() {
							@Override
							public void run() {
								enableBut();
								closeBack();
								MNotification.show("Password Successfuly Changed!");
							}
						});
						return null;
					} else {
						SwingUtilities.invokeAndWait(new Runnable() {
							@Override
							public void run() {
								JOptionPane.showMessageDialog(null, pw.getDescription());
								enableBut();
							}
						});
						return null;
					}
				}
				
			}.execute();
			
			} else {
				JOptionPane.showMessageDialog(null, "New Password do not match!");
				// The inputs are re-enabled right away because no worker was started.
				enableBut();
			}
		} else {
			JOptionPane.showMessageDialog(null, "Password cannot be empty!");
			enableBut();
		}
	}

	/**
	 * Only VK_ENTER is acted on, and other keys reach the field unchanged. The three key handlers
	 * below all delegate here.
	 */
	void enterPressed(KeyEvent e){
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			btnChangePassword.doClick();
		}
	}
	protected void newPwField1KeyPressed(KeyEvent e) {
		enterPressed(e);
	}

	protected void newPwField2KeyPressed(KeyEvent e) {
		enterPressed(e);
	}

	protected void oldPwFieldKeyPressed(KeyEvent e) {
		enterPressed(e);
	}

}
