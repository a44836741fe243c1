package ph.lannovel.Swings;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * JTable that keeps the model it is given and adds two column helpers. A column alignment stays
 * in force when a later setModel rebuilds the columns.
 */
public class iTable extends JTable {
	private static final long serialVersionUID = 1L;
	// Still null while JTable's constructor builds the first columns.
	private Map<Integer, Integer> alignments = new HashMap<>();

	public void setColumnHorizontalAlignment(int column, int alignment) {
		alignments.put(column, alignment);
		alignColumn(column, alignment);
	}

	/** Widths in column order; a column past the end of the array keeps its width. */
	public void setPreferredColumnWidth(int[] widths) {
		for (int i = 0; i < widths.length && i < getColumnModel().getColumnCount(); i++) {
			getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
		}
	}

	@Override
	public void createDefaultColumnsFromModel() {
		super.createDefaultColumnsFromModel();
		if (alignments != null) {
			alignments.forEach(this::alignColumn);
		}
	}

	private void alignColumn(int column, int alignment) {
		if (column < getColumnModel().getColumnCount()) {
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(alignment);
			getColumnModel().getColumn(column).setCellRenderer(renderer);
		}
	}

}
