// Stand-in for the basemvvm library's view model base (the library is not served).
package com.svkj.basemvvm.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
