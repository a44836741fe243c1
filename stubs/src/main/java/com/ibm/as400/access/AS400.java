/*
 * STAND-IN for the IBM Toolbox for Java's AS400 system object (jt400), used through the Maven
 * profile "standin". Only what the program calls: the constructor and changePassword, which
 * checks the old password against the stand-in's user profiles and stores the new one there.
 */
package com.ibm.as400.access;

import java.io.IOException;
import java.sql.SQLException;

import standin.StandInDatabase;

public class AS400 {

	private final String userId;

	public AS400(String systemName, String userId, String password) {
		this.userId = userId;
	}

	public void changePassword(String oldPassword, String newPassword) throws IOException {
		try {
			StandInDatabase.changePassword(userId, oldPassword, newPassword);
		} catch (SQLException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
