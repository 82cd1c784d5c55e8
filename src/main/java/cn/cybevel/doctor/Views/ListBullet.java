package cn.cybevel.doctor.Views;

import cn.cybevel.doctor.R;

/** Toolbar item that turns the selected paragraphs into a bulleted list (or back). */
public class ListBullet extends ListStyle.ToolItem {

    public ListBullet() {
        super(false, R.mipmap.list_ul_);
    }
}
