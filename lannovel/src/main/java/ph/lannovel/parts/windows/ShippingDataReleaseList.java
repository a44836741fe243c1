/*
 * Shows a shipping data window that works like the invoice-range export but filters by a pair of
 * date pickers, which fetchData sends to getShippingDatasViaReleaseDate. Clicking Fetch disables
 * the button and hides the result panels. A SwingWorker then runs the query with the user name and
 * both dates, stores the rows in pojo and, on the event thread, either reports that nothing was
 * found or installs the table model and shows the preview and save panels. downloadData writes
 * pojo to a CSV file, so it relies on a prior fetch; its save button lives in a panel that is
 * hidden until a fetch returns rows.
 */
package ph.lannovel.parts.windows;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.swingx.JXDatePicker;
import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanWriter;
import org.supercsv.io.ICsvBeanWriter;
import org.supercsv.prefs.CsvPreference;

import ph.lannovel.MLookAndFeel.lang.MFont;
import ph.lannovel.global.Variables;
import ph.lannovel.lang.MPojoTableModel;
import ph.lannovel.parts.MShippingData;
import ph.lannovel.parts.pojo.MPShippingData;
import ph.lannovel.swing.MInternalFrame;
import ph.lannovel.swing.MPanel;
import ph.lannovel.util.Utilities;

public class ShippingDataReleaseList extends MInternalFrame {

	private JTable table;
	private JXDatePicker startDate;
	private JXDatePicker endDate;
	/**
	 * Result table panel, kept hidden until a fetch brings back rows.
	 */
	MPanel panel;
	MPanel panel_2;
	/**
	 * Contains the save button, which stays out of reach until this panel is revealed after a
	 * non-empty fetch.
	 */
	MPanel panel_3;
	/**
	 * Fetch button; disabled while the worker queries and re-enabled once the worker reports an
	 * empty or a filled result.
	 */
	JButton btnNewButton;
					
	/**
	 * Latest query result, written on the worker thread and read on the event thread by
	 * downloadData. An empty list also replaces the previous rows, so a save then produces only
	 * the header.
	 */
	List<MPShippingData> pojo;
	private JTextField txtUserName;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					ShippingDataReleaseList frame = new ShippingDataReleaseList();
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
	public ShippingDataReleaseList() {
		setBounds(100, 100, 900, 491);
		setTitle("Shipping Data");
		
		panel = new MPanel();
		panel.setVisible(false);
		panel.setBounds(52, 139, 822, 312);
		getContentPane().add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane = new JScrollPane();
		panel.add(scrollPane, BorderLayout.CENTER);
		
		table = new JTable();
		table.setRowHeight(25);
		table.setSelectionBackground(new Color(100,149,237));
		scrollPane.setViewportView(table);
		
		MPanel panel_1 = new MPanel();
		panel_1.setVisible(false);
		panel_1.setBounds(325, 22, 549, 43);
		getContentPane().add(panel_1);
		// Five component columns between gap columns: the user name at 2, the start picker at 4,
		// "To" at 6, the end picker at 8 and Fetch at 10, all on row 2.
		panel_1.setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,}));
		
		txtUserName = new JTextField();
		panel_1.add(txtUserName, "2, 2, fill, default");
		txtUserName.setColumns(10);
		txtUserName.setHorizontalAlignment(SwingConstants.CENTER);
		Utilities.toUpper(txtUserName);
		
		startDate = new JXDatePicker();
		startDate.getEditor().setForeground(Color.BLACK);
		startDate.setForeground(Color.WHITE);
		// Making the editor read-only means a date can only be chosen through the picker popup, so
		// the text always parses. PERSIST keeps the shown text when focus leaves.
		startDate.getEditor().setEditable(false);
		startDate.getEditor().setFocusLostBehavior(JFormattedTextField.PERSIST);
		// Both pickers start at the current date, so an untouched form sends the same eight-digit
		// value for both bounds and asks for a single day.
		startDate.setDate(Calendar.getInstance().getTime());

		panel_1.add(startDate, "4, 2, fill, default");
		
		JLabel lblTo = new JLabel("To");
		panel_1.add(lblTo, "6, 2, right, default");
		
		endDate = new JXDatePicker();
		endDate.getEditor().setEditable(false);
		endDate.getEditor().setFocusLostBehavior(JFormattedTextField.PERSIST);
		endDate.setDate(Calendar.getInstance().getTime());
		panel_1.add(endDate, "8, 2, fill, default");
		
		btnNewButton = new JButton("Fetch");
		btnNewButton.setFocusable(false);
		btnNewButton.setRequestFocusEnabled(false);
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				fetchData();
			}
		});
		panel_1.add(btnNewButton, "10, 2, center, top");
		
		panel_2 = new MPanel();
		panel_2.setBounds(565, 85, 309, 54);
		panel_2.setVisible(false);
		getContentPane().add(panel_2);
		panel_2.setLayout(new BoxLayout(panel_2, BoxLayout.X_AXIS));
		
		JLabel lblNewLabel = new JLabel("Export Preview");
		lblNewLabel.setFont(MFont.robotoThin(48));
		panel_2.add(lblNewLabel);
		
		panel_3 = new MPanel();
		panel_3.setVisible(false);
		panel_3.setBounds(-12, 408, 54, 43);
		getContentPane().add(panel_3);
		panel_3.setLayout(new BorderLayout(0, 0));
		
		JButton btnNewButton_1 = new JButton("");
		panel_3.add(btnNewButton_1, BorderLayout.CENTER);
		btnNewButton_1.setIcon(new ImageIcon(ShippingDataReleaseList.class.getResource("/ph/lannovel/resources/icons/white nocircle/save.png")));
		
		// IOExceptions from showing the chooser or writing the file end up in a dialog with their
		// message; other exceptions are not caught here.
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try {
					downloadData();
				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(getContentPane(), "Download Failed!\n" + e.getMessage());
				}
			}
		});
		
		// At startup only the action pane animates in; the title, table and save panels stay
		// hidden.
		panel_1.animateIn(500);
		startDate.requestFocus();
		statePane("Download Shipping Data", "Enter the Invoice Date range on the action pane.");
		
		// only admins may fetch data on behalf of another user
		txtUserName.setVisible(Variables.isAdmin);
		if(Variables.isAdmin){
			// The placeholder is pre-selected so typing overwrites it, and fetchData falls back to
			// the logged-in user if it is left in place.
			txtUserName.setText("username");
			txtUserName.selectAll();
		} 
	}
	
	/**
	 * Thirteen Optional processors, one per header name in downloadData; each passes a value
	 * through and writes a null property as an empty cell. Adding a column to the header means
	 * adding a processor here.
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
				new Optional(), 
		};
	}

	/**
	 * Prompts for a save location, proposing ShippingDataDownload.csv, and writes a header plus
	 * one line per bean in pojo. Nothing is written if the dialog is not approved.
	 */
	protected void downloadData() throws IOException {

		JFileChooser saveFile = new JFileChooser();
		saveFile.setFileFilter(new FileNameExtensionFilter("Comma Delimited Files (*.csv)", "csv"));
		saveFile.setSelectedFile(new File("ShippingDataDownload.csv"));
		int returnValue = saveFile.showSaveDialog(null);

		if(returnValue == JFileChooser.APPROVE_OPTION){
			
			ICsvBeanWriter beanWriter = null;
			try {

				// The FileWriter truncates any existing file at the chosen path; the name is used
				// as typed, so ".csv" is only present if the user keeps or adds it.
				beanWriter = new CsvBeanWriter(new FileWriter(saveFile.getSelectedFile().getAbsolutePath()), CsvPreference.STANDARD_PREFERENCE);

				// Header entries are also the bean property names CsvBeanWriter reads by getter,
				// so "releaseDate" becomes getReleaseDate on MPShippingData.
				String[] header = {
						"customerNumber",
						"invoiceNumber",
						"invoiceDate",
						"allocationNumber",
						"customerPo",
						"partNumber",
						"description",
						"quantity",
						"salesPrice",
						"discount",
						"lineAmount",
						"salesVat",
						"releaseDate"
				};
				
				final CellProcessor[] processors = getProcessors();
				beanWriter.writeHeader(header);
				
				for (MPShippingData customer : pojo) 
					beanWriter.write(customer, header, processors);

			}
			finally {
				// Closing in finally flushes and releases the file even if a row fails, and the
				// failure still propagates to the action listener.
				if (beanWriter != null) 
					beanWriter.close();
			}
		}
	}
	
	/**
	 * Disables Fetch and hides the result panels before starting the worker, so stale rows are not
	 * shown beside a query that is still running.
	 */
	protected void fetchData(){
		
		btnNewButton.setEnabled(false);
		panel_2.animateOut(200);
		panel.animateOut(0);
		panel_3.animateOut(200);
		setLoading(true);
		statePane("Downloading Shipping Data", "This will take a while, please wait.");
		
		new SwingWorker<Void, Void>(){		
			@Override
			protected Void doInBackground() throws Exception {
				MShippingData data = new MShippingData();
				// The connection is obtained on the worker thread, so the query never blocks the
				// event thread.
				data.setConnection(Variables.as.getConnection());
				MPojoTableModel<MPShippingData> model = new MPojoTableModel<MPShippingData>(MPShippingData.class);
				// A blank user field, or one still holding the placeholder (upper-cased to "USERNAME"
				// by the field), falls back to the logged-in user; for non-admins the field is
				// hidden and empty. Both dates are sent as eight-digit strings of year, month and
				// day with no separators, so getDate must return a date for each picker.
				pojo = data.getShippingDatasViaReleaseDate(txtUserName.getText().trim().isEmpty() || txtUserName.getText().trim().equalsIgnoreCase("username") ? Variables.gUserName : txtUserName.getText().trim(), 
						new SimpleDateFormat("yyyyMMdd").format(startDate.getDate()), 
						new SimpleDateFormat("yyyyMMdd").format(endDate.getDate()));
			
				// With no rows the status pane says so, loading ends and Fetch is re-enabled,
				// while the result panels stay hidden from the earlier step.
				if(pojo.isEmpty()){
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							statePane("No Data found!", "Check the Invoice Date range and try again.");
							setLoading(false);
							btnNewButton.setEnabled(true);
						}
					});
					return null;
				}
				
				// The preview shows these nine properties in this order. The CSV uses the
				// thirteen-name header in downloadData instead, so reordering here does not affect
				// the saved file.
				model.setData(pojo);
				model.setColumnOrder(new String[]{ 
					"invoiceDate",
					"invoiceNumber",
					"partNumber",
					"quantity",
					"salesPrice",
					"discount",
					"lineAmount",
					"salesVat",
					"releaseDate"
				});
				
				// Swing components are only touched inside this runnable on the event thread.
				// invokeAndWait holds the worker until the model is set and the title, table and
				// save panels are brought in, in that order.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						table.setModel(model);
						table.getTableHeader().setDefaultRenderer(centerRenderer);

						hideStatePane();
						panel_2.animateIn(0);
						panel.animateIn(200);
						panel_3.animateIn(400);
						setLoading(false);
						btnNewButton.setEnabled(true);
					}
				});
				return null;
			}
		}.execute();
		
	}
}
