/*
 * Provides a program entry point whose main method takes no action.
 */
package ph.lannovel.parts;

public class App {

    public static void main(String[] args) {
    }
}
