// Stand-in for the sign-in SDK's WeChat login result (the lib_trackz SDK is not served).
package com.svkj.lib_trackz.bean

class WxLoginBean
