/*
 * Callback pair for HTTP answers; requestCode tells the caller which of its requests answered.
 */
package com.android.frame.http;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpListener {

    void onSuccess(String result, Call call, Response response, int requestCode);

    void onError(String result, Call call, Response response, int requestCode);
}
