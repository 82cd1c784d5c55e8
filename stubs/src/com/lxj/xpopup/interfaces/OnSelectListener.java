// Stands in for XPopup's OnSelectListener: the choice made in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
