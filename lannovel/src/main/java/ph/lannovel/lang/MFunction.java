/*
 * A callback with no arguments, run for example when a notification is clicked.
 */
package ph.lannovel.lang;

public interface MFunction {

	void mfunction();
}
