/*
 * Room type converters that store a list of short-play categories as a JSON array of objects with
 * "name" and "id" fields, and rebuild the list from that text.
 */
package app.drama

import androidx.room.TypeConverter
import com.bytedance.sdk.shortplay.api.ShortPlay
import org.json.JSONArray
import org.json.JSONObject

object CategoryJson {

    @TypeConverter
    @JvmStatic
    fun toJson(categories: List<ShortPlay.ShortPlayCategory>): String {
        val jsonArray = JSONArray()
        for (category in categories) {
            val jsonObject = JSONObject().put("name", category.name)
            // put returns the same object, so each element holds both fields; one category with id
            // 3 becomes [{"name":…,"id":3}].
            jsonArray.put(jsonObject.put("id", category.id))
        }
        return jsonArray.toString()
    }

    @TypeConverter
    @JvmStatic
    fun fromJson(json: String): ArrayList<ShortPlay.ShortPlayCategory> {
        val categories = ArrayList<ShortPlay.ShortPlayCategory>()
        // Text that is not a JSON array throws here; "[]" yields an empty list.
        val jsonArray = JSONArray(json)
        for (i in 0 until jsonArray.length()) {
            // optJSONObject returns null for a non-object element, so the getLong that follows
            // throws. A missing "id" or "name" key also throws JSONException.
            val jsonObject = jsonArray.optJSONObject(i)
            categories.add(
                ShortPlay.ShortPlayCategory(
                    jsonObject.getLong("id"),
                    jsonObject.getString("name")
                )
            )
        }
        return categories
    }
}
