/*
 * Checks that a bean-backed table model shows only the properties named in its column order, in
 * that order, from each bean in the data list. Headers come from the property names split at their
 * capitals: quantity gives Quantity and partNumber gives Part Number.
 */
package ph.lannovel.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class MPojoTableModelTest {

	public static class Line {
		private final String partNumber;
		private final String quantity;

		public Line(String partNumber, String quantity) {
			this.partNumber = partNumber;
			this.quantity = quantity;
		}

		public String getPartNumber() { return partNumber; }
		public String getQuantity() { return quantity; }
		/**
		 * getSalesVat is a readable property left out of the column order, so the column count of
		 * 2 shows that unnamed properties are skipped.
		 */
		public String getSalesVat() { return "12"; }
	}

	@Test
	void showsThePickedPropertiesOfEachBeanInOrder() {
		MPojoTableModel<Line> model = new MPojoTableModel<>(Line.class);
		model.setData(List.of(new Line("MB123456", "2"), new Line("MZ654321", "5")));
		model.setColumnOrder(new String[] {"quantity", "partNumber"});

		assertEquals(2, model.getRowCount());
		assertEquals(2, model.getColumnCount());
		assertEquals("Quantity", model.getColumnName(0));
		assertEquals("Part Number", model.getColumnName(1));
		// Row 1 is the second bean and column 0 is now quantity, so the value is its "5".
		assertEquals("5", model.getValueAt(1, 0));
		assertEquals("MZ654321", model.getValueAt(1, 1));
	}

}
