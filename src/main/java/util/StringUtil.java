package util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Small builders for event parameters.
 */
public final class StringUtil {
    /** A mutable map holding one entry. */
    public static Map<String, Object> mapOf(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A mutable map holding two entries. */
    public static Map<String, Object> mapOfTwo(String key1, Object value1, String key2, Object value2) {
        Map<String, Object> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** The object as the only element of an array, the form analytics parameters take. */
    public static JSONArray toJsonArray(JSONObject object) {
        return new JSONArray().put(object);
    }
}
