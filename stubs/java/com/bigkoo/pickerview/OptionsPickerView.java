// Stand-in for the unavailable picker library com.bigkoo.pickerview (2.x): only the members the app
// calls. Like the library it lays itself over the bottom of the activity's content: two lists,
// the first option (province) and the second options of the chosen first (city); a row tap
// chooses, "确定" reports the choice to the listener and closes, "取消" closes.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valrimex.m.R;

import java.util.ArrayList;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final ViewGroup decorView;
    private final View rootView;
    private final TextView tvTitle;
    private final ListView options1List;
    private final ListView options2List;

    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private int option1;
    private int option2;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        decorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        rootView = LayoutInflater.from(context).inflate(R.layout.pickerview_options, decorView, false);
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        options1List = (ListView) rootView.findViewById(R.id.options1);
        options2List = (ListView) rootView.findViewById(R.id.options2);
        options1List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                option1 = position;
                option2 = 0;
                refresh();
            }
        });
        options2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                option2 = position;
            }
        });
        rootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (optionsSelectListener != null && option1 < options1Items.size()) {
                    optionsSelectListener.onOptionsSelect(option1, option2, 0);
                }
            }
        });
    }

    /**
     * @param linkage the second options follow the chosen first one (the app always passes true)
     */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Lists never wrap around, so there is nothing to switch. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    /** Preselects; an index past the end of its list chooses the list's last row. */
    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
        refresh();
    }

    private void dismiss() {
        decorView.removeView(rootView);
    }

    private void refresh() {
        option1 = Math.max(0, Math.min(option1, options1Items.size() - 1));
        ArrayList<String> seconds = option1 < options2Items.size() ? options2Items.get(option1) : new ArrayList<String>();
        option2 = Math.max(0, Math.min(option2, seconds.size() - 1));
        show(options1List, options1Items, option1);
        show(options2List, seconds, option2);
    }

    private void show(ListView list, ArrayList<String> items, int selected) {
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, items));
        if (selected < items.size()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
    }
}
