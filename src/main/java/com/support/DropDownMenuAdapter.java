/*
 * Feeds a drop-down list with one row per string in the given array. Each row is inflated from
 * drop_down_menu_item, and its text_view shows the string at that position.
 */
package com.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.bass.booster.equalizerpro.R;

public class DropDownMenuAdapter extends BaseAdapter {

    private Context context;
    String quoteList[];

    public DropDownMenuAdapter(Context context, String[] quoteList) {
        this.context = context;
        this.quoteList = quoteList;
    }

    public int getCount() {
        return quoteList.length;
    }

    /**
     * Returns the position itself, not the string, so callers get an Integer here.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {

        // The passed-in view is never reused, so every call inflates a fresh row.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout colorView = (RelativeLayout) inflater.inflate(R.layout.drop_down_menu_item, null);
        TextView textView = (TextView) colorView.findViewById(R.id.text_view);

        textView.setText(quoteList[position]);

        return colorView;

    }
}
