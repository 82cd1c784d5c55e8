package cn.cybevel.doctor.Views;

import cn.cybevel.doctor.R;

/** Toolbar item that turns the selected paragraphs into a numbered list (or back). */
public class ListNumber extends ListStyle.ToolItem {

    public ListNumber() {
        super(true, R.mipmap.list_ol_);
    }
}
