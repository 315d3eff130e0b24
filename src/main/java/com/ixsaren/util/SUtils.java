package com.ixsaren.util;

import java.util.ArrayList;
import java.util.List;

public class SUtils {
    private static SUtils instance = null;

    private SUtils() {
    }

    /**
     * Not synchronized, so concurrent first calls may create separate instances. The class holds
     * no state, so this is harmless.
     */
    public static SUtils newsInstance() {
        if (instance == null) {
            instance = new SUtils();
        }
        return instance;
    }

    /**
     * Splits a comma-joined string into at most three parts. Only the first and last comma are
     * used, and anything between them stays as one middle part. Example: "a,b,c,d" gives ["a",
     * "b,c", "d"].
     */
    public List<String> getUrls(String url) {
        List<String> urlList = new ArrayList<>();
        // A null input gives an empty list. A string with no comma gives a one-element list.
        if (null != url) {
            int one = url.indexOf(",");
            int two = url.lastIndexOf(",");
            if (one != -1) {
                // Exactly one comma gives two parts, and empty parts are kept. Example: "a," gives
                // ["a", ""].
                if (one == two) {
                    String str1 = url.substring(0, one);
                    String str2 = url.substring(one + 1, url.length());
                    urlList.add(str1);
                    urlList.add(str2);
                } else {
                    String str1 = url.substring(0, one);
                    String str2 = url.substring(one + 1, two);
                    String str3 = url.substring(two + 1, url.length());
                    urlList.add(str1);
                    urlList.add(str2);
                    urlList.add(str3);
                }
            } else {
                urlList.add(url);
            }
        }
        return urlList;
    }
}
