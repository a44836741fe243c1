/*
 * A JLabel subtype that adds no behaviour of its own.
 */
package ph.lannovel.swing;

import javax.swing.JLabel;

public class MHeaderLabel extends JLabel {
}
