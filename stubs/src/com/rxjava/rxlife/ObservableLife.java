// Stand-in for RxLife's ObservableLife (not served here): an Observable whose subscription lives until its Scope ends.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable d = upstream.subscribe(onNext, onError);
        scope.onScopeStart(d);
        return d;
    }
}
