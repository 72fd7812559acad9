/*
 * Shows a centred, titleless prompt with a title, a message and one confirm button. newInstance
 * stores the texts, plus an optional colour resource id, in the arguments, and onCreate copies
 * them into fields. onCreateView fills the views and wires the button to call the registered
 * listener and then dismiss. The listener lives in a field rather than the arguments, so it is
 * null after the framework recreates the fragment.
 */
package com.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valrimex.m.R;

/**
 * 对话框
 */
public class PromptDialogFragment extends DialogFragment{

    private Button confirm;
    private TextView title;
    private TextView content;
    /**
     * Hold the size last computed by setDialogSize.
     */
    private int width;
    private int height;
    private String titleText;
    private String contentText;
    private String buttonText;
    /**
     * A colour resource id, not an ARGB value; 0 keeps the layout's text colour.
     */
    private int contentColor;

    public PromptDialogFragment() {
    }

    /**
     * Without contentColor in the arguments, getInt in onCreate yields 0, and the layout's text
     * colour is kept.
     */
    public static PromptDialogFragment newInstance(String title, String content, String buttonText) {
        PromptDialogFragment dialogFrag = new PromptDialogFragment();
        Bundle args = new Bundle();
        args.putString("titleText",title);
        args.putString("contentText",content);
        args.putString("buttonText",buttonText);
        dialogFrag.setArguments(args);
        return dialogFrag;
    }

    public static PromptDialogFragment newInstance(String title, String content, String buttonText, int contentColor) {
        PromptDialogFragment dialogFrag = new PromptDialogFragment();
        Bundle args = new Bundle();
        args.putString("titleText", title);
        args.putString("contentText", content);
        args.putString("buttonText", buttonText);
        args.putInt("contentColor", contentColor);
        dialogFrag.setArguments(args);
        return dialogFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText = this.getArguments().getString("titleText");
        contentText = this.getArguments().getString("contentText");
        buttonText = this.getArguments().getString("buttonText");
        contentColor = this.getArguments().getInt("contentColor");
        // Passing theme 0 lets DialogFragment choose its default theme for STYLE_NORMAL.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            setDialogSize();
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // attachToRoot false returns the inflated view itself, which the fragment then gives to
        // the dialog.
        View v = inflater.inflate(R.layout.view_prompt_dialog, container,false);
        title = (TextView) v.findViewById(R.id.tv_title);
        content = (TextView) v.findViewById(R.id.tv_content);
        confirm = (Button) v.findViewById(R.id.btn_confrim);
        title.setText(titleText);
        content.setText(contentText);
        if (contentColor != 0) {
            // getColor resolves a resource id, so a raw colour int here throws
            // Resources.NotFoundException.
            content.setTextColor(getResources().getColor(contentColor));
        }
        // Null or empty button text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            confirm.setText(buttonText);
        }

        // A non-empty message forces the content view visible; otherwise its visibility from the
        // layout stays.
        if (!TextUtils.isEmpty(contentText)) {
            content.setVisibility(View.VISIBLE);
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener set on this instance receives the click.
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.confrimButtonClcik();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                PromptDialogFragment.this.getDialog().dismiss();
            }
        });
        return v;
    }

    private onDialogButtonClickListener buttonOnClickListener;

    public interface onDialogButtonClickListener {
        public void confrimButtonClcik();
    }

    public void setOnButtonClickListener(onDialogButtonClickListener listener) {
        this.buttonOnClickListener = listener;
    }

    private void setDialogSize() {

        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager w = getActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 75% of the shorter side and 25% of the longer, for example 1080×1920
        // and 1920×1080 both give 810×480.
        if (dm.widthPixels < dm.heightPixels) {
            width = (int) (dm.widthPixels * 0.75);
            height = (int) (dm.heightPixels * 0.25);
        } else {
            width = (int) (dm.heightPixels * 0.75);
            height = (int) (dm.widthPixels * 0.25);
        }
        // Both dimensions are applied here, unlike the image and profit dialogs, which set only
        // the width.
        lp.width = width;
        lp.height = height;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }
}
