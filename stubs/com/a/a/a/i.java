/* Stand-in for Volley's StringRequest (obfuscated name i): a GET request for a String, handed on to Volley. */
package com.a.a.a;

import com.a.a.m;
import com.android.volley.toolbox.StringRequest;

public class i extends StringRequest {

    public i(String url, final m.b listener, final m.a errorListener, byte unused) {
        super(Method.GET, url, response -> listener.a(response), error -> {
            if (errorListener != null) {
                errorListener.a(error);
            }
        });
    }
}
