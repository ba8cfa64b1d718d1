/*
 * Checks the stub network as the app sees it. An unknown admin-panel path and an unknown image
 * both answer 404, and ImageSettings.requestJson turns that into an empty JSON object. The
 * products URL returns success 1 together with the four products served by default.
 */
package com.TorroFen.letterwallpaper;

import static org.junit.Assert.assertEquals;

import com.TorroFen.letterwallpaper.HindiText.MainActivity1;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

public class NetworkTest extends AppTestCase {

    /** Unknown paths and images answer 404; requestJson then gives an empty object. */
    @Test
    public void unknownPathAnswers404() throws Exception {
        // The two URLs cover both hosts the stub serves: the admin panel and the image store.
        for (String url : new String[] {"http://www.publisher.example/Adminpanel/x.php", "http://apps.example/topnewmarketing/image/x.png"}) {
            assertEquals(404, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            // An empty object has length 0, so the error response yields no keys instead of an
            // exception.
            assertEquals(0, ImageSettings.requestJson(url, "GET", new ArrayList<>()).length());
        }
    }

    /** requestJson on the products URL returns the served products as JSON. */
    @Test
    public void requestJsonReturnsProducts() throws Exception {
        JSONObject json = ImageSettings.requestJson(MainActivity1.productsUrl, "GET", new ArrayList<>());
        assertEquals(1, json.getInt("success"));
        assertEquals(4, json.getJSONArray("products").length());
    }
}
