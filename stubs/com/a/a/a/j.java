/* Stand-in for Volley's RequestQueue (obfuscated name j): one Volley queue for the application. */
package com.a.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class j {

    private static j queue;
    private final RequestQueue requests;
    private final Context app;

    private j(RequestQueue requests, Context app) {
        this.requests = requests;
        this.app = app;
    }

    public static synchronized j a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application (as Robolectric makes for each test) gets a new queue: the old one's
        // answers posted to a main looper that was since cleared never finish their requests.
        if (queue == null || queue.app != app) {
            if (queue != null) {
                queue.requests.stop();
            }
            queue = new j(Volley.newRequestQueue(app), app);
        }
        return queue;
    }

    public void a(i request) {
        requests.add(request);
    }
}
