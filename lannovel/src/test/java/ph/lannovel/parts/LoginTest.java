/*
 * Drives the running program through ProgramDriver to check login and the main window around it.
 * It covers good and refused logins, admin menus, logout and relogin, password change, low-credit
 * and update notices, and the window buttons that save their mode. The tests share program state
 * held in static fields of MainWindow and Variables, and reach private components by member name
 * through field. Helpers open the change-password window and fill its three fields. Dialogs are
 * answered by dismissDialog, so any click that raises one is queued with invokeLater instead of
 * run in place.
 */
package ph.lannovel.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ph.lannovel.parts.ProgramDriver.assertSwingOnEdt;
import static ph.lannovel.parts.ProgramDriver.attemptLogin;
import static ph.lannovel.parts.ProgramDriver.dismissDialog;
import static ph.lannovel.parts.ProgramDriver.field;
import static ph.lannovel.parts.ProgramDriver.login;
import static ph.lannovel.parts.ProgramDriver.onEdt;
import static ph.lannovel.parts.ProgramDriver.waitFor;
import static ph.lannovel.parts.ProgramDriver.waitIdle;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ph.lannovel.global.Variables;
import ph.lannovel.parts.util.PartsUtil;
import ph.lannovel.parts.windows.ChangePasswordWindow;
import ph.lannovel.swing.MTest;

class LoginTest {

	@Test
	void dealerLogsInFromTheStartAndSeesMenuAndName() throws Exception {
		login("DLR001", "dlr001pw");
		assertTrue(onEdt(() -> MainWindow.btnPartsInquire.isVisible()));
		// The wait polls because the menu and its credit-line button may turn visible only after
		// login has returned.
		waitFor("the credit-line menu shows", () -> MainWindow.panelMenu.isVisible() && visible("btnCreditLine"));
		// field looks the component up by its member name, so renaming dealerName in MainWindow
		// breaks this test without a compile error.
		JLabel dealer = field(MainWindow.class, "dealerName");
		assertFalse(dealer.getText().trim().isEmpty());
		assertFalse(Variables.isAdmin);
		assertSwingOnEdt();
	}

	@Test
	void refusedLoginsShowTheirReason() throws Exception {
		// A refused login leaves the login window showing, with the reason in its response label.
		LoginWindow login = attemptLogin("DLR001", "wrong");
		assertTrue(login.isVisible());
		assertEquals("Password is not correct.", login.loginResponse.getText());
		// The response panel is hidden between attempts so the second refusal shows its panel
		// afresh.
		onEdt(() -> login.responsePanel.setVisible(false));
		// An empty password gets its own reason, distinct from a wrong one.
		attemptLogin("DLR001", "");
		assertEquals("Incomplete Credentials", login.loginResponse.getText());
	}

	@Test
	void adminWithoutCreditLineGetsTheCreditMenus() throws Exception {
		login("SYSADMIN1", "sysadm01");
		assertTrue(Variables.isAdmin);
		assertTrue(onEdt(() -> visible("btnCreditLine")));
		// Logging back in as the dealer keeps later tests, which read Variables, from running
		// under the admin session.
		login("DLR001", "dlr001pw");
	}

	@Test
	void logoutHidesWindowsAndSameUserGetsThemBack() throws Exception {
		login("DLR001", "dlr001pw");
		ChangePasswordWindow window = open();
		// Logout has no member of its own to reach, so it is found in panelUtil by its tooltip.
		onEdt(() -> ProgramDriver.find(MainWindow.panelUtil, JButton.class, b -> "Logout".equals(b.getToolTipText())).doClick());
		waitFor("the open window hides", () -> !window.isVisible());
		login("DLR001", "dlr001pw");
		// The same user logging in again gets the hidden window back.
		waitFor("the open window comes back", window::isVisible);
		login("DLR002", "dlr002pw");
		// A different user's login closes the window entirely: it no longer shows and has been
		// removed from its parent.
		waitFor("another user's login closes it", () -> !window.isShowing() && window.getParent() == null);
		login("DLR001", "dlr001pw");
		// DLR001 is not low on credit, so the warning label is empty after DLR002's session.
		assertEquals("", onEdt(() -> ((JLabel) field(MainWindow.class, "warningmessage")).getText()));
		login("ADMINUSR", "admin01");
		// An admin login clears the dealer name left by the previous dealer.
		assertEquals("", onEdt(() -> ((JLabel) field(MainWindow.class, "dealerName")).getText()));
		assertSwingOnEdt();
	}

	@Test
	void changedPasswordIsRequiredAtTheNextLogin() throws Exception {
		login("DLR002", "dlr002pw");
		// Each refused change returns its dialog text: an empty old password, new passwords that
		// differ, then a wrong old password.
		assertEquals("Password cannot be empty!", change("", "x", "x"));
		assertEquals("New Password do not match!", change("dlr002pw", "new1", "new2"));
		assertEquals("Password is not correct.", change("bad", "new1", "new1"));
		ChangePasswordWindow window = open();
		setPasswords(window, "dlr002pw", "changed1", "changed1");
		// A good change closes the window and posts a notification rather than a dialog.
		waitFor("the window closes", () -> !window.isVisible());
		ProgramDriver.notification("Password Successfuly Changed!");
		// The old password now fails and leaves the login window up.
		assertTrue(attemptLogin("DLR002", "dlr002pw").isVisible());
		login("DLR002", "changed1");
		// The original password is set back through the server access object so other tests can
		// still log in; the result's id is expected to be 1.
		assertEquals(1, Variables.as.setPassword("changed1", "dlr002pw").getId());
		assertSwingOnEdt();
	}

	@Test
	void closingThePasswordWindowTwiceSlidesItOutWhole() throws Exception {
		login("DLR001", "dlr001pw");
		ChangePasswordWindow window = open();
		int width = onEdt(() -> window.getWidth());
		// This list is copy-on-write because resize events add to it on the event dispatch thread
		// while the test thread later streams it.
		List<Integer> widths = new CopyOnWriteArrayList<>();
		onEdt(() -> window.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				widths.add(window.getWidth());
			}
		}));
		JButton close = onEdt(() -> ProgramDriver.find(window, JButton.class, b -> "Close".equals(b.getToolTipText())));
		onEdt(() -> {
			// Both clicks run in the same event-dispatch turn, so the second arrives while the
			// first close is starting.
			close.doClick();
			close.doClick();
		});
		waitFor("the window slides out", () -> !window.isVisible());
		int x = onEdt(() -> window.getX());
		Thread.sleep(200);
		// The x is read again after 200 ms to show that no second slide keeps moving the hidden
		// window.
		assertEquals(x, onEdt(() -> window.getX()));
		// Every resize event must report the original width, so the slide never shrinks the
		// window; the list is printed if this fails.
		assertTrue(widths.stream().allMatch(w -> w == width), widths.toString());
	}

	@Test
	void lowCreditDealerIsWarnedAndTheWarningOpensTheCard() throws Exception {
		login("DLR002", "dlr002pw");
		ProgramDriver.notification("Warning: Low on Credit Line");
		JLabel warning = field(MainWindow.class, "warningmessage");
		assertEquals("Warning: Low on Credit Line", onEdt(() -> warning.getText()));
		// A synthetic single click at (1,1) is dispatched straight to the label, which runs its
		// mouse listener without a real mouse.
		onEdt(() -> warning.dispatchEvent(new MouseEvent(warning, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
		// The card opens as an MTest internal frame on the desktop pane.
		waitFor("the card frame opens", () -> Arrays.stream(MainWindow.desktopPane.getAllFrames())
				.anyMatch(f -> f instanceof MTest && f.isVisible()));
	}

	@Test
	void newerVersionOnTheUpdateServerIsAnnounced() throws Exception {
		// start brings the program up before the local version is lowered to 1.0, so the update
		// check at login finds a newer one.
		ProgramDriver.start();
		PartsUtil.setProperties("version", "1.0");
		try {
			login("DLR001", "dlr001pw");
			ProgramDriver.notification("Update Available");
		} finally {
			// The version is set back to 1.1 even on failure, so later logins see no update
			// notice.
			PartsUtil.setProperties("version", "1.1");
		}
		// first run: a settings file without proxy and version
		String settings = System.getProperty("parts.settings");
		// An empty temporary settings file is pointed to by parts.settings, and login must still
		// complete and fill the dealer name.
		File firstRun = File.createTempFile("first-run", ".properties");
		System.setProperty("parts.settings", firstRun.getPath());
		try {
			login("DLR001", "dlr001pw");
		} finally {
			// The previous settings path is restored and the temporary file deleted even if login
			// fails.
			System.setProperty("parts.settings", settings);
			firstRun.delete();
		}
		assertFalse(onEdt(() -> ((JLabel) field(MainWindow.class, "dealerName")).getText()).trim().isEmpty());
	}

	@Test
	void windowControlsSaveTheModeAndAskBeforeExit() throws Exception {
		ProgramDriver.start();
		// The window buttons have no member names, so each is found by the ending of its ImageIcon
		// description.
		JButton close = onEdt(() -> ProgramDriver.find(MainWindow.desktopPane, JButton.class, b -> b.getIcon() instanceof ImageIcon
				&& ((ImageIcon) b.getIcon()).getDescription().endsWith("/closeFull.png")));
		// The exit confirmation is modal, so the click is queued with invokeLater, leaving this
		// thread free for dismissDialog to answer it.
		SwingUtilities.invokeLater(() -> close.doClick());
		assertEquals("Are you sure to exit?", dismissDialog());
		JButton maximize = onEdt(() -> ProgramDriver.find(MainWindow.desktopPane, JButton.class, b -> b.getIcon() instanceof ImageIcon
				&& ((ImageIcon) b.getIcon()).getDescription().endsWith("/maximize.png")));
		onEdt(() -> maximize.doClick());
		// A first maximize click saves Maximize as Yes; the second saves No and restores the width
		// saved in WindowWidth.
		assertEquals("Yes", PartsUtil.getProperties("Maximize"));
		String width = PartsUtil.getProperties("WindowWidth");
		onEdt(() -> maximize.doClick());
		assertEquals("No", PartsUtil.getProperties("Maximize"));
		assertEquals(width, String.valueOf(onEdt(() -> SwingUtilities.getWindowAncestor(maximize).getWidth())));
		JButton fullscreen = onEdt(() -> ProgramDriver.find(MainWindow.desktopPane, JButton.class, b -> b.getIcon() instanceof ImageIcon
				&& ((ImageIcon) b.getIcon()).getDescription().endsWith("/fullscreen.png")));
		// A known size of 1100 by 800 is set before fullscreen is turned on and off, so the
		// restored width can be checked.
		onEdt(() -> SwingUtilities.getWindowAncestor(fullscreen).setSize(1100, 800));
		onEdt(() -> fullscreen.doClick());
		onEdt(() -> fullscreen.doClick());
		assertEquals("No", PartsUtil.getProperties("Fullscreen"));
		assertEquals(1100, onEdt(() -> SwingUtilities.getWindowAncestor(fullscreen).getWidth()));
	}

	private static boolean visible(String button) {
		return ((JButton) field(MainWindow.class, button)).isVisible();
	}

	private static ChangePasswordWindow open() {
		// opened runs the menu handler and returns the ChangePasswordWindow it made visible.
		return ProgramDriver.opened(ChangePasswordWindow.class, () -> MainWindow.btnNewButtonActionPerformed(null));
	}

	private static void setPasswords(ChangePasswordWindow window, String old, String new1, String new2) {
		onEdt(() -> {
			((JPasswordField) field(window, "oldPwField")).setText(old);
			((JPasswordField) field(window, "newPwField1")).setText(new1);
			((JPasswordField) field(window, "newPwField2")).setText(new2);
		});
		// The change is clicked with invokeLater because a refusal raises a modal dialog that
		// dismissDialog must answer from this thread.
		SwingUtilities.invokeLater(() -> ((JButton) field(window, "btnChangePassword")).doClick());
	}

	private static String change(String old, String new1, String new2) {
		ChangePasswordWindow window = open();
		setPasswords(window, old, new1, new2);
		String message = dismissDialog();
		// waitIdle lets the button's handler finish before the window is disposed, so each change
		// starts in a fresh window.
		waitIdle();
		onEdt(() -> window.dispose());
		return message;
	}
}
