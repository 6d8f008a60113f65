/*
 * Shows a list of arbitrary objects as a dropdown below an anchor view. Each show call builds a
 * new RecyclerView with a vertical LinearLayoutManager and a PopAdapter, and wraps it in a
 * focusable PopupWindow as wide as the anchor. A tap passes the item to the ItemSelectListener and
 * then dismisses the window.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.biz.task.PopAdapter;
import com.qualevia.future.view.RecyclerView.ItemClickListener;

import java.util.ArrayList;

public class ItemPopup  {

    private Context context;
    private PopupWindow popupWindow;
    private ArrayList<Object> items = new ArrayList<>();
    private ItemSelectListener listener;

    private RecyclerView recyclerView;
    private PopAdapter adapter;

    public ItemPopup(Context context, ArrayList<Object> items, ItemSelectListener listener) {
        this.context = context;
        // The list is kept by reference and handed to the adapter only when show runs.
        this.items = items;
        this.listener = listener;

    }

    /**
     * The fields are overwritten on every call and describe only the latest popup.
     */
    private void showPopup(View view) {
        recyclerView = new RecyclerView(context);
        adapter = new PopAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setBackgroundResource(R.drawable.kk_10);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setData(items);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onRetry() {

            }


            @Override
            public void onItemClick(Context context, Object item) {
                // The listener must be non-null, and it is told before the window closes.
                listener.onItemSelected(item);
                popupWindow.dismiss();
            }
        });
        // getWidth is 0 until the anchor has been laid out, so call show after layout.
        popupWindow = new PopupWindow(recyclerView, view.getWidth(), RecyclerView.LayoutParams.WRAP_CONTENT, true);
        // The background is transparent, so only the list's own background resource is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        if (popupWindow != null && !popupWindow.isShowing()) {

            popupWindow.showAsDropDown(view, 0, 0);

        }
    }

    public interface ItemSelectListener {

        void onItemSelected(Object object);
    }

    public void show(View view) {
        showPopup(view);
    }
}
