package com.qualevia.future.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualevia.future.model.SpinnerItemModel;

import java.util.List;

/**
 * The options of a filter spinner: each shows its name; its id is the value the filter sends.
 */
public class OptionSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<SpinnerItemModel> options;

    public OptionSpinnerAdapter(Context context, List<SpinnerItemModel> options) {
        this.context = context;
        this.options = options;
    }

    public String getValue(int position) {
        return options.get(position).id;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        view.setText(options.get(position).name);
        return view;
    }
}
