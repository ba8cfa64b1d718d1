package com.TorroFen.letterwallpaper.app;

import android.content.Context;

import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.TorroFen.letterwallpaper.models.WallpaperItem;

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

    private Context context;
    private ArrayList<WallpaperItem> items;

    public WallpaperLoader(Context context, ArrayList<WallpaperItem> items) {
        this.context = context;
        this.items = items;
        loadCategories();
    }

    private void loadCategories() {
        com.a.a.a.i request = new com.a.a.a.i(categoryUrl,
                new com.a.a.m.b() {
                    @Override
                    public final void a(Object response) {
                        try {
                            JSONArray categories = new JSONArray((String) response);
                            // A new load replaces what an earlier one put in the shared list.
                            ChooseFrameActivity.allItems.clear();
                            for (int i = 0; i < categories.length(); i++) {
                                loadWallpapers(categories.getJSONObject(i).getString("id"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.a.a.m.a() {
                },
                (byte) 0);
        com.a.a.a.j.a(context).a(request);
    }

    private void loadWallpapers(String categoryId) {
        com.a.a.a.i request = new com.a.a.a.i(productUrl + categoryId,
                new com.a.a.m.b() {
                    @Override
                    public final void a(Object response) {
                        try {
                            JSONArray wallpapers = new JSONArray((String) response);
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
                },
                new com.a.a.m.a() {
                },
                (byte) 0);
        com.a.a.a.j.a(context).a(request);
    }
}
