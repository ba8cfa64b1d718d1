/* Stand-in for Picasso's RequestCreator (obfuscated name x); hands each option on to it. */
package com.d.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class x {

    private final RequestCreator creator;

    x(RequestCreator creator) {
        this.creator = creator;
    }

    /** Resize. */
    public x a(int width, int height) {
        creator.resize(width, height);
        return this;
    }

    /** Centre-crop. */
    public x c() {
        creator.centerCrop();
        return this;
    }

    /** No fade-in. */
    public x a() {
        creator.noFade();
        return this;
    }

    /** Only scale down to the resize target, never up. */
    public x b() {
        creator.onlyScaleDown();
        return this;
    }

    /** Load into the view. */
    public void a(ImageView view, e callback) {
        creator.into(view, callback);
    }
}
