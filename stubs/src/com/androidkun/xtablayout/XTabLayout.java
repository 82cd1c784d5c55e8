// Stands in for XTabLayout: a horizontal strip of text tabs that can follow a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicator = new Paint();
    private Tab selected;
    private ViewPager pager;
    private PagerAdapter adapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Only a completed page change moves the selection. Unlike the library, nothing
            // follows onPageScrolled, so the indicator jumps instead of sliding along with the
            // drag.
            if (position < tabs.size() && tabs.get(position) != selected) tabs.get(position).select();
        }
    };
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // Only the scroll view receives the attribute set. None of the library's xTab attributes
        // (mode, text colors, indicator color or height) are read, so XML styling of the tabs has
        // no effect.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(0xFF4A90E2);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        add(tab, selected == null);
    }

    private void add(Tab tab, boolean select) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        if (select) tab.select();
        else tab.update(false);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Takes the tabs from the pager's page titles; the tabs and the pager then follow each other. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        if (adapter != null) adapter.unregisterDataSetObserver(adapterObserver);
        pager = viewPager;
        adapter = viewPager == null ? null : viewPager.getAdapter();
        if (pager != null) pager.addOnPageChangeListener(pageListener);
        if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
        populate();
    }

    private void populate() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab t = newTab();
            t.setText(adapter.getPageTitle(i));
            add(t, false);
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) current.select();
    }

    void select(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.update(false);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        }
        tab.update(true);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
        if (pager != null && pager.getCurrentItem() != tab.position && adapter != null && tab.position < adapter.getCount())
            pager.setCurrentItem(tab.position);
        post(() -> smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected == null || selected.view.getParent() != strip) return;
        View v = selected.view;
        float h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(v.getLeft() + v.getWidth() / 4f, getHeight() - h, v.getRight() - v.getWidth() / 4f, getHeight(), indicator);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private CharSequence text;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            float d = parent.getResources().getDisplayMetrics().density;
            view.setPadding((int) (12 * d), 0, (int) (12 * d), 0);
            view.setMinHeight((int) (40 * d));
            view.setOnClickListener(v -> select());
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
            view.setText(text);
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (position >= 0) parent.select(this);
        }

        void update(boolean on) {
            view.setSelected(on);
            // Selected and unselected text colors and the bold selected face are fixed here. The
            // library takes them from its attributes and setters.
            view.setTextColor(on ? 0xFF333333 : 0xFF999999);
            view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
