/*
 * Checks, on the event dispatch thread, that a button column on column 1 of a three-row table
 * hands its action an event whose source is the table and whose command is the row index. It
 * checks this both when the cell editor's button is clicked and when the Alt mnemonic is pressed
 * on a selected row.
 */
package ph.lannovel.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class MButtonCollumnCellTest {

	@Test
	void buttonAndMnemonicFireTheActionWithTheirRow() throws Exception {
		// invokeAndWait wraps any assertion failure thrown here in an InvocationTargetException,
		// which the throws clause lets fail the test.
		SwingUtilities.invokeAndWait(() -> {
			JTable table = new JTable(new DefaultTableModel(new Object[][] {{"A", "go"}, {"B", "go"}, {"C", "go"}}, new Object[] {"Part", ""}));
			List<ActionEvent> fired = new ArrayList<>();
			MButtonCollumnCell buttons = new MButtonCollumnCell(table, new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					fired.add(e);
				}
			}, 1);

			table.editCellAt(2, 1);
			((JButton) table.getEditorComponent()).doClick();
			assertSame(table, fired.get(0).getSource());
			// The command carries the edited row as text, so editing row 2 yields "2".
			assertEquals("2", fired.get(0).getActionCommand());
			// The click must end editing and leave the cell's value "go" as it was.
			assertFalse(table.isEditing());
			assertEquals("go", table.getValueAt(2, 1));

			buttons.setMnemonic(KeyEvent.VK_D);
			table.setRowSelectionInterval(1, 1);
			// The lookup follows Swing's own dispatch: the Alt+D stroke in the ancestor input map
			// names a key whose action in the action map acts on the selected row, 1.
			Object key = table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.ALT_DOWN_MASK));
			table.getActionMap().get(key).actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null));
			assertEquals("1", fired.get(1).getActionCommand());
		});
	}

}
