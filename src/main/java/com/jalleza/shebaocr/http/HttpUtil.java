/*
 * Static Gson helpers over one shared instance. They convert objects to and from JSON, parse JSON
 * lists and maps, and copy LinkedTreeMap entries into beans by field name. They also walk nested
 * JSON objects along a key path and read JsonArray elements by index, falling back to defaults.
 */
package com.jalleza.shebaocr.http;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpUtil {
    private static Gson gson;

    static {
        // gson is created once when the class loads and is never reassigned, so the gson != null
        // checks in the methods below always pass.
        if (gson == null) {
            gson = new Gson();
        }
    }

    private HttpUtil() {
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * 转成json
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            // Gson writes a null object as the text null.
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成bean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Gson returns null for null or empty input. Malformed JSON throws JsonSyntaxException
            // to the caller.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list，解析失败时返回已解析的部分
     */
    public static <T> List<T> parseList(String gsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            JsonParser parser = new JsonParser();
            // The input must be a JSON array. Otherwise getAsJsonArray throws, and the empty catch
            // below returns an empty list. Each element is converted with a new Gson rather than
            // the shared one.
            JsonArray array = parser.parse(gsonString).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(new Gson().fromJson(element, cls));
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 转成list中有map的
     */
    public static <T> List<Map<String, T>> parseListOfMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T cannot be known at run time, so values come back as Gson's defaults for Object.
            // For example, numbers arrive as Double and nested objects as LinkedTreeMap.
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 转成map的
     */
    public static <T> Map<String, T> parseMap(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            // As in parseListOfMaps, the type ignores T. For example, {"a":5} yields a value of
            // 5.0 as a Double, whatever T the caller names.
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * LinkedTreeMap 列表按字段名转成bean列表
     */
    public static <T> ArrayList<T> convertToBeans(Class<T> cls, ArrayList arraylist) {
        // Each element must be a LinkedTreeMap, which is what Gson produces for untyped objects,
        // and each declared field of cls is set from the entry of the same name. A missing key
        // sets the field to null. An element whose instance cannot be created or whose fields
        // cannot be set is printed and skipped. A null list returns an empty one.
        ArrayList<T> beans = new ArrayList<T>();
        Field[] fields = cls.getDeclaredFields();
        LinkedTreeMap jsonObject = null;
        T bean = null;
        for (int i = 0; arraylist != null && i < arraylist.size(); i++) {
            jsonObject = (LinkedTreeMap) arraylist.get(i);
            try {
                bean = cls.newInstance();
                for (Field f : fields) {
                    f.setAccessible(true);// 屏蔽访问检查
                    f.set(bean, jsonObject.get(f.getName()));
                }
                beans.add(bean);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return beans;
    }

    /**
     * 获取JSONObject
     */
    public static JsonObject getJsonObject(@NonNull String jsonStr, @NonNull String... keys) {
        // Walks one object level per key. For example, keys a and b on {"a":{"b":{"c":1}}} return
        // {"c":1}, and any missing key returns null. keys must hold at least one name, because the
        // result is read at keys.length - 1. The root and every step must be JSON objects, or the
        // casts throw.
        JsonParser parser = new JsonParser();
        JsonObject root = (JsonObject) parser.parse(jsonStr);
        JsonObject object[] = new JsonObject[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // This placeholder is always replaced or the method returns null, so it never reaches
            // the caller.
            object[i] = new JsonObject();
            if (i == 0) {
                if (root.has(keys[i])) {
                    object[i] = root.getAsJsonObject(keys[i]);
                } else {
                    return null;
                }
            } else {
                if (object[i - 1].has(keys[i])) {
                    object[i] = object[i - 1].getAsJsonObject(keys[i]);
                } else {
                    return null;
                }
            }

        }
        return object[keys.length - 1];
    }

    /**
     * 节点 获取字符串
     */
    public static String getString(JsonArray array, int index) {
        // A negative index gives null, while an index past the end or a JSON null element gives an
        // empty string.
        if (index < 0) {
            return null;
        }
        if (array.size() > index && !array.get(index).isJsonNull())
            return array.get(index).getAsString();
        return "";
    }

    /**
     * 节点 获取字符串
     */
    public static String getStringOrDefault(JsonArray array, int index, String d) {
        // A negative index returns null, not d. Only an index past the end or a JSON null element
        // returns d.
        if (index < 0) {
            return null;
        }
        if (array.size() > index && !array.get(index).isJsonNull())
            return array.get(index).getAsString();
        return d;
    }

    /**
     * 节点 获取Float
     */
    public static float getFloat(JsonArray array, int index) {
        // An index out of range on either side, or a JSON null element, reads as 0. A non-numeric
        // string element makes Gson throw NumberFormatException.
        if (index < 0) {
            return 0;
        }
        if (array.size() > index && !array.get(index).isJsonNull())
            return array.get(index).getAsFloat();
        return 0;
    }

    /**
     * 节点 获取Float
     */
    public static float getFloatOrDefault(JsonArray array, int index, float d) {
        // As in getStringOrDefault, a negative index yields 0 rather than d.
        if (index < 0) {
            return 0;
        }
        if (array.size() > index && !array.get(index).isJsonNull())
            return array.get(index).getAsFloat();
        return d;
    }

    /**
     * 节点 获取Double
     */
    public static double getDouble(JsonArray array, int index) {
        // The same bounds rules as getFloat apply: a negative index, an index past the end or a
        // JSON null element all read as 0.
        if (index < 0) {
            return 0;
        }
        if (array.size() > index && !array.get(index).isJsonNull())
            return array.get(index).getAsDouble();
        return 0;
    }

    /**
     * 节点 获取Double
     */
    public static double getDoubleOrDefault(JsonArray array, int index, double d) {
        // A negative index yields 0 rather than d. For example, index 5 on a three-element array
        // returns d.
        if (index < 0) {
            return 0;
        }
        if (array.size() > index && !array.get(index).isJsonNull())
            return array.get(index).getAsDouble();
        return d;
    }

    /**
     * 节点 获取int
     */
    public static int getInt(JsonArray array, int index) {
        // The same bounds rules as getFloat apply: a negative index, an index past the end or a
        // JSON null element all read as 0.
        if (index < 0) {
            return 0;
        }
        if (array.size() > index && !array.get(index).isJsonNull())
            return array.get(index).getAsInt();
        return 0;
    }
}
