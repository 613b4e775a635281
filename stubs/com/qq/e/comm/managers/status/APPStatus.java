package com.qq.e.comm.managers.status;

/** Stand-in for the GDT SDK: a status with no app id. */
public class APPStatus {
	public String getAPPID() {
		return null;
	}
}
