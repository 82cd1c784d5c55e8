/*
 * Declares a view model that adds no members or requests to ScopeViewModel.
 */
package cn.cybevel.doctor.Activity.SearchMode.ViewModel

import android.app.Application

import com.rxjava.rxlife.ScopeViewModel

class SPRecommendViewModel : ScopeViewModel(Application()) {

}
