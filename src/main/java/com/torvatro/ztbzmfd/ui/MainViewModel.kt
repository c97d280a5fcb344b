/*
 * Keeps the main screen's selected tab as LiveData starting at 0. It also exposes four
 * ClickCommands for the layout to bind, each wrapping a tab-selection callback that receives this
 * view model.
 */
package com.torvatro.ztbzmfd.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.detail.SelectFeedTabCallback
import app.detail.SelectHomeTabCallback
import app.detail.SelectMineTabCallback
import app.detail.SelectThirdTabCallback
import app.binding.ClickCommand

class MainViewModel(application: Application) : BaseViewModel(application) {
    /**
     * MutableLiveData(0) starts with a value, so observers receive index 0 as soon as they become
     * active.
     */
    val tabPosition = MutableLiveData(0)
    val itemLoader: ClickCommand<Any> = ClickCommand(SelectHomeTabCallback(this))
    val bannerLoader: ClickCommand<Any> = ClickCommand(SelectFeedTabCallback(this))
    val listLoader: ClickCommand<Any> = ClickCommand(SelectThirdTabCallback(this))
    val detailLoader: ClickCommand<Any> = ClickCommand(SelectMineTabCallback(this))
}
