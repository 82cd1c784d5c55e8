// Stand-in for RxLife's Kotlin extension (not served here): ties an Observable to a Scope.
package com.rxjava.rxlife

import io.reactivex.rxjava3.core.Observable

fun <T> Observable<T>.life(scope: Scope): ObservableLife<T> = ObservableLife(this, scope)
