package com.cretin.tools.select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cretin.tools.select.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the select library's list view: one row per item, and a tap picks it.
 */
public class SelectView extends ListView {

    public interface OnItemSelectListener {
        void onItemSelect(SelectModel model);
    }

    private final List<SelectModel> models = new ArrayList<>();

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<SelectModel> data, OnItemSelectListener listener) {
        models.clear();
        models.addAll(data);
        List<String> names = new ArrayList<>();
        for (SelectModel model : models) {
            names.add(model.getName());
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        setOnItemClickListener((parent, view, position, id) -> listener.onItemSelect(models.get(position)));
    }
}
