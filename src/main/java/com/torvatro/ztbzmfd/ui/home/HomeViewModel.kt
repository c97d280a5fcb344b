/*
 * Holds the home screen's selected index as nullable LiveData that starts with no value.
 */
package com.torvatro.ztbzmfd.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val selectedIndex = MutableLiveData<Int?>()
}
