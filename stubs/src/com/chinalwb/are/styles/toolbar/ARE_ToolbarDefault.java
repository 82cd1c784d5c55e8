// Stand-in for the ARE rich-text editor's toolbar (com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault).
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

import java.util.ArrayList;
import java.util.List;

/** A horizontal row of tool items bound to one editor. */
public class ARE_ToolbarDefault extends HorizontalScrollView {
    private final List<IARE_ToolItem> mToolItems = new ArrayList<>();
    private final LinearLayout mContainer;
    private AREditText mEditText;

    public ARE_ToolbarDefault(Context context) {
        this(context, null);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer);
    }

    public void addToolbarItem(IARE_ToolItem toolItem) {
        toolItem.setToolbar(this);
        mToolItems.add(toolItem);
        View view = toolItem.getView(getContext());
        if (view != null) mContainer.addView(view);
    }

    public List<IARE_ToolItem> getToolItems() {
        return mToolItems;
    }

    public void setEditText(AREditText editText) {
        mEditText = editText;
    }

    public AREditText getEditText() {
        return mEditText;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IARE_ToolItem item : mToolItems) item.onActivityResult(requestCode, resultCode, data);
    }
}
