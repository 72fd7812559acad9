/*
 * Shows a frameless dialog holding a ListView of banks. onCreate sets the style, and onCreateView
 * inflates the dialog layout, places a header row above the list and attaches a BankAdapter built
 * from the inflater's context.
 */
package com.common.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.BankAdapter;

public class BankDialogFragment extends DialogFragment{

    public BankDialogFragment() {
    }

    public static BankDialogFragment newInstance() {
        return new BankDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only has effect before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BankDialog);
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
        View v = inflater.inflate(R.layout.view_dialog_bank_info, container);
        View headerView = inflater.inflate(R.layout.listview_header_bank, null);
        ListView listView = (ListView) v.findViewById(R.id.listView);
        BankAdapter bankAdapter = new BankAdapter(inflater.getContext());
        // The header is added before setAdapter, which platform versions before API 19 require.
        listView.addHeaderView(headerView);
        listView.setAdapter(bankAdapter);
        return v;
    }

}
