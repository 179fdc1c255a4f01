/*
 * Builds a ShortPlay from one JSON object. The title, description, cover, id, total and progress
 * state are all required, and a missing one throws JSONException. The "category" object maps
 * numeric id strings to category names. Each key that parses as a long becomes a category, and any
 * other key is skipped.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortPlayParser extends ShortPlay {

    public ShortPlayParser(long id, String title, int totalEpisode, int pState, String introduction, String coverPath) {
        super(id, title, totalEpisode, pState, introduction, coverPath);
    }

    public static ShortPlayParser fromJson(JSONObject jsonObject) throws JSONException {
        String title = jsonObject.getString("title");
        String desc = jsonObject.getString("desc");
        String cover = jsonObject.getString("cover_image");
        long shortPlayId = jsonObject.getLong("shortplay_id");
        int total = jsonObject.getInt("total");
        int tame = jsonObject.getInt("progress_state");
        ShortPlayParser parser = new ShortPlayParser(shortPlayId, title, total, tame, desc, cover);

        // "category" must be present, but it may be empty.
        JSONObject categoryObj = jsonObject.getJSONObject("category");
        Iterator<String> keys = categoryObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // For {"12":"Romance","x":"Other"}, only id 12 is added, because "x" fails to
                // parse and its exception is swallowed.
                long id = Long.parseLong(key);
                parser.categories.add(new ShortPlayCategory(id, categoryObj.getString(key)));
            } catch (Exception e) {
                // do not show, ignore
            }

        }
        return parser;
    }
}
