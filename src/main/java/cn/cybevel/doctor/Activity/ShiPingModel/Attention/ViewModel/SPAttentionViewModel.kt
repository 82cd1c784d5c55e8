/*
 * Declares a view model that adds nothing to its ScopeViewModel base.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.Attention.ViewModel

import android.app.Application

import com.rxjava.rxlife.ScopeViewModel

class SPAttentionViewModel : ScopeViewModel(Application())
