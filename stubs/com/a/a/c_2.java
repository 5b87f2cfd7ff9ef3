package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The short name the code uses for Glide: {@code c_2.a(context).a(url).a(imageView)}. */
public class c_2 {

    private final RequestManager manager;
    private DrawableTypeRequest<String> request;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    /** with. */
    public static c_2 a(Context context) {
        return new c_2(Glide.with(context));
    }

    /** load. */
    public c_2 a(String url) {
        request = manager.load(url);
        return this;
    }

    /** into. */
    public void a(ImageView view) {
        request.into(view);
    }
}
