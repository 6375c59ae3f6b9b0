/*
 * Maps lowercase two-letter country keys to flag images from R.drawable, filled once in a static
 * block when the class first loads. The server-list adapters lowercase and trim each server's
 * country before calling containsKey and get, so only lowercase keys can ever match. A country
 * with no entry falls back to the default flag in those adapters.
 */
package app.flags;

import com.self.proxy.conch.R;

import java.util.HashMap;
import java.util.Map;

public class CountryFlags {
    /**
     * Public and mutable, so anything put here later is seen by every adapter, and putting a
     * repeated key overwrites the earlier image.
     */
    public static Map<String, Integer> countryFlags = new HashMap<>();
    static {
        countryFlags.put("at", R.drawable.at);
        countryFlags.put("au", R.drawable.au);
        countryFlags.put("br", R.drawable.br);
        countryFlags.put("bg", R.drawable.bg);
        countryFlags.put("ca", R.drawable.ca);
        countryFlags.put("ch", R.drawable.ch);
        countryFlags.put("de", R.drawable.de);
        countryFlags.put("es", R.drawable.es);
        countryFlags.put("fl", R.drawable.fl);
        countryFlags.put("fr", R.drawable.fr);
        countryFlags.put("gb", R.drawable.gb);
        countryFlags.put("hk", R.drawable.hk);
        countryFlags.put("il", R.drawable.il);
        countryFlags.put("in", R.drawable.in);
        countryFlags.put("it", R.drawable.it);
        countryFlags.put("jp", R.drawable.jp);
        countryFlags.put("kr", R.drawable.kr);
        countryFlags.put("kz", R.drawable.kz);
        countryFlags.put("lu", R.drawable.lu);
        countryFlags.put("md", R.drawable.md);
        countryFlags.put("nl", R.drawable.nl);
        countryFlags.put("no", R.drawable.no);
        countryFlags.put("pl", R.drawable.pl);
        countryFlags.put("ro", R.drawable.ro);
        countryFlags.put("ru", R.drawable.ru);
        countryFlags.put("se", R.drawable.se);
        countryFlags.put("sg", R.drawable.sg);
        countryFlags.put("tr", R.drawable.tr);
        countryFlags.put("ua", R.drawable.ua);
        countryFlags.put("uk", R.drawable.uk);
        countryFlags.put("us", R.drawable.us);
        countryFlags.put("ie", R.drawable.ie);

    }
}
