package com.qualevia.future.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.qualevia.future.model.SpinnerItemModel;

import java.util.List;

/**
 * A spinner's options: each shows its name; the filter a choice stands for is its id.
 */
public class OptionSpinnerAdapter extends ArrayAdapter<String> {
    private final List<SpinnerItemModel> options;

    public OptionSpinnerAdapter(Context context, List<SpinnerItemModel> options) {
        super(context, android.R.layout.simple_spinner_item);
        this.options = options;
        for (SpinnerItemModel option : options) {
            add(option.name);
        }
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** The id of the option at position. */
    public String getValue(int position) {
        return options.get(position).id;
    }

    public String getOption(int position) {
        return getValue(position);
    }
}
