/*
 * Groups PhotoView children and acts on them together: finding one by tag, releasing and removing
 * all of them, and passing record drawing to each child in child order. Each child is cast to
 * PhotoView, so only PhotoView instances may be added.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.renrador.views.view.IRecordView;

public class PhotosView extends RelativeLayout implements IRecordView {
	public PhotosView(Context context) {
		super(context);
	}

	/** 检测当前的图片中是否存在具有tag的要素,并返回(多个时返回最后一个) */
	public PhotoView containsTag(String tag) {
		PhotoView view = null;
		// A null or empty tag skips the scan and returns null.
		if (!TextUtils.isEmpty(tag)) {
			for (int i = 0; i < getChildCount(); i++) {
				View v = getChildAt(i);
				if (tag.equals(v.getTag())) {
					view = (PhotoView) v;
				}
			}
		}
		return view;
	}

	/**
	 * 将图片从视图中删除,同时调用release释放
	 * 
	 */
	public void disposePhotos() {
		// Always takes index 0 because removeView shifts the remaining children down; the loop
		// ends when none are left.
		while (getChildCount() > 0) {
			PhotoView pv = (PhotoView) getChildAt(0);
			pv.release();
			removeView(pv);
		}
	}

	@Override
	public void onRecordDraw(Canvas canvas, float x_offset) {
		int len = getChildCount();
		for (int i = 0; i < len; ++i) {
			PhotoView pv = (PhotoView) getChildAt(i);
			if (pv != null) {
				pv.onRecordDraw(canvas, x_offset);
			}
		}
	}
}
