package ph.lannovel.Swings;

import javax.swing.JTable;

public class iTable extends JTable {

	public void setColumnHorizontalAlignment(int column, int alignment) {}

	public void setPreferredColumnWidth(int[] widths) {}

}
