package com.b.a.a;

import a.a.a.a.e_2;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * The short name the code uses for android-async-http's response handler. It answers on the
 * looper of the thread that created it.
 */
public abstract class c extends AsyncHttpResponseHandler {

    /** onSuccess. */
    public abstract void a(int statusCode, e_2[] headers, byte[] responseBody);

    /** onFailure. */
    public abstract void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, wrap(headers), responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, wrap(headers), responseBody, error);
    }

    private static e_2[] wrap(Header[] headers) {
        if (headers == null) {
            return null;
        }
        e_2[] wrapped = new e_2[headers.length];
        for (int i = 0; i < headers.length; i++) {
            wrapped[i] = new e_2(headers[i]);
        }
        return wrapped;
    }
}
