package ph.lannovel.lang;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Edits a cell in a text field, starting on a single click. The value handed back to the model
 * is the field's text, so an emptied cell holds "".
 */
public class MTextFieldCellEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;

	public MTextFieldCellEditor() {
		super(new JTextField());
		setClickCountToStart(1);
	}

}
