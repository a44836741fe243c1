package ph.lannovel.lang;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a cell as a text field holding the value's text; an empty cell (null) shows an empty
 * field.
 */
public class MTextFieldCell implements TableCellRenderer {
	private final JTextField field = new JTextField();

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		field.setText(value == null ? "" : value.toString());
		field.setFont(table.getFont());
		field.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		field.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return field;
	}

}
