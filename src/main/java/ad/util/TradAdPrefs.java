/*
 * Wraps one private SharedPreferences file named by PREFS_NAME, fetched afresh from
 * AdWrapper.application on every call, so that field must be set before any method runs. Typed
 * getters return the given default when a key is absent, typed setters write through an editor
 * with apply, and getMap/putMap store a map as one Gson JSON string under a single key. Writes are
 * visible to later reads at once while the disk write finishes in the background.
 */
package ad.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import ad.wrap.AdWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import static android.content.Context.MODE_PRIVATE;

public class TradAdPrefs {
    public static final String PREFS_NAME = "trad_ad_sp";

    /* ---------------------- 永久存储 SharedPreferences 操作封装 ---------------------- */

    /**
     * 清空所有数据
     */
    public static void clearAll() {
        // Clears every key in this preferences file, including maps stored by putMap.
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 是否存在某个key值
     *
     * @param key field
     * @return 返回 boolean
     */
    public static boolean contains(String key) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 获取某个float值
     *
     * @param key   field
     * @param value 如果找不到该key，使用默认值代替
     * @return 返回 float
     */
    public static float getFloat(String key, float value) {
        // As with all typed getters here, a key stored under a different type makes
        // SharedPreferences throw ClassCastException instead of returning the default.
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getFloat(key, value);
    }

    /**
     * 获取某个int值
     *
     * @param key   field
     * @param value 如果找不到该key，使用默认值代替
     * @return 返回 int
     */
    public static int getInt(String key, int value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getInt(key, value);
    }

    /**
     * 获取某个long值
     *
     * @param key   field
     * @param value 如果找不到该key，使用默认值代替
     * @return 返回 long
     */
    public static long getLong(String key, long value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getLong(key, value);
    }

    /**
     * 获取某个String值
     *
     * @param key   field
     * @param value 如果找不到该key，使用默认值代替
     * @return 返回 String
     */
    public static String getString(String key, String value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getString(key, value);
    }

    /**
     * 获取某个boolean值
     *
     * @param key   field
     * @param value 如果找不到该key，使用默认值代替
     * @return 返回 boolean
     */
    public static boolean getBoolean(String key, boolean value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getBoolean(key, value);
    }

    /**
     * 获取所有键值对参数
     *
     * @return Map map
     */
    public static Map<String, ?> getAll() {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Rebuilds a map saved by putMap: keys come back as the JSON member names, so they are always
     * strings, and each value is turned into an instance of cls. For example {"a":{"n":1}} with a
     * class holding an int n gives a one-entry map from "a" to an object with n = 1.
     */
    public static Map getMap(String mapKey, Class<?> cls) {
        Map tMap = new HashMap();
        String strJson = getString(mapKey, "");
        Logger.logDebug("TrackingManager", "getMap key:" + mapKey + ",strJson = " + strJson);
        // A missing key and the empty string that putMap writes for an empty map both yield an
        // empty map.
        if (TextUtils.isEmpty(strJson)) {
            return tMap;
        }
        Gson gson = new Gson();
        // Stored text that is not valid JSON, or whose top level is not an object, makes this line
        // throw rather than return an empty map.
        JsonObject jsonObj = JsonParser.parseString(strJson).getAsJsonObject();
        if (jsonObj == null) {
            return tMap;
        }
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObj.entrySet();
        if (entrySet == null) {
            return tMap;
        }
        Iterator<Map.Entry<String, JsonElement>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<String, JsonElement> entry = it.next();
            // Every value must itself be a JSON object; a number, string or array value makes
            // getAsJsonObject throw.
            tMap.put(entry.getKey(), gson.fromJson(entry.getValue().getAsJsonObject().toString(), cls));
        }
        return tMap;
    }

    /**
     * 获取某个 StringSet 值
     *
     * @param key      field
     * @param defValue 如果找不到该key，使用默认值代替
     * @return Set<String> set
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getStringSet(key, defValue);
    }

    /**
     * 设置float
     *
     * @param key   field
     * @param value 值
     */
    public static void putFloat(String key, float value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // apply queues the disk write and returns at once; it reports no failure to the caller.
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 设置int
     *
     * @param key   field
     * @param value 值
     */
    public static void putInt(String key, int value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 设置long
     *
     * @param key   field
     * @param value 值
     */
    public static void putLong(String key, long value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 设置String
     *
     * @param key   field
     * @param value 值
     */
    public static void putString(String key, String value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 设置boolean
     *
     * @param key   field
     * @param value 值
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 存储串map
     */
    public static <K, T> void putMap(String mapKey, Map<K, T> map) {
        // A null or empty map is stored as the empty string rather than removed, so
        // contains(mapKey) stays true while getMap returns an empty map.
        if (map == null || map.isEmpty() || map.size() < 1) {
            putString(mapKey, "");
            return;
        }
        Gson gson = new Gson();
        // Gson writes each key through its string form, so a Map<Integer, T> saved here comes back
        // from getMap with keys such as "1" instead of Integer 1.
        String strJson = gson.toJson(map);
        // In debug mode the whole JSON is logged under the TrackingManager tag.
        Logger.logDebug("TrackingManager", "putMap key:" + mapKey + ",strJson = " + strJson);
        putString(mapKey, strJson);
    }

    /**
     * 设置 StringSet
     *
     * @param key      field
     * @param stringSet 值
     */
    public static void putStringSet(String key, Set<String> stringSet) {
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(key, stringSet);
        editor.apply();
    }

    /**
     * 移除某个字段
     *
     * @param key field
     */
    public static void remove(String key) {
        // Removing a key makes later getters return their default and contains return false.
        SharedPreferences sp = AdWrapper.application.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }
}
