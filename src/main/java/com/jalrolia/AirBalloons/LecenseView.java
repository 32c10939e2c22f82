/*
 * A dialog preference with no behaviour of its own; the platform base class does all dialog
 * handling.
 */
package com.jalrolia.AirBalloons;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public final class LecenseView extends DialogPreference {

	public LecenseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
