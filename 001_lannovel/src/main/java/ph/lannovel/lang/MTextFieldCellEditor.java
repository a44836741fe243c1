package ph.lannovel.lang;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class MTextFieldCellEditor extends DefaultCellEditor {

	public MTextFieldCellEditor() { super(new JTextField()); }

}
