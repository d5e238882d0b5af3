package com.dravevel.android.utils;

/**
 * Reading of picture metadata.
 */
public class FileUtil {

    /**
     * An EXIF GPS coordinate ("deg/1,min/1,sec/100") as decimal degrees, negative for the "S" and
     * "W" references. Throws IllegalArgumentException when it can't be read.
     */
    public static float convertRationalLatLonToFloat(String rationalString, String ref) {
        try {
            String[] parts = rationalString.split(",");
            double degrees = rational(parts[0]);
            double minutes = rational(parts[1]);
            double seconds = rational(parts[2]);
            double result = degrees + minutes / 60.0 + seconds / 3600.0;
            if ("S".equals(ref) || "W".equals(ref)) {
                result = -result;
            }
            return (float) result;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException | NullPointerException e) {
            throw new IllegalArgumentException("bad GPS value: " + rationalString, e);
        }
    }

    private static double rational(String part) {
        String[] pair = part.trim().split("/");
        return Double.parseDouble(pair[0]) / Double.parseDouble(pair[1]);
    }
}
