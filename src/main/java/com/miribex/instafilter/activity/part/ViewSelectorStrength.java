/*
 * Panel with one SeekBar shared by six adjustments, chosen by tapping their icons. Each adjustment
 * keeps its own progress value. Choosing an adjustment swaps the icons through selectMode and
 * restores that value to the bar and label. Each progress change stores the value for the current
 * mode, maps it linearly into that adjustment's range with range(), and passes the float to
 * strengthListener. strengthListener must be set before the bar first changes.
 */
package com.miribex.instafilter.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miribex.instafilter.R;

public class ViewSelectorStrength extends FrameLayout {
	public OnLinearChangedListener strengthListener;

	public static final int BRIGHTNESS = 1;
	public static final int CONSTRAST = 2;
	public static final int SATURATION = 3;
	public static final int EXPOSURE = 4;
	public static final int TEMPERATURE = 5;
	public static final int VIGNETTE = 6;
	/**
	 * Holds the adjustment the bar currently edits; the click handlers pass the old value to
	 * selectMode before overwriting it.
	 */
	public int mode = BRIGHTNESS;

	// strength value
	public int brightValue = 50;
	public int constrastValue = 50;
	public int saturationValue = 50;
	public int exposureValue = 50;
	public int temperatureValue = 50;
	/**
	 * Vignette starts at 0, which maps to 0.0, while the other values start at 50, the midpoint of
	 * their ranges.
	 */
	public int vignetteValue = 0;

	SeekBar valueBar;
	TextView txtValue;

	ImageView briImageView, conImageView, satImageView, expImageView, temImageView, vigImageView;

	public ViewSelectorStrength(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_selector_strength, this, true);

		txtValue = (TextView) findViewById(R.id.txtvalue);
		txtValue.setText("50");
		valueBar = (SeekBar) findViewById(R.id.strength_value);
		// Set before the change listener is attached, so this initial progress does not call
		// strengthListener during construction.
		valueBar.setProgress(50);

		valueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The label shows the raw progress, not the mapped value.
				txtValue.setText(String.valueOf(progress));
				float fValue = 0f;
				switch (mode) {
				case BRIGHTNESS:
					brightValue = progress;
					// Brightness maps from -1 to 1: progress 50 gives 2*50/100-1 = 0, and progress
					// 100 gives 1.
					fValue = range(progress, -1f, 1f);
					break;
				case CONSTRAST:
					constrastValue = progress;
					fValue = range(progress, 0.0f, 2.0f);
					break;
				case SATURATION:
					saturationValue = progress;
					fValue = range(progress, 0.0f, 2.0f);
					break;
				case EXPOSURE:
					exposureValue = progress;
					// Exposure 25 gives 10*25/100-5 = -2.5.
					fValue = range(progress, -5.0f, 5.0f);
					break;
				case TEMPERATURE:
					temperatureValue = progress;
					// Temperature 50 gives 6000*50/100+2000 = 5000.
					fValue = range(progress, 2000.0f, 8000.0f);
					break;
				case VIGNETTE:
					vignetteValue = progress;
					fValue = range(progress, 0.0f, 1.0f);
					break;
				default:
					break;
				}

				// An unrecognized mode leaves fValue at 0 but still notifies the listener.
				strengthListener.linearChanged(fValue);
			}
		});

		briImageView = (ImageView) findViewById(R.id.img_brightness);
		briImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// selectMode must see the previous mode before it is reassigned, so that the old
				// icon reverts to its unselected drawable.
				selectMode(mode, BRIGHTNESS);
				mode = BRIGHTNESS;
				// mode is updated first because setProgress fires onProgressChanged whenever the
				// progress differs. That callback then stores the value into the new mode's field
				// and reports the new mode's mapped value.
				valueBar.setProgress(brightValue);
				// Set explicitly because SeekBar fires no callback when the stored value equals
				// the current progress.
				txtValue.setText(String.valueOf(brightValue));
			}
		});

		conImageView = (ImageView) findViewById(R.id.img_contrast);
		conImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectMode(mode, CONSTRAST);
				mode = CONSTRAST;
				valueBar.setProgress(constrastValue);
				txtValue.setText(String.valueOf(constrastValue));
			}
		});

		satImageView = (ImageView) findViewById(R.id.img_saturation);
		satImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectMode(mode, SATURATION);
				mode = SATURATION;
				valueBar.setProgress(saturationValue);
				txtValue.setText(String.valueOf(saturationValue));
			}
		});

		expImageView = (ImageView) findViewById(R.id.img_exposure);
		expImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectMode(mode, EXPOSURE);
				mode = EXPOSURE;
				valueBar.setProgress(exposureValue);
				txtValue.setText(String.valueOf(exposureValue));
			}
		});

		temImageView = (ImageView) findViewById(R.id.img_temperature);
		temImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectMode(mode, TEMPERATURE);
				mode = TEMPERATURE;
				valueBar.setProgress(temperatureValue);
				txtValue.setText(String.valueOf(temperatureValue));
			}
		});

		vigImageView = (ImageView) findViewById(R.id.img_vignette);
		vigImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectMode(mode, VIGNETTE);
				mode = VIGNETTE;
				valueBar.setProgress(vignetteValue);
				txtValue.setText(String.valueOf(vignetteValue));
			}
		});
	}

	/**
	 * Linear interpolation that treats percentage as 0 to 100: 0 gives start and 100 gives end.
	 * For example, contrast 75 gives 2.0*75/100+0 = 1.5. Inputs outside 0 to 100 are not clamped.
	 */
	protected float range(int percentage, float start, float end) {
		return (end - start) * percentage / 100.0f + start;
	}

	/**
	 * The first switch resets the old icon to its unselected drawable and the second sets the new
	 * icon to its selected one. If mOld equals mNew, the second switch runs last, so the icon
	 * stays selected. Unknown codes fall through to default and change nothing.
	 */
	private void selectMode(int mOld, int mNew) {
		switch (mOld) {
		case BRIGHTNESS:
			briImageView.setImageResource(R.drawable.ic_brightness_uns);
			break;
		case CONSTRAST:
			conImageView.setImageResource(R.drawable.ic_contrast_uns);
			break;
		case SATURATION:
			satImageView.setImageResource(R.drawable.ic_saturation_uns);
			break;
		case EXPOSURE:
			expImageView.setImageResource(R.drawable.ic_tb_presets_uns);
			break;
		case TEMPERATURE:
			temImageView.setImageResource(R.drawable.ic_temperature_uns);
			break;
		case VIGNETTE:
			vigImageView.setImageResource(R.drawable.ic_vignette_uns);
			break;
		default:
			break;
		}

		switch (mNew) {
		case BRIGHTNESS:
			briImageView.setImageResource(R.drawable.ic_brightness_sel);
			break;
		case CONSTRAST:
			conImageView.setImageResource(R.drawable.ic_contrast_sel);
			break;
		case SATURATION:
			satImageView.setImageResource(R.drawable.ic_saturation_sel);
			break;
		case EXPOSURE:
			expImageView.setImageResource(R.drawable.ic_tb_presets_sel);
			break;
		case TEMPERATURE:
			temImageView.setImageResource(R.drawable.ic_temperature_sel);
			break;
		case VIGNETTE:
			vigImageView.setImageResource(R.drawable.ic_vignette_sel);
			break;
		default:
			break;
		}
	}
}
