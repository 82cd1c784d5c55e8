// Stand-in for RxLife's Scope (not served here): holds subscriptions until the scope ends.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable d);
}
