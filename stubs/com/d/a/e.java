/* Stand-in for Picasso's Callback (obfuscated name e): Picasso's empty callback, to override as needed. */
package com.d.a;

import com.squareup.picasso.Callback;

public class e extends Callback.EmptyCallback {
}
