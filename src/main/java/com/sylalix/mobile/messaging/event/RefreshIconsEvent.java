/*
 * Carries no data, so the event's type alone is the signal.
 */
package com.sylalix.mobile.messaging.event;

public class RefreshIconsEvent {
}
