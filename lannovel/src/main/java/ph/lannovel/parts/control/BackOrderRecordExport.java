/*
 * Exports a back-order table model to an .xls file that the user picks in a save dialog, using
 * JExcelApi. toExcel writes a bold header row and copies each model row below it. It then
 * autosizes the columns, writes and closes the workbook, and reports the outcome through
 * MNotification. On success the workbook is closed inside the try and the method returns. A caught
 * write or I/O failure instead falls through to a second close attempt and a failure notice.
 */
package ph.lannovel.parts.control;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import jxl.CellView;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ph.lannovel.lang.MNotification;

public class BackOrderRecordExport {
	
	/**
	 * Expects the eight-column layout built by BackOrderRecordControl. Model column n goes to
	 * sheet column n+1, and column 0 holds customerNumber on every row. Returns false when the
	 * save dialog is not approved or the file cannot be written.
	 */
	public boolean toExcel(String customerNumber, DefaultTableModel orderline) {
		JFileChooser saveFile = new JFileChooser();
		saveFile.setFileFilter(new FileNameExtensionFilter("Excel files (*.xls)",
				"xls"));
		// The dialog suggests a name built from the customer number; customer C01 gives "Back
		// Order Status C01.xls".
		saveFile.setSelectedFile(new File("Back Order Status " + customerNumber + ".xls"));
		
		// Cancelling or closing the dialog skips all file work and shows no notification.
		if (saveFile.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			WritableWorkbook workbook = null;
			try {
				
				workbook = Workbook.createWorkbook(new File(saveFile.getSelectedFile()
								.getAbsolutePath()));
				// Index 0 puts this sheet first in the new workbook.
				WritableSheet sheet = workbook.createSheet(customerNumber +" Back Order Status", 0);
				
				// The final true sets italic, so headers are Arial 10 bold italic.
				WritableFont arialFontBold = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, true);
				WritableCellFormat cFormat = new WritableCellFormat(arialFontBold);
				
				// Header text is fixed here rather than read from the model, so the sheet says
				// Quantity and Extended DNP where the model says BOQTY and Extn DNP.
				Label label = new Label(0, 0, "Customer", cFormat);
				sheet.addCell(label);
				
				label = new Label(1, 0, "Order #", cFormat);
				sheet.addCell(label);
				label = new Label(2, 0, "Acme Order #", cFormat);
				sheet.addCell(label);
				label = new Label(3, 0, "Entry Date", cFormat);
				sheet.addCell(label);
				label = new Label(4, 0, "Part Number", cFormat);
				sheet.addCell(label);
				label = new Label(5, 0, "Description", cFormat);
				sheet.addCell(label);
				label = new Label(6, 0, "Quantity", cFormat);
				sheet.addCell(label);
				label = new Label(7, 0, "ETA", cFormat);
				sheet.addCell(label);
				label = new Label(8, 0, "Extended DNP", cFormat);
				sheet.addCell(label);
				
				for (int x = 0; x < orderline.getRowCount(); x++) {
					
					// Data starts at sheet row 2 (x + 2), which leaves row 1 empty between the
					// header and the first order line.
					label = new Label(0, x + 2, customerNumber);
					sheet.addCell(label);
					
					// toString() is called on every cell, so the model must hold no null values.
					label = new Label(1, x + 2, orderline.getValueAt(x, 0).toString());
					sheet.addCell(label);
					label = new Label(2, x + 2, orderline.getValueAt(x, 1).toString());
					sheet.addCell(label);
					label = new Label(3, x + 2, orderline.getValueAt(x, 2).toString());
					sheet.addCell(label);
					label = new Label(4, x + 2, orderline.getValueAt(x, 3).toString());
					sheet.addCell(label);
					label = new Label(5, x + 2, orderline.getValueAt(x, 4).toString());
					sheet.addCell(label);
					label = new Label(6, x + 2, orderline.getValueAt(x, 5).toString());
					sheet.addCell(label);
					label = new Label(7, x + 2, orderline.getValueAt(x, 6).toString());
					sheet.addCell(label);
					label = new Label(8, x + 2, orderline.getValueAt(x, 7).toString());
					sheet.addCell(label);
				}
				
				// Autosize is switched on for sheet columns 0 through 10, which includes all nine
				// columns written above.
				for(int x = 0;x <= 10;x++){
					CellView cell=sheet.getColumnView(x);
					cell=sheet.getColumnView(x);
					cell.setAutosize(true);
					sheet.setColumnView(x,cell);
				}

				// write() sends the cell data to the chosen file, and close() then finishes and
				// releases it; the success notice follows only after both return.
				workbook.write();
				workbook.close();
				MNotification.show("Download Succeed!");
				return true;
				} catch (IOException e) {
					e.printStackTrace();
				} catch (RowsExceededException e) {
					e.printStackTrace();
				} catch (WriteException e) {
					e.printStackTrace();
				}
				// Only a failure gets here: close() releases the file the workbook holds.
				if (workbook != null) {
					try {
						workbook.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				MNotification.show("Download Failed!");
				return false;
			}else{
				return false;
			}
	}
}
