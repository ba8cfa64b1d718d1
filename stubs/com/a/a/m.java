/* Stand-in for Volley's Response (obfuscated name m): only its two listener interfaces. */
package com.a.a;

public class m {

    /** Gets the response body. */
    public interface b {
        void a(Object response);
    }

    /** Gets the error; ignoring it is the default. */
    public interface a {
        default void a(Object error) {
        }
    }
}
