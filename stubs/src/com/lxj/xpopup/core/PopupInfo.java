// Stands in for XPopup's PopupInfo: the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, moveUpToKeyboard = true,
            enableDrag = true, isDestroyOnDismiss, hasShadowBg = true, isDarkTheme;
    public View atView;
    public XPopupCallback xPopupCallback;
}
