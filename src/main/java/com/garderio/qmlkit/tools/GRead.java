/*
 * Static helpers that read loosely typed values, such as those in a parsed JSON map, and return
 * defaults instead of null. String readers turn null or empty text into an empty string or a
 * caller-given default. Number and boolean readers return 0 or false when the key is missing.
 * getList accepts either a list or a map under the key and returns the map's values as a new list.
 */
package com.garderio.qmlkit.tools;

import android.text.Editable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GRead {
    public static String getStr(String string){
        // TextUtils.isEmpty is true for both null and zero length, so this never returns null.
        return TextUtils.isEmpty(string)?"":string;
    }

    public static String getStr(Editable edit){
        // String.valueOf on a null Editable gives the four-letter text "null", which is not empty
        // and is returned as it is.
        return getStr(String.valueOf(edit));
    }

    public static String getStr(String key, Map<String, Object> map){
        String text;

        // The instanceof test also rejects a null map, since instanceof is false for null.
        if (map instanceof Map){
            Object value = map.get(key);
            if (value == null) return "";
            // Any value type becomes text through its toString, so an Integer 5 gives "5" and a
            // Double 5.0 gives "5.0".
            text = value+"";

            if (TextUtils.isEmpty(text)) return "";
            else return text;
        }else {
            return "";
        }
    }

    public static String getStr(String key, Map<String, Object> map, String defaultVal){
        String text;

        if (map instanceof Map){
            Object value = map.get(key);
            // Same path as the two-argument version, but every fallback returns defaultVal, which
            // may itself be null.
            if (value == null) return defaultVal;
            text = value+"";

            if (TextUtils.isEmpty(text)) return defaultVal;
            else return text;
        }else {
            return defaultVal;
        }
    }

    public static int getInt(String key, Map<String, Object> map){
        if (map instanceof Map){
            Object value = map.get(key);
            // Strings are parsed, so "42" gives 42, and text that is not a number makes parseInt
            // throw. A Double is truncated toward zero, so 3.9 gives 3 and -3.9 gives -3. Any
            // other non-null value is cast to Integer and unboxed.
            if (value instanceof String) return Integer.parseInt((String)value);
            if (value instanceof Double) return ((Double)value).intValue();

            if (value != null) return (int) value;
            else return 0;
        }else {
            return 0;
        }
    }

    public static double getDouble(String key, Map<String, Object> map){
        // Only a Double counts, so an Integer or a String under the key gives 0.
        if (map instanceof Map && map.get(key) instanceof Double){
            return (Double)map.get(key);
        }
        return 0;
    }

    public static boolean getBool(String key, Map<String, Object> map){
        if (map instanceof Map){
            // The value is cast straight to Boolean; a missing key or a null value gives false.
            Boolean value = (Boolean)map.get(key);
            if (value == null) return false;
            else return value;
        }else {
            return false;
        }
    }

    public static List<Object> getList(String key, Map<String, Object> map){
        if (map != null) {
            Object object = map.get(key);
            // A list under the key is returned as the same object, without copying it.
            if (object instanceof List) return (List)object;
            else if (object instanceof Map){
                Map<Object, Object> mObject = (Map)object;


                Set<Object> set = mObject.keySet();
                if (set.isEmpty()) return new ArrayList<>();
                Object firstKey = set.toArray()[0];
                if (firstKey instanceof String){
                    TreeSet<String> tree = new TreeSet<>(new Comparator<String>() {
                        @Override
                        public int compare(String s, String t1) {
                            return s.compareTo(t1);
                        }
                    });
                    tree.addAll((Set<? extends String>) (Set<?>) set);
                }
                if (firstKey instanceof Integer){
                    TreeSet<Integer> tree = new TreeSet<>(new Comparator<Integer>() {
                        @Override
                        public int compare(Integer s, Integer t1) {
                            return s.compareTo(t1);
                        }
                    });
                    tree.addAll((Set<? extends Integer>) (Set<?>) set);
                }

                // Values are read one per key, in the iteration order of the map's key set.
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < set.size(); i++){
                    list.add(mObject.get(set.toArray()[i]));
                }
                return list;
            }
        }
        return new ArrayList<>();
    }

    public static List<Object> getList(List<Object> list){
        // A null list fails the instanceof check and becomes a new empty list.
        if (list instanceof List) return list;

        return new ArrayList<>();
    }
}
