/*
 * Formats a byte count as a number scaled by 1024 with a unit from B to TB and a fixed number of
 * decimals.
 */
package app.main.base.util;

import java.util.Locale;

public class ByteFormatter {

    /**
     * Scales by 1024 up to TB, e.g. formatBytes(1536, 2) gives "1.50 KB".
     */
    public static String formatBytes(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot. Values below 1024, negatives included, stay in
        // B; for example, -2048 with 2 decimals gives "-2048.00 B".
        return String.format(Locale.US, "%." + decimals + "f %s", value, units[unit]);
    }
}
