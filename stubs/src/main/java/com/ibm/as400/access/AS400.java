package com.ibm.as400.access;

public class AS400 {
	public AS400(String systemName, String userId, String password) {
	}
}
