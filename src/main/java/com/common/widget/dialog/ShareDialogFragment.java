/*
 * Shows a frameless share dialog pinned to the bottom of the screen with two share buttons.
 * onCreate sets the style, onCreateView inflates the layout and wires the buttons, and onStart
 * sizes and animates the window once it exists. Either button passes the tapped view to the
 * listener kept in a static field, then dismisses the dialog. Because that field is static, every
 * instance shares one listener, and the last one set wins.
 */
package com.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.valrimex.m.R;

public class ShareDialogFragment extends DialogFragment {
	/**
	 * Static, so it is shared by all instances and stays set after a dialog is dismissed. Each new
	 * call to setOnButtonClickListener replaces it for every instance.
	 */
	private static onDialogButtonClickListener buttonOnClickListener;

	public static ShareDialogFragment newInstance() {
		return new ShareDialogFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle must run before the dialog is created, so it belongs in onCreate and not in
		// onStart or onCreateView.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ShareDialog);
	}

	@Override
	public void onStart() {
		super.onStart();
		// getDialog() is null when the fragment is shown as a plain embedded view. In that case
		// there is no window to size or animate.
		if (getDialog() != null) {
			setDialogSize();
			getDialog().getWindow().setWindowAnimations(
					R.style.BottomSheetAnimation);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.view_dialog_share, container);
		LinearLayout btnWeixin = (LinearLayout) v.findViewById(R.id.btn_weixin);
		LinearLayout btnWeixinCiricle = (LinearLayout) v
				.findViewById(R.id.btn_weixin_circle);
		btnWeixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener gets the tapped view, so it can tell the two buttons apart by their
				// ids. The dialog is dismissed even when no listener is set.
				if (buttonOnClickListener != null) {
					buttonOnClickListener.shareButtonClick(v);
				}
				getDialog().dismiss();
			}
		});

		btnWeixinCiricle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (buttonOnClickListener != null) {
					buttonOnClickListener.shareButtonClick(v);
				}
				getDialog().dismiss();
			}
		});
		return v;
	}

	private void setDialogSize() {
		// ColorDrawable(0) is a fully transparent color, which removes the default window
		// background behind the layout.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// 设置Dialog宽度
		WindowManager w = getActivity().getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		w.getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
		// The width is the shorter screen side, so it is the same in both orientations. For
		// example, 1080x1920 and 1920x1080 both give 1080.
		if (dm.widthPixels < dm.heightPixels) {
			lp.width = dm.widthPixels;
		} else {
			lp.width = dm.heightPixels;
		}
		lp.gravity = Gravity.BOTTOM; // 设置重力
		lp.alpha = 1.0f; // 设置本身透明度
		// The edited LayoutParams only take effect once they are written back with setAttributes.
		getDialog().getWindow().setAttributes(lp);
	}

	public interface onDialogButtonClickListener {
		public void shareButtonClick(View v);
	}

	public void setOnButtonClickListener(onDialogButtonClickListener listener) {
		buttonOnClickListener = listener;

	}
}
