/*
 * Styles a given JTable in place: single selection in white on blue, light gray horizontal lines
 * only, a fixed font and 20-pixel rows.
 */
package ph.lannovel.swing.lang;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import ph.lannovel.MLookAndFeel.lang.MFont;

public class MTableUtils{
    public static void setTableLookAndFeel(JTable table){
        table.setSelectionForeground(Color.WHITE);
        table.setGridColor(Color.LIGHT_GRAY);
        table.setShowGrid(false);
        // Must follow setShowGrid(false), which turns off both line kinds; swapping them hides
        // every line.
        table.setShowHorizontalLines(true);
        table.setFont(MFont.robotoLight(18));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRowHeight(20);
        table.setSelectionBackground(new Color(100,149,237));
    }
}
