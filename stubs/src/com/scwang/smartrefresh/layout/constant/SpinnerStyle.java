// Stand-in for SmartRefreshLayout 1.1's SpinnerStyle (not served here): Translate = the header moves down with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
