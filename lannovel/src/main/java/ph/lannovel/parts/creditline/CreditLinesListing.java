/*
 * Shows customer credit lines in a table inside an internal frame, and slides the frame in and
 * out. The constructor places its components at fixed pixel bounds and binds both Escape and the
 * back button to closeBack. It ends by clicking Refresh, so a load starts as soon as the frame is
 * built. A refresh runs hidePanels to swap the table for a status message, then a SwingWorker
 * fetches the rows from Variables.mpCreditLine, builds a new table model off the event thread and
 * installs it on the event thread. shows and closeBack share slideTimer and slideOffset.
 */
package ph.lannovel.parts.creditline;

import java.awt.Color;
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
import java.util.List;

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
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ph.lannovel.MLookAndFeel.lang.MColor;
import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.Swings.iTable;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MDraggable;
import ph.lannovel.lang.MSlide;
import ph.lannovel.parts.MainWindow;
import ph.lannovel.parts.pojo.MPCreditLines;
import ph.lannovel.util.Utilities;

public class CreditLinesListing extends JInternalFrame
{
	private String alternatePartNumber;
	private static final long serialVersionUID = -5548180226890759189L;
	private JButton btnSearch, btnClose;
	JLabel sidePaneLogo;
	JPanel panelPartNo;
	SwingWorker<Void, Void> goInquire;
	private JProgressBar progressBar;
	private JLabel lblPartsMark;
	DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
	MSlide slide, slide2, slide3;
	JLabel lblCreditLine;
	/**
	 * The one animation timer for both shows and closeBack; each of them replaces it, and
	 * closeBack stops the old one first.
	 */
	Timer slideTimer;
	/**
	 * slideOffset counts pixels moved by the current slide, currentx tracks the x position during
	 * the left exit, and decrementor is the step per tick of that exit, set back to 10 by shows.
	 */
	int slideOffset, currentx, decrementor = 10;
	/**
	 * Launch the application.
	 */
	public static void main(String[] args)
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					CreditLinesListing frame = new CreditLinesListing();
					frame.setVisible(true);

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public CreditLinesListing()
	{
		setBackground(Color.WHITE);
		getContentPane().setBackground(Color.WHITE);
		setDoubleBuffered(true);

		setMaximumSize(new Dimension(932, 630));
		setMinimumSize(new Dimension(932, 630));
		// The size must be set before the next line, because its centering reads getWidth(), which
		// is only 932 after this call.
		setSize(932, 630);
		// Centers horizontally on MainWindow.desktopPane and sits a tenth of its height from the
		// top, so the desktop pane must already exist and be laid out when this frame is built.
		setBounds(MainWindow.desktopPane.getWidth() / 2 - getWidth() / 2, MainWindow.desktopPane.getHeight() / 10, 932, 630);
		setResizable(true);
		// With no layout manager, every component below keeps the exact bounds it is given, and
		// nothing moves on resize except what initListeners moves.
		getContentPane().setLayout(null);

		lblPartsMark = new JLabel("");
		lblPartsMark.setVisible(false);
		lblPartsMark.setIcon(new ImageIcon(CreditLinesListing.class.getResource("/ph/lannovel/parts/resources/PartsMarkVSmall.PNG")));
		lblPartsMark.setHorizontalTextPosition(SwingConstants.CENTER);
		lblPartsMark.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPartsMark.setBounds(0, 369, 39, 229);
		getContentPane().add(lblPartsMark);

		lblCreditLine = new JLabel("Credit Lines");
		lblCreditLine.setBounds(95, 11, 464, 54);
		lblCreditLine.setFont(MFont.robotoLight(28));
		getContentPane().add(lblCreditLine);

		btnClose = new JButton("");
		btnClose.setMnemonic(KeyEvent.VK_Q);
		btnClose.setContentAreaFilled(false);
		btnClose.setBorderPainted(false);
		btnClose.setRequestFocusEnabled(false);
		btnClose.setFocusable(false);
		btnClose.setIcon(new ImageIcon(CreditLinesListing.class.getResource("/ph/lannovel/resources/MMPCBack.png")));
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
		// Stays hidden until a fetch starts, and shows an indeterminate bar because the fetch
		// reports no progress.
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

		btnSearch = new JButton("Refresh");
		btnSearch.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnSearchActionPerformed(e);
			}
		});
		btnSearch.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnSearch.setHorizontalAlignment(SwingConstants.LEFT);
		btnSearch.setIcon(new ImageIcon(CreditLinesListing.class.getResource("/ph/lannovel/resources/icons/white nocircle/refresh.png")));
		btnSearch.setBounds(346, 6, 157, 33);
		panelPartNo.add(btnSearch);

		txtCustomerNumber = new JTextField();
		txtCustomerNumber.setHorizontalAlignment(SwingConstants.CENTER);
		txtCustomerNumber.setColumns(10);
		txtCustomerNumber.setBounds(83, 6, 251, 32);
		panelPartNo.add(txtCustomerNumber);
		txtCustomerNumber.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusGained(FocusEvent e)
			{
				txtCustomerNumber.selectAll();
			}
		});

		txtCustomerNumber.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					btnSearch.doClick();
				}
			}
		});
		txtCustomerNumber.setColumns(10);
		Utilities.toUpper(txtCustomerNumber);
		
		sidePaneLogo = new JLabel("");
		sidePaneLogo.setVisible(false);
		sidePaneLogo.setBounds(0, -202, 50, 800);
		getContentPane().add(sidePaneLogo);
		sidePaneLogo.setIcon(new ImageIcon(CreditLinesListing.class.getResource("/ph/lannovel/parts/resources/SideBGBlue.png")));
		
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction()
		{
			private static final long serialVersionUID = -1147500679689040030L;

			public void actionPerformed(ActionEvent e)
			{
				closeBack();
			}
		};
		// WHEN_IN_FOCUSED_WINDOW makes Escape close the frame from whichever child holds focus.
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
		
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
		
		scrollPane = new JScrollPane();
		scrollPane.setBounds(50, 93, 862, 491);
		getContentPane().add(scrollPane);
		
		resultTable = new iTable();
		scrollPane.setViewportView(resultTable);
		// Four empty placeholder rows under the same seven headers that each load's model uses;
		// the first completed load replaces this model.
		resultTable.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null},
			},
			new String[] {
				"Customer #", "Payer", "Credit Limit", "Outstanding Invoice", "Balance", "Status", "PO Inv"
			}
		));
		resultTable.setColumnHorizontalAlignment(0, SwingConstants.CENTER);
		resultTable.setSelectionForeground(Color.WHITE);
		resultTable.setGridColor(Color.LIGHT_GRAY);
		resultTable.setShowGrid(false);
		resultTable.setShowHorizontalLines(true);
		resultTable.setFont(MFont.robotoLight(18));
		resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		resultTable.setRowHeight(40);
		resultTable.setSelectionBackground(new Color(100, 149, 237));
		
		
		// The header is drawn with the plain centerRenderer instead of the look-and-feel's header
		// renderer.
		resultTable.getTableHeader().setDefaultRenderer(centerRenderer);
		
		initListeners();
		
		// The customer number field is built and wired, but stays hidden, and the refresh never
		// reads its text.
		txtCustomerNumber.setVisible(false);

		
		// Starts the first load from the constructor, so hidePanels and the worker run before the
		// caller has shown the frame.
		btnSearch.doClick();
		
	}

	private void initListeners()
	{
		addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent e)
			{
				// Keeps the mark and the 800px side image pinned to the bottom of the content
				// pane; with a content height of 598 the image sits at y = -202, its starting
				// position.
				lblPartsMark.setBounds(0, getContentPane().getHeight() - lblPartsMark.getHeight(), lblPartsMark.getWidth(), lblPartsMark.getHeight());
				sidePaneLogo.setBounds(0, getContentPane().getHeight() - 800, 50, 800);
			}
		});
		
		MDraggable.setComponent(this);
	}

	void hidePanels()
	{
		// Refresh stays disabled while a fetch runs, so only one worker runs at a time; both the
		// success and the failure path enable it again.
		btnSearch.setEnabled(false);
		scrollPane.setVisible(false);	
		statePane("Fetching the Credit Line Info", "This may take a while depending on our server's traffics");
	}
	

	public void closeBack()
	{
		// Stops a slide that may still be running, such as the easing from shows, so two timers
		// never move the frame at once.
		if (slideTimer != null) slideTimer.stop();
		currentx = getLocation().x;
		slideOffset = getLocation().x + getSize().width;
		// goBack picks the exit: true slides right off the desktop's right edge, false slides left
		// off its left edge.
		if (goBack)
		{
			System.out.println("Out");
			slideOffset = 0;
			slideTimer = new Timer(1, new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					slideOffset += 20;
					// The new x is the desktop width minus the current width plus the offset.
					// After the first tick the width is 600, so the frame moves right 20px per
					// tick. At offset 600, reached after 30 ticks, its left edge is at the
					// desktop's right edge and it is disposed.
					setBounds(MainWindow.desktopPane.getWidth() - getWidth() + slideOffset, getLocation().y, 600, 630);
					if (slideOffset == 600)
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
			slideTimer = new Timer(1, new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// Moves left by decrementor (10) per tick. The loop ends once the frame is a
					// full width past the left edge.
					currentx -= decrementor;
					setBounds(currentx, getLocation().y, getSize().width, getSize().height);
					// For example, starting at x = 184 with width 932, tick 111 gives -926 and
					// tick 112 gives -936, so the frame is disposed on tick 112.
					if (currentx <= 0 - getSize().width)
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
	
	public void shows()
	{
		// Starts 32px right of the centered position with height 540; the timer below moves it to
		// the center and sets the height to 630. With a 1300px desktop and width 932, x goes from
		// 216 to 184.
		setBounds(MainWindow.desktopPane.getWidth() / 2 - getWidth() / 2 + 32, MainWindow.desktopPane.getHeight() / 10, 932, 540);
		decrementor = 10;
		setVisible(true);
		slideOffset = 0;
		// Slides the frame 32px to the left, easing out as it approaches the end
		slideTimer = new Timer(1, new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Easing: slideOffset goes 4, 8, 12, 16, then 18, 20, 22, then 23 up to 32. The last
				// steps are 1, so the equality check at 32 is always hit.
				if (slideOffset <= 12)
				{
					slideOffset += 4;
				}

				else
				{
					if (slideOffset <= 20)
					{
						slideOffset += 2;
					}
					else
					{
						slideOffset++;
					}
				}

				setBounds(MainWindow.desktopPane.getWidth() / 2 - getWidth() / 2 + 32 - slideOffset, MainWindow.desktopPane.getHeight() / 10, 932, 630);

				if (slideOffset == 32)
				{
					slideTimer.stop();
				}

			}
		});
		slideTimer.start();

	}
	private JPanel statePanel;
	private JLabel wHeadText;
	private JLabel wSubHeadText;
	private JTextField txtCustomerNumber;
	private JTable table;
	private JScrollPane scrollPane;
	private iTable resultTable;
	private JPanel topLine;
	private JPanel bottomLine;
	/**
	 * Selects the exit direction in closeBack; the shown code only reads it.
	 */
	boolean goBack;
	
	/**
	 * Puts a heading and subheading on the state panel. Each call hides the labels again and gives
	 * them fresh MSlide entrances, with 400 for the subheading against 100 for the heading. A
	 * second call, such as the failure message after the fetching message, replays the same
	 * sequence with new text.
	 */
	public void statePane(String header, String subHeader)
	{
		statePanel.setVisible(false);
		wHeadText.setVisible(false);
		wSubHeadText.setVisible(false);
		statePanel.setVisible(true);
		wHeadText.setText(header);
		wSubHeadText.setText(subHeader);
		final MSlide s1 = new MSlide(wHeadText, null);
		final MSlide s2 = new MSlide(wSubHeadText, null);
		s1.executeEntrance(100, 56);
		s2.executeEntrance(400, 56);
	}
	
	protected void btnSearchActionPerformed(ActionEvent e)
	{

		hidePanels();

		
		progressBar.setVisible(true);
		new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				System.out.println("Prepairing te");
				// The model is built here and not yet attached to any table, so adding rows to it
				// off the event thread touches nothing on screen.
				DefaultTableModel tempdtm = new DefaultTableModel(new Object [][] {},
					new String[] {"Customer #", "Payer", "Credit Limit", "Outstanding Invoice", "Balance", "Status", "PO Inv"});
				System.out.println("Calling");
				List<MPCreditLines> creditlist;
				try {
					creditlist = Variables.mpCreditLine.getCreditLinesListing();
				} catch (Exception ex) {
					ex.printStackTrace();
					// A failed fetch says so and gives Refresh back, as the end of a load does.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							statePane("Credit Lines cannot be shown", "Press Refresh to Try Again");
							btnSearch.setEnabled(true);
							progressBar.setVisible(false);
							txtCustomerNumber.selectAll();
						}
					});
					return null;
				}
				
				System.out.println("C size: " + creditlist.size());
				
				// An empty list gives a model with headers only; the state panel is still hidden
				// and the empty table is shown, with no separate message.
				for(int x=0;x<creditlist.size();x++)
				{
					// The first column, titled Customer #, takes getName(). The three amounts pass
					// through Utilities.formatNumberWithComma, so every cell holds a String and
					// the amounts sort as text.
					tempdtm.addRow(new String[] { creditlist.get(x).getName(), creditlist.get(x).getPayer(), Utilities.formatNumberWithComma(creditlist.get(x).getCreditlimit()), Utilities.formatNumberWithComma(creditlist.get(x).getOutsinvo()),  Utilities.formatNumberWithComma(creditlist.get(x).getBalance()), creditlist.get(x).getStatus(), creditlist.get(x).getPoinvoice() });	
				}
				// invokeAndWait holds the worker until the event thread has installed the model
				// and reset the controls, so doInBackground returns only after the table is
				// updated.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						resultTable.setModel(tempdtm);
						
						statePanel.setVisible(false);
						btnSearch.setEnabled(true);
						progressBar.setVisible(false);
						txtCustomerNumber.selectAll();
						// hidePanels hid scrollPane, and no other line here makes it visible
						// again. It returns only through this MSlide entrance, so after a failed
						// fetch the table stays hidden.
						new MSlide(scrollPane, null).executeEntrance(100);
					}
				});
				return null;
			}
		}.execute();
		
	}
}
