// Stands in for XPopup's BottomListPopupView: a titled list of choices at the bottom, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        float r = dp(12);
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        bg.setColor(popupInfo.isDarkTheme ? 0xFF333333 : 0xFFFFFFFF);
        list.setBackground(bg);
        if (title != null && title.length() > 0) list.addView(row(title, 0xFF999999));
        for (int i = 0; i < data.length; i++) {
            TextView v = row(data[i], popupInfo.isDarkTheme ? 0xFFFFFFFF : 0xFF333333);
            int pos = i;
            v.setOnClickListener(x -> {
                if (listener != null) listener.onSelect(pos, data[pos]);
                dismiss();
            });
            list.addView(v);
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView row(CharSequence text, int color) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextColor(color);
        v.setTextSize(16);
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, dp(14), 0, dp(14));
        return v;
    }
}
