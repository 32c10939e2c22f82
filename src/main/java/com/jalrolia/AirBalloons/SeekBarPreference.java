/*
 * Keeps an int between the styled minValue and maxValue and edits it with a SeekBar in the
 * dialogslider layout. The bar itself runs from 0 to max minus min, so each transfer adds or
 * subtracts mMinValue: onBindDialogView turns mValue into progress, onProgressChanged shows
 * progress plus min, and onDialogClosed turns the final progress back into a value. mSeekBar and
 * mCurrentValue are set only when the dialog view is bound, so both listeners depend on that bind
 * having happened first.
 */
package com.jalrolia.AirBalloons;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * An int preference chosen with a slider from minValue to maxValue in a dialog; OK stores it as
 * an int, Cancel stores nothing.
 */
public final class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private final int mMinValue;
	private final int mMaxValue;
	private int mValue;
	private SeekBar mSeekBar;
	private TextView mCurrentValue;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable._SeekBarPreference);
		mMinValue = a.getInt(R.styleable._SeekBarPreference_minValue, 0);
		mMaxValue = a.getInt(R.styleable._SeekBarPreference_maxValue, 100);
		a.recycle();
		setDialogLayoutResource(R.layout.dialogslider);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// A defaultValue that is not defined as an int attribute falls back to mMinValue.
		return a.getInt(index, mMinValue);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// When restoring, the stored int is read; otherwise the default that onGetDefaultValue
		// produced is taken.
		mValue = restorePersistedValue ? getPersistedInt(mValue) : (Integer) defaultValue;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		((TextView) view.findViewById(R.id.min_value)).setText(String.valueOf(mMinValue));
		((TextView) view.findViewById(R.id.max_value)).setText(String.valueOf(mMaxValue));
		// Found before the listener is attached, since setProgress below can call
		// onProgressChanged, which writes to this label.
		mCurrentValue = (TextView) view.findViewById(R.id.current_value);
		mSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
		// Progress 0..max-min stands for value min..max; e.g. with minValue 20 and maxValue 100
		// the bar runs 0..80, and a value of 45 sits at progress 25.
		mSeekBar.setMax(mMaxValue - mMinValue);
		mSeekBar.setOnSeekBarChangeListener(this);
		mSeekBar.setProgress(mValue - mMinValue);
		// Set directly as well, because setProgress does not call the listener when the bar is
		// already at that position.
		mCurrentValue.setText(String.valueOf(mValue));
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		// Read from the bar on OK and on Cancel alike; only on OK, and only if the change listener
		// accepts it, is it kept and persisted.
		int value = mSeekBar.getProgress() + mMinValue;
		if (positiveResult && callChangeListener(value)) {
			mValue = value;
			persistInt(value);
		}
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Shows the value the bar stands for, not its raw progress.
		mCurrentValue.setText(String.valueOf(progress + mMinValue));
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
