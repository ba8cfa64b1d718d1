package com.TorroFen.letterwallpaper.app;

import android.content.Context;

import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.TorroFen.letterwallpaper.models.WallpaperItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the category list, then each category's wallpapers, into the given list and into
 * ChooseFrameActivity.allItems. The work starts in the constructor; answers arrive on the main
 * thread.
 */
public class WallpaperLoader {
    private String categoryUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?category";
    private String productUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?product&id=";

    private RequestQueue queue;
    private ArrayList<WallpaperItem> items;

    public WallpaperLoader(Context context, ArrayList<WallpaperItem> items) {
        this.queue = Volley.newRequestQueue(context);
        this.items = items;
        loadCategories();
    }

    /** Asks for the url's body; a failed request leaves the lists as they are. */
    private void get(String url, Response.Listener<String> listener) {
        queue.add(new StringRequest(url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    private void loadCategories() {
        get(categoryUrl,
                new Response.Listener<String>() {
                    @Override
                    public final void onResponse(String response) {
                        try {
                            JSONArray categories = new JSONArray(response);
                            // A new load replaces what an earlier one put in the shared list.
                            ChooseFrameActivity.allItems.clear();
                            for (int i = 0; i < categories.length(); i++) {
                                loadWallpapers(categories.getJSONObject(i).getString("id"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadWallpapers(String categoryId) {
        get(productUrl + categoryId,
                new Response.Listener<String>() {
                    @Override
                    public final void onResponse(String response) {
                        try {
                            JSONArray wallpapers = new JSONArray(response);
                            for (int i = 0; i < wallpapers.length(); i++) {
                                JSONObject jsonobject = wallpapers.getJSONObject(i);
                                String uid = jsonobject.getString("uid");
                                String image = jsonobject.getString("image");
                                items.add(new WallpaperItem(uid, image));

                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("uid", uid);
                                map.put("image", image);
                                ChooseFrameActivity.allItems.add(map);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
