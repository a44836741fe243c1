/*
 * Builds an internal frame where several part numbers are entered as table rows, and each row is
 * looked up to fill in description, price, stock flags and an ETA. Rows come from the add button
 * or from pasted clipboard lines. The magnifier cell in column 3 queries one row, Search All
 * queries every row, and Remove deletes the checked rows. getValQuery runs each lookup on a
 * SwingWorker and writes the results back on the event thread. shows() and closeBack() share
 * slideTimer and the position fields to slide the frame in and out, and closeBack() ends by
 * disposing the frame.
 */
package ph.lannovel.parts.windows.inquiry;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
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
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MButtonCollumnCell;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MNotification;
import ph.lannovel.lang.MSlide;
import ph.lannovel.lang.MTextFieldCell;
import ph.lannovel.lang.MTextFieldCellEditor;
import ph.lannovel.parts.MainWindow;
import ph.lannovel.parts.utils.EtaCalculator;
import ph.lannovel.util.Utilities;

public class MultiInquire extends JInternalFrame{

	/**
	 * Starts hidden; the entrance animation in the constructor brings it in, and componentResized
	 * keeps it at the frame size minus 100 by 200.
	 */
	JScrollPane scrollPane;
	private String alternatePartNumber;
	
	/**
	 * Shared by every button handler and by getValQuery. Column 0 holds Boolean check flags, 1 and
	 * 2 are the part number and quantity, 3 holds each row's magnifier icon, and 4 to 9 hold
	 * lookup results.
	 */
	DefaultTableModel model;
	private static final long serialVersionUID = -5548180226890759189L;
	private JButton btnClose;
	JButton inquireTypeIcon;
	SwingWorker<Void, Void> goInquire;
	private JProgressBar progressBar;
	private JLabel lblPartsMark;
	JPanel panel_2;
	private JTable tblBackOrder;
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	MSlide slide;
	MSlide slide2;
	MSlide slide3;
	JLabel lblTitle;
	/**
	 * Only one slide runs at a time: shows() and closeBack() each stop the previous timer before
	 * replacing it.
	 */
	Timer slideTimer;
	/**
	 * Horizontal shift used by shows(); it counts up to 32 and the frame moves left by the same
	 * amount.
	 */
	int slideOffset;
	/**
	 * Current x used by closeBack(); it drops by decrementor pixels per tick.
	 */
	int currentx;
	int decrementor = 10;
	private JTable table;
	private JButton btnNewButton;
	private JButton btnSmartPaste;
	private JPanel panel;
	private JButton btnNewButton_1;
	private JButton btnRemove;
	private JPanel panel_1;
	private JLabel lblNewLabel;
	

	/**
	 * Launch the application.
	 */
	
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MultiInquire frame = new MultiInquire();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		
		
	}
	
	public MultiInquire() {
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);
		setMinimumSize(new Dimension(932,648));
		setSize(932, 648);
		// setSize must come first so that getWidth() returns 932 here. The frame is then centred
		// on MainWindow.desktopPane, with its top at one tenth of the pane height. For example, a
		// pane 1600 wide gives x = 800 - 466 = 334. The desktop pane must already have a size.
		setBounds((MainWindow.desktopPane.getWidth() / 2) - (this.getWidth() / 2), MainWindow.desktopPane.getHeight() / 10, 932, 648);
		setResizable(true);
		getContentPane().setLayout(null);
		
		lblPartsMark = new JLabel("");
		lblPartsMark.setVisible(false);
		lblPartsMark.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/parts/resources/PartsMarkVSmall.PNG")));
		lblPartsMark.setHorizontalTextPosition(SwingConstants.CENTER);
		lblPartsMark.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPartsMark.setBounds(881, 137, 39, 229);

		getContentPane().add(lblPartsMark);


		tblBackOrder = new JTable();


		centerRenderer.setHorizontalAlignment( SwingConstants.CENTER );

		///// Making the title
		lblTitle = new JLabel("Parts Inquiry");
		lblTitle.setBounds(95, 11, 464, 54);
		lblTitle.setFont(MFont.robotoLight(28));
		getContentPane().add(lblTitle);

		///// Making the back button
		btnClose = new JButton("");
		btnClose.setMnemonic(KeyEvent.VK_Q);
		btnClose.setContentAreaFilled(false);
		btnClose.setBorderPainted(false);
		btnClose.setRequestFocusEnabled(false);
		btnClose.setFocusable(false);
		btnClose.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
		btnClose.setToolTipText("Close");
		btnClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				closeBack();
			}
		});
		btnClose.setBounds(10, 11, 75, 54);
		getContentPane().add(btnClose);
		
		
		
		panel_2 = new JPanel();
		panel_2.setBorder(new LineBorder(MColor.MGray));
		panel_2.setBounds(50, 76, 862, 2);
		getContentPane().add(panel_2);
		
		
		
		progressBar =new JProgressBar();
		progressBar.setVisible(false);
		progressBar.setIndeterminate(true);
		// The bar's y of 67 and height of 19 place it over the divider line at y 76, so the bar
		// appears in place of the line while a lookup runs.
		progressBar.setBounds(50, 76-9, 862, 19);
		getContentPane().add(progressBar);
		
		
		
		inquireTypeIcon = new JButton("");
		inquireTypeIcon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				inquireTypeIconActionPerformed(e);
			}
		});
		inquireTypeIcon.setVisible(true);
		inquireTypeIcon.setBounds(-11, 574, 75, 48);
		getContentPane().add(inquireTypeIcon);
		
		
		inquireTypeIcon.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/resources/icons/white nocircle/search.png")));
		
		scrollPane = new JScrollPane();
		scrollPane.setVisible(false);
		scrollPane.setBorder(null);
		scrollPane.setBounds(50, 76+21, 870, 557-68);
		getContentPane().add(scrollPane);
		
		table = new JTable();
		table.setIntercellSpacing(new Dimension(10,5));
		table.setShowVerticalLines(false);
		table.setShowHorizontalLines(false);
		table.setShowGrid(false);
		table.setRowSelectionAllowed(false);
		table.getTableHeader().setDefaultRenderer(centerRenderer);
		// Declaring column 0 as Boolean makes JTable draw and edit it as a check box, which the
		// Select All and Remove handlers rely on.
		model = new DefaultTableModel(new Object[][]{},new Object[]{"", "Part Number","QTY", "", "Description","SRP","ICC","On-Hand","Under Rec","ETA"}){
		Class[] columnTypes = new Class[] {Boolean.class,Object.class,Object.class,Object.class,Object.class,Object.class,Object.class,Object.class,Object.class,Object.class,          
		};                 
		
		boolean[] columnEditables = new boolean[] {
            true, true, true,true,false, false, false, false, false,false,false,
        };
		
		 public Class getColumnClass(int columnIndex) {
		            return columnTypes[columnIndex];
		        }
		
		public boolean isCellEditable(int row, int column)
		        {
				
				return columnEditables[column];

		        }
		};
		
		table.setModel(model);
		
		// Column widths are only preferences; the table's auto-resize mode shares out the rest of
		// the width.
		table.getColumnModel().getColumn(0).setPreferredWidth(23);
		table.getColumnModel().getColumn(0).setWidth(23);
		table.getColumnModel().getColumn(1).setPreferredWidth(120);
		table.getColumnModel().getColumn(2).setPreferredWidth(50);
		table.getColumnModel().getColumn(3).setPreferredWidth(40);
		table.getColumnModel().getColumn(3).setWidth(210);
		
		table.getColumnModel().getColumn(1).setCellRenderer(new MTextFieldCell());
		table.getColumnModel().getColumn(1).setCellEditor(new MTextFieldCellEditor());
		table.getColumnModel().getColumn(2).setCellRenderer(new MTextFieldCell());
		table.getColumnModel().getColumn(2).setCellEditor(new MTextFieldCellEditor());
		table.getColumnModel().getColumn(4).setCellRenderer(new MTextFieldCell());
		table.getColumnModel().getColumn(5).setCellRenderer(new MTextFieldCell());
		table.getColumnModel().getColumn(6).setCellRenderer(new MTextFieldCell());
		table.getColumnModel().getColumn(7).setCellRenderer(new MTextFieldCell());
		table.getColumnModel().getColumn(8).setCellRenderer(new MTextFieldCell());
		table.getColumnModel().getColumn(9).setCellRenderer(new MTextFieldCell());
		
		
				// Per-row inquiry triggered from the button column
				Action query = new AbstractAction()
				{
				    public void actionPerformed(ActionEvent e)
				    {
				        JTable table = (JTable)e.getSource();
				        // The action command carries the clicked row index as text. No row sorter
				        // is installed, so this model index also works with table.getValueAt.
				        int modelRow = Integer.valueOf( e.getActionCommand() );
				        
				        String partNumber = table.getValueAt(modelRow, 1).toString().trim();
				        // An empty QTY cell counts as 1, so a bare part number is looked up for a
				        // single unit.
				        int buffQty = table.getValueAt(modelRow, 2).toString().isEmpty()?1:Integer.parseInt(table.getValueAt(modelRow, 2).toString());
				        if(table.getValueAt(modelRow, 1).toString().trim().isEmpty()){
				        	JOptionPane.showMessageDialog(getContentPane(), "Enter a Parts Item Number to continue");
				        	
				        }else{
				        	getValQuery(partNumber,buffQty,modelRow);
				        	
				        }
				        
				    }
				};
			
			// Binds the query action to column 3, the icon column, with Alt+D as its mnemonic.
			MButtonCollumnCell buttonColumn = new MButtonCollumnCell(table, query,3);
			buttonColumn.setMnemonic(KeyEvent.VK_D);

			
		
		
		scrollPane.setViewportView(table);

		
		panel = new JPanel();
		panel.setVisible(false);
		panel.setBounds(527, 23, 389, 35);
		getContentPane().add(panel);
		panel.setLayout(null);
		
		btnNewButton = new JButton("Search All");
		btnNewButton.setHorizontalAlignment(SwingConstants.LEFT);
		btnNewButton.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/parts/resources/10_device_access_storage.png")));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Every row is queried whether or not its check box is set, and each call starts
				// its own background lookup.
				int len = table.getRowCount();
				
				for(int x = 0; x<=len-1;x++){
					String partName = table.getValueAt(x, 1).toString();
					int buffQty = table.getValueAt(x, 2).toString().isEmpty()?1:Integer.parseInt(table.getValueAt(x, 2).toString());
					
					getValQuery(partName,buffQty,x);
					
				System.out.println("c : " + x);
				}
				
			}
		});
		btnNewButton.setBounds(257, 0, 131, 35);
		panel.add(btnNewButton);
		
		btnSmartPaste = new JButton("Smart Paste");
		btnSmartPaste.setHorizontalAlignment(SwingConstants.LEFT);
		btnSmartPaste.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/parts/resources/5-content-paste.png")));
		btnSmartPaste.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				Transferable contents = clipboard.getContents(null);
				boolean hasTransferableText =
			      (contents != null) &&
			      contents.isDataFlavorSupported(DataFlavor.stringFlavor)
			    ;
				if ( hasTransferableText ) {
			        try {
			           
			          String result = (String)contents.getTransferData(DataFlavor.stringFlavor);
			          // Splits on CRLF, a lone CR or a lone LF. String.split drops trailing empty
			          // pieces, so a final newline adds no blank row.
			          String[] lines = result.split("\\r?\\n|\r|\n");
			          for(int x = 0 ; x <=lines.length -1 ; x ++){
			        	  System.out.println(lines[x]);
			        	  // Each pasted line becomes an unchecked row with an empty quantity and a
			        	  // new icon in the button column, matching the row made by the add
			        	  // button.
			        	  model.addRow(new Object[]{false,lines[x],"",new ImageIcon(MNotification.class.getResource("/ph/lannovel/MLookAndFeel/resources/magnifiying.png"))});
			          }
			          
			          } catch (UnsupportedFlavorException e1) {
			          e1.printStackTrace();
			        } catch (IOException e1) {
			          e1.printStackTrace();
			        }
			    }
				
			}
		});
		btnSmartPaste.setBounds(0, 0, 147, 35);
		panel.add(btnSmartPaste);
		
		panel_1 = new JPanel();
		panel_1.setBounds(148, 1, 109, 35);
		panel.add(panel_1);
		panel_1.setLayout(null);
		
		btnNewButton_1 = new JButton("");
		btnNewButton_1.setToolTipText("Add New Line");
		btnNewButton_1.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/parts/resources/5-content-new.png")));
		btnNewButton_1.setBounds(0, 0, 35, 35);
		panel_1.add(btnNewButton_1);
		
		btnRemove = new JButton("");
		btnRemove.setToolTipText("Remove");
		btnRemove.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/parts/resources/5-content-remove.png")));
		btnRemove.setBounds(35, 0, 35, 35);
		panel_1.add(btnRemove);
		
		JButton btnSelectAll = new JButton("");
		btnSelectAll.setToolTipText("Select All");
		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Writes true into column 0 of every row, so a following Remove clears the whole
				// table.
				int len = table.getRowCount();
				for(int x  = 0 ; x <= len-1; x++){
					model.setValueAt(true, x, 0);
				}
				
			}
		});
		btnSelectAll.setIcon(new ImageIcon(MultiInquire.class.getResource("/ph/lannovel/parts/resources/5-content-select-all.png")));
		btnSelectAll.setBounds(70, 0, 35, 35);
		panel_1.add(btnSelectAll);
		
		lblNewLabel = new JLabel("*ETA subject to change without prior notice.");
		lblNewLabel.setForeground(new Color(220, 20, 60));
		lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblNewLabel.setBounds(576, 597, 344, 14);
		getContentPane().add(lblNewLabel);
		
		
		
		
		
		
		btnRemove.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int len = table.getRowCount();
				List <Integer> list = new ArrayList<>();
				int y = 0;
				for(int x =0;x<=len-1;x++){
					// The cast holds because every row is added with a Boolean in column 0.
					if((Boolean) table.getValueAt(x, 0)){
						list.add(x);
						y++;
						
					}
				}
				
				// Remove from the bottom up so earlier indices stay valid
				for(int x = list.size()-1; x >= 0;x--){
					model.removeRow(list.get(x));
				}
				
			}
		});
		// Adds an empty, unchecked row. Its own ImageIcon instance keeps it distinct from other
		// rows when getValQuery searches for it.
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				model.addRow(new Object[]{false,"","",new ImageIcon(MNotification.class.getResource("/ph/lannovel/MLookAndFeel/resources/magnifiying.png"))} );
			}
		});
		
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction()
		{
			private static final long serialVersionUID = -1147500679689040030L;

			public void actionPerformed(ActionEvent e)
		    {
				closeBack();
		    }
		};
		
		
		// Registered on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape slides the frame out
		// even while a table cell has focus.
		getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);
		
		
		////// Code for animations
		SwingWorker<Void, Void> animateGo = new SwingWorker <Void,Void>(){

			@Override
			protected Void doInBackground() throws Exception {
				// invokeAndWait moves the MSlide work onto the event thread. When the constructor
				// itself runs there, the entrances start only after construction returns.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						MSlide slide= new MSlide(panel, (JComponent) getContentPane());
				
						slide.executeEntrance(0);
				
						MSlide slide1 = new MSlide(scrollPane, (JComponent) getContentPane());
				
						slide1.executeEntrance(250);
					}
				});
				
				Thread.sleep(200);
				return null;
			}

			@Override
			public void done() {

			}

		};animateGo.execute();
			// Resize handling must be attached after all components exist, because
			// componentResized reads their sizes.
			initListeners();
				MDraggable.setComponent(this);
		
				
	}

	/**
	 * Shows the progress bar, then looks up partNumber off the event thread. Only when the
	 * Variables.as check returns true are columns 4 to 9 filled; otherwise nothing is written and
	 * done() only hides the bar.
	 */
	protected void getValQuery(String partNumber, int buffQty ,int modelRow) {
		progressBar.setVisible(true);
		// The lookup writes to the row it was started for, found again by the row's data (each
		// row holds its own icon in column 3, so no two rows are equal): rows removed meanwhile
		// move the rows below them up.
		final Object rowData = model.getDataVector().get(modelRow);
		SwingWorker<Void,Void> queryGo = new SwingWorker<Void,Void>(){

	    	@Override
	    	protected Void doInBackground() throws Exception {
	    		
	    		if(Variables.as.validateKey(partNumber,15, "MVXBINT", "MITMASL01", "MMITNO")){
	    			HashMap <String,String> details = Variables.parts.getPartsDetails(partNumber);
	    			SwingUtilities.invokeAndWait(new Runnable() {
	    				@Override
	    				public void run() {
	    					int row = model.getDataVector().indexOf(rowData);
	    					// The row was removed while the lookup ran, so there is nowhere to
	    					// write the results.
	    					if (row < 0) return;
	 	   					table.setValueAt(details.get("Description"), row, 4);
	 	   					table.setValueAt(Utilities.formatNumberWithComma(details.get("SRP")), row, 5);
	 	   					table.setValueAt(details.get("ICC"), row, 6);
	 	   					boolean gotBackOrder = !details.get("BackOrder").equals("0");
	 	   					// Stock fields arrive as strings: exactly "0" shows NO and any other
	 	   					// value shows YES. For example, "12" on hand shows YES.
	 	   					table.setValueAt(details.get("OnHand").equals("0")?"NO":"YES", row, 7);
	 	   					System.out.println("Backorder " + gotBackOrder );
	 	   					
	 	   					table.setValueAt(details.get("UnderRec").equals("0")?"NO":"YES", row, 8);	   			
	    				}
	    			});
	 	   			
	 	   			// Quantity still needed beyond stock on hand. For QTY 5 and OnHand "3" this is
	 	   			// 2, so the ETA is computed for all 5 units. For QTY 2 and OnHand "3" it is
	 	   			// -1, and the ETA is computed for 1 unit.
	 	   			int toQueueQTY = buffQty - Integer.parseInt(details.get("OnHand"));
	 	   			if(toQueueQTY >0){
	 	   			String eta = new EtaCalculator(partNumber,buffQty).calculateEta();
	 	   			System.out.println(partNumber + " " + toQueueQTY +" ETA: "+ eta );
	 	   			SwingUtilities.invokeAndWait(new Runnable() {
	 	   				@Override
	 	   				public void run() {
	 	   					// Looked up again after the ETA call, because rows can be removed
	 	   					// during that call as well.
	 	   					int row = model.getDataVector().indexOf(rowData);
	 	   					if (row >= 0) table.setValueAt(eta, row, 9);
	 	   				}
	 	   			});
	 	   			}else{
	 	   				String eta = new EtaCalculator(partNumber,1).calculateEta();
	 	   				SwingUtilities.invokeAndWait(new Runnable() {
	 	   					@Override
	 	   					public void run() {
	 	   						int row = model.getDataVector().indexOf(rowData);
	 	   						if (row >= 0) table.setValueAt(eta, row, 9);
	 	   					}
	 	   				});
	 	   			}
	    		}
	   			
	   			
	   			
	   			
	    		
	    		return null;
	    	}
	    	
	    	// Runs on the event thread whether or not doInBackground threw. A lookup that threw is
	    	// shown, as the row stays unfilled.
	    	protected void done() {
	    		progressBar.setVisible(false);
	    		try {
	    			get();
	    		} catch (Exception e) {
	    			// get() wraps the background exception, so getCause() gives the original error
	    			// from the lookup.
	    			JOptionPane.showMessageDialog(getContentPane(), "Lookup of " + partNumber + " failed: " + e.getCause());
	    		}
	    	};
	    	};queryGo.execute();
		
	}
	private void initListeners() {

		this.addComponentListener(new ComponentAdapter() {
			
			public void componentResized(ComponentEvent e) {
				
				// Pins the parts mark to the bottom-right corner of the content pane, keeping its
				// own size.
				lblPartsMark.setBounds(getContentPane().getWidth() - lblPartsMark.getWidth(), getContentPane().getHeight() - lblPartsMark.getHeight(), lblPartsMark.getWidth(), lblPartsMark.getHeight());
				// At the initial 932 by 648, this sets the scroll pane to 832 by 448, replacing
				// the 870 by 489 set in the constructor.
				scrollPane.setSize(getWidth()-100, getHeight()-200);
				btnNewButton_1.setBounds(0,0,35,35);
				
				// Keeps the tool panel 20 px from the right edge and fixes its size at 389 by 35.
				panel.setBounds(getWidth()-panel.getWidth()-20,panel.getLocation().y,389, 35);
				
				
				// Stretches the divider and the progress bar to the frame width minus 50. The
				// divider's height becomes 1, not the 2 set in the constructor.
				panel_2.setBounds(panel_2.getLocation().x,panel_2.getLocation().y,getWidth()-50,1);
				progressBar.setBounds(progressBar.getLocation().x,progressBar.getLocation().y,getWidth()-50,19);
				
			}
		});
		table.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				System.out.println("Row " + table.getSelectedRow() + " " +table.getSelectedColumn());
				
			}
		});
		
	}

	void hidePanels(){
		
		
	}
	/**
	 * Slides the frame left by decrementor pixels per timer tick until its right edge passes x 0,
	 * then hides and disposes it. For example, from x 200 with width 932 it takes 114 ticks to
	 * reach x <= -932.
	 */
	public void closeBack(){
		if (slideTimer != null) slideTimer.stop();
		currentx=this.getLocation().x;
		slideOffset = this.getLocation().x + this.getSize().width;
		
		slideTimer = new Timer(1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				currentx -= decrementor;
				setBounds(currentx, getLocation().y, getSize().width, getSize().height);
				// The frame must be entirely off the left side of the desktop pane before it is
				// disposed.
				if(currentx <= 0 - getSize().width){
					slideTimer.stop();
					setVisible(false);
					dispose();
				}
				
			}});
		slideTimer.start();
		
		}
	/**
	 * Places the frame 32 px right of its resting spot and slides it back left, fast at first and
	 * then slower. slideOffset runs 0, 4, 8, 12, 16 (steps of 4), then 18, 20, 22 (steps of 2),
	 * then 23 to 32 (steps of 1), so 17 ticks in all.
	 */
	public void shows(){
		
		this.setBounds((MainWindow.desktopPane.getWidth() / 4) - (this.getWidth() / 4) + 32, MainWindow.desktopPane.getHeight() / 10, 932, 648);
		decrementor = 10;
		this.setVisible(true);
		slideOffset =0;
		if (slideTimer != null) slideTimer.stop();
		slideTimer = new Timer(1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(slideOffset <= 12){
					slideOffset+=4;
				}else if(slideOffset <=20){
					slideOffset+=2;
				}else{
					slideOffset++;
				}
				setBounds((MainWindow.desktopPane.getWidth() / 4) - (getWidth() / 4) + 32- slideOffset, MainWindow.desktopPane.getHeight() / 10, 932, 648);
				setSize(932, 648);
				// Stopping on an exact match works because the step sizes above always land on 32.
				if(slideOffset == 32){
					slideTimer.stop();
				}
				
			}});
		slideTimer.start();     
	}
	
	
	
	

	/**
	 * Slides this frame out and opens a PartsInquire frame on the shared desktop pane with its own
	 * slide-in. The button sits at the bottom-left corner.
	 */
	protected void inquireTypeIconActionPerformed(ActionEvent e) {
		 this.closeBack();
		 PartsInquire partsinq = new PartsInquire();
		 MainWindow.desktopPane.add(partsinq);
		 partsinq.shows();
	}



}
