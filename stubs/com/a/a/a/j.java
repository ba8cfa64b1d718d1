/* Stand-in for Volley's RequestQueue (obfuscated name j): one Volley queue for the whole process. */
package com.a.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class j {

    private static j queue;
    private final RequestQueue requests;

    private j(RequestQueue requests) {
        this.requests = requests;
    }

    public static synchronized j a(Context context) {
        if (queue == null) {
            Context app = context.getApplicationContext();
            queue = new j(Volley.newRequestQueue(app != null ? app : context));
        }
        return queue;
    }

    public void a(i request) {
        requests.add(request);
    }
}
