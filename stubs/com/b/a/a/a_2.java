package com.b.a.a;

import com.loopj.android.http.AsyncHttpClient;

/** The short name the code uses for android-async-http's AsyncHttpClient. */
public class a_2 {

    private final AsyncHttpClient client = new AsyncHttpClient();

    /** get. */
    public void a(String url, c handler) {
        client.get(url, handler);
    }
}
