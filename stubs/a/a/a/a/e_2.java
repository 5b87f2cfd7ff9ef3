package a.a.a.a;

import cz.msebera.android.httpclient.Header;

/** The short name the code uses for a response header of android-async-http's httpclient. */
public class e_2 {

    public final Header header;

    public e_2(Header header) {
        this.header = header;
    }
}
