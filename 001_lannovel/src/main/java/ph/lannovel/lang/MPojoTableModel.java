package ph.lannovel.lang;

import java.util.List;
import javax.swing.table.AbstractTableModel;

public class MPojoTableModel<T> extends AbstractTableModel {

	public MPojoTableModel(Class<T> type) {}

	public void setData(List<T> rows) {}

	public void setColumnOrder(String[] propertyNames) {}

	public int getRowCount() {
		throw new UnsupportedOperationException("skeleton");
	}

	public int getColumnCount() {
		throw new UnsupportedOperationException("skeleton");
	}

	public Object getValueAt(int row, int column) {
		throw new UnsupportedOperationException("skeleton");
	}

}
