package app.geo;

/**
 * Distance in whole metres between two positions given as longitude/latitude text (great-circle
 * distance on the earth's mean radius). Text that is not a number counts as 0.
 */
public class DistanceUtil {
    private static final double EARTH_RADIUS = 6371008.8;

    public static int calculateDistance(String lon1, String lat1, String lon2, String lat2) {
        double x1 = Math.toRadians(parse(lon1));
        double y1 = Math.toRadians(parse(lat1));
        double x2 = Math.toRadians(parse(lon2));
        double y2 = Math.toRadians(parse(lat2));
        double h = Math.pow(Math.sin((y2 - y1) / 2), 2)
                + Math.cos(y1) * Math.cos(y2) * Math.pow(Math.sin((x2 - x1) / 2), 2);
        return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
