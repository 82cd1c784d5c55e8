// Stand-in for SmartRefreshLayout 1.1's RefreshKernel (not served here): the handle a header gets in onInitialized.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
