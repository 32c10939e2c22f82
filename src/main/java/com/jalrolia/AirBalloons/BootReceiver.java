/*
 * Responds to a broadcast by starting two ad controllers, one loading a notification ad and the
 * other an icon ad, each with its own section id.
 */
package com.jalrolia.AirBalloons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adnetwork.AdController;

public class BootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context ctx, Intent intent) {
		AdController mycontroller = new AdController(ctx, "YOUR_NOTIFICATION_SECTION_ID");
		mycontroller.loadNotification();
		AdController myiconcontroller = new AdController(ctx, "YOUR_ICON_SECTION_ID");
		myiconcontroller.loadIcon();
    }

}
