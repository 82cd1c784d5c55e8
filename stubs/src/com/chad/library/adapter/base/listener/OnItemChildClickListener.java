// Stand-in for BRVAH's listener.OnItemChildClickListener (not served here): the same call as BaseQuickAdapter.OnItemChildClickListener.
package com.chad.library.adapter.base.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener extends BaseQuickAdapter.OnItemChildClickListener {
}
