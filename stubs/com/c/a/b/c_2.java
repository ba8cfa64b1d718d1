/* Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (obfuscated names c_2, c_2.a). */
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a {
        /** Drawables shown while loading, for an empty uri and on failure. */
        public int a, b, c;
        /** Memory cache, disk cache. */
        public boolean h, i;

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder()
                    .showImageOnLoading(a)
                    .showImageForEmptyUri(b)
                    .showImageOnFail(c)
                    .cacheInMemory(h)
                    .cacheOnDisk(i)
                    .build());
        }
    }
}
