package ph.lannovel.lang;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table over a list of beans: one row per bean, one column per bean property, read
 * through its getter. All readable properties show until setColumnOrder picks and orders them.
 * Headers come from the property names, e.g. "partNumber" shows as "Part Number".
 */
public class MPojoTableModel<T> extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	private final Map<String, PropertyDescriptor> properties = new LinkedHashMap<>();
	private List<PropertyDescriptor> columns = new ArrayList<>();
	private List<T> rows = new ArrayList<>();

	public MPojoTableModel(Class<T> type) {
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
				if (property.getReadMethod() != null) {
					properties.put(property.getName(), property);
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(type.getName() + " is not a bean", e);
		}
		columns.addAll(properties.values());
	}

	public void setData(List<T> rows) {
		this.rows = rows;
		fireTableDataChanged();
	}

	public void setColumnOrder(String[] propertyNames) {
		List<PropertyDescriptor> picked = new ArrayList<>();
		for (String name : propertyNames) {
			PropertyDescriptor property = properties.get(name);
			if (property == null) {
				throw new IllegalArgumentException("No readable property " + name);
			}
			picked.add(property);
		}
		columns = picked;
		fireTableStructureChanged();
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	@Override
	public String getColumnName(int column) {
		// "salesVat" -> "Sales Vat": a space before each capital, first letter capitalised.
		String words = columns.get(column).getName().replaceAll("(\\p{Lower})(\\p{Upper})", "$1 $2");
		return Character.toUpperCase(words.charAt(0)) + words.substring(1);
	}

	public Object getValueAt(int row, int column) {
		try {
			return columns.get(column).getReadMethod().invoke(rows.get(row));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot read " + columns.get(column).getName(), e);
		}
	}

}
