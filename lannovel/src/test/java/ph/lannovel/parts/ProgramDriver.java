package ph.lannovel.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import ph.lannovel.parts.util.PartsUtil;
import standin.UpdateServer;

/**
 * Drives the program from its start against the stand-ins: the update stand-in, the test
 * settings, MainWindow.main, and logins through the login frame.
 */
public final class ProgramDriver {

	private static boolean started;

	/** The program's lines that changed a Swing component off the event thread, not yet checked. */
	private static final Set<String> offEdt = new LinkedHashSet<>();

	private ProgramDriver() {
	}

	/** Starts the program once per test JVM; the first resize opens the login frame. */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		new File(System.getProperty("parts.settings")).delete();
		PartsUtil.setProperties("Server", "localhost");
		PartsUtil.setProperties("proxyHost", "localhost");
		PartsUtil.setProperties("proxyPort", String.valueOf(UpdateServer.start(0)));
		PartsUtil.setProperties("version", "1.1");
		RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
				if (!SwingUtilities.isEventDispatchThread()) {
					for (StackTraceElement element : new Throwable().getStackTrace()) {
						if (element.getClassName().startsWith("ph.lannovel.") && !element.getClassName().startsWith(ProgramDriver.class.getName())
								&& !element.getClassName().endsWith("Test")) {
							synchronized (offEdt) {
								offEdt.add(element.toString());
							}
							break;
						}
					}
				}
				super.addDirtyRegion(c, x, y, w, h);
			}
		});
		MainWindow.main(new String[0]);
		waitFor("the login frame opens by itself", () -> loginFrame() != null);
		started = true;
	}

	/** The login frame showing on the desktop, or null. */
	public static LoginWindow loginFrame() {
		if (MainWindow.desktopPane == null) {
			return null;
		}
		for (JInternalFrame frame : MainWindow.desktopPane.getAllFrames()) {
			if (frame instanceof LoginWindow && frame.isVisible()) {
				return (LoginWindow) frame;
			}
		}
		return null;
	}

	/**
	 * Types the user and password into the login frame (opened as the login key does when none
	 * shows) and presses Login; returns the frame after its worker and the login's background
	 * steps are done.
	 */
	public static LoginWindow attemptLogin(String user, String password) throws Exception {
		start();
		LoginWindow login = onEdt(() -> {
			LoginWindow frame = loginFrame();
			if (frame == null) {
				frame = new LoginWindow();
				MainWindow.desktopPane.add(frame);
				frame.show();
			}
			find(frame, JTextField.class, f -> !(f instanceof JPasswordField)).setText(user);
			find(frame, JPasswordField.class, f -> true).setText(password);
			frame.btnLogin.doClick();
			return frame;
		});
		waitFor("the login worker ends", () -> !login.progressBar.isVisible() || !login.isVisible());
		waitIdle();
		return login;
	}

	/** Logs in and fails the test when the login is refused. */
	public static void login(String user, String password) throws Exception {
		LoginWindow login = attemptLogin(user, password);
		if (login.isVisible()) {
			fail("login refused: " + login.loginResponse.getText());
		}
		assertEquals(user, onEdt(() -> MainWindow.txtUserID.getText()));
	}

	/** Waits until no SwingWorker runs and the event queue has caught up. */
	public static void waitIdle() {
		waitFor("the background workers end", () -> {
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getName().startsWith("SwingWorker") && thread.getState() == Thread.State.RUNNABLE) {
					return false;
				}
				if (thread.getName().startsWith("SwingWorker")) {
					StackTraceElement[] stack = thread.getStackTrace();
					boolean idle = false;
					for (StackTraceElement element : stack) {
						idle |= element.getMethodName().equals("getTask");
					}
					if (!idle) {
						return false;
					}
				}
			}
			return true;
		});
	}

	/** Fails when the program changed a Swing component off the event thread since the last check. */
	public static void assertSwingOnEdt() {
		waitIdle();
		List<String> seen;
		synchronized (offEdt) {
			seen = List.copyOf(offEdt);
			offEdt.clear();
		}
		assertEquals(List.of(), seen, "Swing components changed off the event thread");
	}

	public static void onEdt(Runnable code) {
		onEdt(() -> {
			code.run();
			return null;
		});
	}

	public static <T> T onEdt(Callable<T> code) {
		AtomicReference<T> result = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(code.call());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return result.get();
	}

	/** Polls on the EDT until the condition holds, at most 20 s. */
	public static void waitFor(String message, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!onEdt(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting until " + message);
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The first component of the type under root (depth-first) that matches, or null. */
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && match.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits for the showing message dialog, closes it and returns its message. */
	public static String dismissDialog() {
		AtomicReference<JOptionPane> pane = new AtomicReference<>();
		waitFor("a message dialog shows", () -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					pane.set(find((JDialog) window, JOptionPane.class, p -> true));
					if (pane.get() != null) {
						return true;
					}
				}
			}
			return false;
		});
		String message = String.valueOf(pane.get().getMessage());
		onEdt(() -> pane.get().setValue(JOptionPane.CLOSED_OPTION));
		return message;
	}

	/** Runs the opening code (e.g. a menu click) on the EDT and returns the frame of the type that it added. */
	public static <T extends JInternalFrame> T opened(Class<T> type, Runnable open) {
		List<JInternalFrame> before = onEdt(() -> Arrays.asList(MainWindow.desktopPane.getAllFrames()));
		onEdt(open);
		AtomicReference<T> added = new AtomicReference<>();
		waitFor(type.getSimpleName() + " opens", () -> {
			for (JInternalFrame frame : MainWindow.desktopPane.getAllFrames()) {
				if (type.isInstance(frame) && frame.isVisible() && !before.contains(frame)) {
					added.set(type.cast(frame));
				}
			}
			return added.get() != null;
		});
		return added.get();
	}

	/** Clicks the save button, picks the file in the file chooser that it shows and approves it. */
	public static void saveAs(JButton save, File file) {
		SwingUtilities.invokeLater(() -> save.doClick());
		AtomicReference<JFileChooser> chooser = new AtomicReference<>();
		waitFor("the save dialog shows", () -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && chooser.get() == null) {
					chooser.set(find((JDialog) window, JFileChooser.class, c -> true));
				}
			}
			return chooser.get() != null;
		});
		onEdt(() -> {
			chooser.get().setSelectedFile(file);
			chooser.get().approveSelection();
		});
	}

	/** Waits for a notification window showing the text and returns its label. */
	public static JLabel notification(String text) {
		AtomicReference<JLabel> label = new AtomicReference<>();
		waitFor("the notification \"" + text + "\" shows", () -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && !(window instanceof JFrame) && !(window instanceof JDialog)) {
					label.set(find(window, JLabel.class, l -> text.equals(l.getText())));
					if (label.get() != null) {
						return true;
					}
				}
			}
			return false;
		});
		return label.get();
	}

	/** A private field of an object (or a static one of a class), e.g. a window's text field. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
