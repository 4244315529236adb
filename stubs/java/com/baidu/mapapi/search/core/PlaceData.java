// Not an SDK class: the data behind the Baidu search stand-ins (GeoCoder, PoiSearch) and the
// location stand-in. Places come from the classpath resource /places.json, else from the file
// stubs/data/places.json under the working directory; each is {name, address, province, city,
// district, cityCode, lat, lng}.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceData {
    public static class Place {
        public String name, address, province, city, district, cityCode;
        public double lat, lng;
    }

    private static List<Place> places;

    private PlaceData() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = null;
            try (InputStream in = open()) {
                if (in != null) list = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<List<Place>>() { }.getType());
            } catch (Exception e) {
                android.util.Log.w("PlaceData", "places.json unreadable", e);
            }
            places = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
        }
        return places;
    }

    private static InputStream open() throws Exception {
        InputStream in = PlaceData.class.getResourceAsStream("/places.json");
        if (in != null) return in;
        File f = new File("stubs/data/places.json");
        return f.isFile() ? new FileInputStream(f) : null;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public static double distance(LatLng a, LatLng b) {
        return distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** Places sorted by distance from (lat, lng), nearest first, within radius metres. */
    public static List<Place> around(double lat, double lng, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : all()) if (distance(lat, lng, p.lat, p.lng) <= radius) out.add(p);
        Collections.sort(out, (a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
        return out;
    }

    /** True when the keyword is blank or occurs in the place's name, address or district. */
    public static boolean matches(Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        return contains(p.name, k) || contains(p.address, k) || contains(p.district, k);
    }

    private static boolean contains(String s, String k) {
        return s != null && s.contains(k);
    }

    /** Same city, ignoring a trailing 市 ("杭州" and "杭州市" match). */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && strip(a).equals(strip(b));
    }

    private static String strip(String c) {
        c = c.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    public static PoiInfo toPoi(Place p) {
        PoiInfo i = new PoiInfo();
        i.name = p.name;
        i.address = p.address;
        i.location = new LatLng(p.lat, p.lng);
        i.province = p.province;
        i.city = p.city;
        i.area = p.district;
        return i;
    }

    /** The page pageNum (from 0) of pageCapacity items. */
    public static <T> List<T> page(List<T> all, int pageNum, int pageCapacity) {
        int from = Math.max(0, pageNum) * pageCapacity;
        if (pageCapacity <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageCapacity)));
    }

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
