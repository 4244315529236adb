package com.talvolix.commonlib.helper;

/**
 * <p>地图相关的辅助工具</p><br>
 *
 */
public class MapHelper {

    private MapHelper() { }

    /**
     * 取得两致坐标点的距离
     *
     * @param lon1 第一点经度
     * @param lat1 第一点纬度
     * @param lon2 第二点经度
     * @param lat2 第二点纬度
     */
    public static double getDistance(String lon1, String lat1, String lon2, String lat2) {
        // getDouble yields -1 for empty or unparsable text, so a bad coordinate becomes -1 degree
        // instead of failing.
        return getDistance(NumberHelper.getDouble(lon1), NumberHelper.getDouble(lat1),
                NumberHelper.getDouble(lon2), NumberHelper.getDouble(lat2));
    }

    /**
     * 取得两致坐标点的距离
     *
     * @param lon1 第一点经度
     * @param lat1 第一点纬度
     * @param lon2 第二点经度
     * @param lat2 第二点纬度
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        // Spherical law of cosines on a 6371 km sphere, result in kilometres. Example: one degree
        // of latitude apart gives acos(cos 1°) = 0.01745 rad, about 111.2 km.
        lon1 *= Math.PI / 180d;
        lat1 *= Math.PI / 180d;
        lon2 *= Math.PI / 180d;
        lat2 *= Math.PI / 180d;
        // 浮点误差可能使值略大于1,导致acos返回NaN
        return Math.acos(Math.min(1d, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1))) * 6371d;
    }

    /**
     * 判断当前定位是否在规定的范围之内
     *
     * @param value 当前值,不小于范围时直接视为在范围之内
     * @param range 坐标相差范围
     * @param lon1  第一点经度
     * @param lat1  第一点纬度
     * @param lon2  第二点经度
     * @param lat2  第二点纬度
     */
    public static <T, A, B, C, D> boolean hasRange(double value, T range, A lon1, B lat1, C lon2, D lat2) {
        boolean has = false;
        try {
            // An empty or unparsable range becomes 0, so any value of at least 0 counts as in
            // range.
            double min = NumberHelper.getZDouble(range);
            has = value >= min;
            if (!has) {
                double x1 = NumberHelper.getZDouble(lon1),
                        y1 = NumberHelper.getZDouble(lat1),
                        x2 = NumberHelper.getZDouble(lon2),
                        y2 = NumberHelper.getZDouble(lat2);
                // Kilometres become whole metres, floored: 0.1239 km gives 123. The check below
                // includes the range itself.
                double dst = Math.floor(getDistance(x1, y1, x2, y2) * 1000);
                has = min >= dst;
                Log.e(String.format("%s -> %s -> %s -> [%s:%s] -> [%s:%s] [%s:%s] -> [%s:%s] [%s:%s]",
                        has, value, dst, range, min, lon1, x1, lat1, y1, lon2, x2, lat2, y2));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return has;
    }
}
