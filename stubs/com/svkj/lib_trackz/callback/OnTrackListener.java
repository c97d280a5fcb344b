// Stand-in for the sign-in SDK's result callback (the lib_trackz SDK is not served).
package com.svkj.lib_trackz.callback;

public interface OnTrackListener<T> {
    void onFailure(String msg);

    void onSuccess(T result);
}
