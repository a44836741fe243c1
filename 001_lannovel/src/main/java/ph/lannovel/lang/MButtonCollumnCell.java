package ph.lannovel.lang;

import javax.swing.Action;
import javax.swing.JTable;

public class MButtonCollumnCell {

	public MButtonCollumnCell(JTable table, Action action, int column) {}

	public void setMnemonic(int mnemonic) {}

}
