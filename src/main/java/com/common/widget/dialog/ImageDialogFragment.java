/*
 * Shows a remote image in a centred, titleless dialog with a transparent window background.
 * newInstance stores the relative path in the arguments, and onCreate reads it back. onCreateView
 * prefixes the path with Constants.plat_filehost and hands the URL and the ImageView to
 * OkHttpRequest. onStart sizes the window and sets its animation once the dialog exists.
 */
package com.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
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
import android.widget.Button;
import android.widget.ImageView;

import com.common.config.Constants;
import com.common.util.okhttp.request.OkHttpRequest;
import com.valrimex.m.R;

/**
 * 对话框
 */
public class ImageDialogFragment extends DialogFragment{

    private Button cancel;
    private String url;

    public ImageDialogFragment() {
    }

    /**
     * Keeping the path in the arguments lets the framework recreate the fragment with it through
     * the public no-argument constructor.
     */
    public static ImageDialogFragment newInstance(String url) {
        ImageDialogFragment dialogFrag = new ImageDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialogFrag.setArguments(args);
        return dialogFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and this line
        // would then throw.
        url = this.getArguments().getString("url");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Sizing happens in onStart because the dialog window exists by then.
            setDialogSize();
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which is why it comes first
        // in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.view_dialog_image, container);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_photo);
        String urlStr = Constants.plat_filehost + url;
        new OkHttpRequest.Builder().url(urlStr).imageView(imageView).displayImage(null);

        return v;
    }

    private onDialogButtonClickListener buttonOnClickListener;

    public interface onDialogButtonClickListener {
        public void cancelButtonClick();
    }

    public void setOnButtonClickListener(onDialogButtonClickListener listener) {
        this.buttonOnClickListener = listener;
    }

    private void setDialogSize() {
        int width = 0;
        int height = 0;

        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager w = getActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (dm.widthPixels < dm.heightPixels) {
            // 85% of the shorter side sets the width, for example 1080×1920 gives width 918.
            width = (int) (dm.widthPixels * 0.85);
            height = (int) (dm.heightPixels * 0.25);
        } else {
            width = (int) (dm.heightPixels * 0.85);
        }
        // Only the width is written. In landscape, 1920×1080 gives 0.85 × 1080 = 918, the same as
        // in portrait.
        lp.width = width;
        // Alpha 1.0 keeps the dialog window fully opaque.
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }
}
