package ph.lannovel.lang;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Turns one table column into buttons showing the cell's icon (or text). Clicking a row's button
 * runs the action with the table as source and the model row index, as text, as action command.
 */
public class MButtonCollumnCell extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
	private static final long serialVersionUID = 1L;
	private final JTable table;
	private final Action action;
	private final JButton renderButton = new JButton();
	private final JButton editButton = new JButton();
	private Object editorValue;

	public MButtonCollumnCell(JTable table, Action action, int column) {
		this.table = table;
		this.action = action;
		editButton.setFocusPainted(false);
		editButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = table.convertRowIndexToModel(table.getEditingRow());
				// Ends the edit first, so the cell keeps its icon and the action sees a table
				// that is no longer editing.
				fireEditingStopped();
				fire(row);
			}
		});
		TableColumn tableColumn = table.getColumnModel().getColumn(column);
		tableColumn.setCellRenderer(this);
		tableColumn.setCellEditor(this);
	}

	/** Alt + the key runs the action for the selected row while the table or its editor has focus. */
	public void setMnemonic(int mnemonic) {
		String name = "MButtonCollumnCell" + mnemonic;
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(mnemonic, InputEvent.ALT_DOWN_MASK), name);
		table.getActionMap().put(name, new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				if (row < 0) {
					return;
				}
				// A part # or quantity still being typed is committed before the lookup reads it.
				if (table.isEditing()) {
					table.getCellEditor().stopCellEditing();
				}
				fire(table.convertRowIndexToModel(row));
			}
		});
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		return show(renderButton, value);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		editorValue = value;
		return show(editButton, value);
	}

	public Object getCellEditorValue() {
		return editorValue;
	}

	private JButton show(JButton button, Object value) {
		if (value instanceof Icon) {
			button.setIcon((Icon) value);
			button.setText("");
		} else {
			button.setIcon(null);
			button.setText(value == null ? "" : value.toString());
		}
		return button;
	}

	private void fire(int row) {
		action.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, String.valueOf(row)));
	}

}
