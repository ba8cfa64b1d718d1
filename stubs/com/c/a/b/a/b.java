/* Stand-in for Universal Image Loader's FailReason (obfuscated name b): the same reason, under this name. */
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b extends FailReason {

    public b(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }
}
