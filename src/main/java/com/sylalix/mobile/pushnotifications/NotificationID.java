package com.sylalix.mobile.pushnotifications;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generate a value suitable for use in for notification ID
 */
public class NotificationID {
	/**
	 * Starts at 100, so the first id handed out is 101. Ids are unique per process and restart
	 * after a process restart.
	 */
	private final static AtomicInteger c = new AtomicInteger(100);

	/**
	 * Thread-safe: concurrent callers never receive the same id.
	 */
	public static int getID() {
		return c.incrementAndGet();
	}
}
