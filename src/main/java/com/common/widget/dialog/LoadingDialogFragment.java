/*
 * Shows a titleless loading dialog containing a spinning ProgressWheel, styled by the
 * LoadingDialog theme. onCreate sets the style, and onCreateView inflates the layout and sets the
 * wheel's spin speed. setDialogSize is a private helper that sizes the window as a square.
 */
package com.common.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.valrimex.m.R;

public class LoadingDialogFragment extends DialogFragment{

    public LoadingDialogFragment() {
    }

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only has effect before the dialog is created, so it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_dialog_loading, container);
        ProgressWheel progressWheel = (ProgressWheel) v.findViewById(R.id.progress_wheel);
        progressWheel.setSpinSpeed(1f);
        return v;
    }

    /**
     * In portrait the window becomes a square a quarter of the screen width, so 1080×1920 gives
     * 270×270. In landscape, width and height stay 0.
     */
    private void setDialogSize() {
        int width = 0;

        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager w = getActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (dm.widthPixels < dm.heightPixels) {
            width = (int) (dm.widthPixels * 0.25);
        }
        lp.width = width;
        lp.height = width;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }
}
