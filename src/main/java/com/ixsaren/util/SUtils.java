/*
 * Splits a comma-separated URL string into a list of at most three parts, using only its first and
 * last commas.
 */
package com.ixsaren.util;

import java.util.ArrayList;
import java.util.List;

public class SUtils {
    private static SUtils instance = null;

    private SUtils() {
    }

    public static SUtils newsInstance() {
        if (instance == null) {
            instance = new SUtils();
        }
        return instance;
    }

    /**
     * Text between the first and last comma stays joined. For example, "a,b,c,d" gives ["a",
     * "b,c", "d"], "a,b" gives ["a", "b"] and "a," gives ["a", ""]. Text without a comma gives one
     * element, and null gives an empty list.
     */
    public List<String> getUrls(String url) {
        List<String> urlList = new ArrayList<>();
        if (null != url) {
            int firstComma = url.indexOf(",");
            int lastComma = url.lastIndexOf(",");
            if (firstComma != -1) {
                if (firstComma == lastComma) {
                    String first = url.substring(0, firstComma);
                    String last = url.substring(firstComma + 1, url.length());
                    urlList.add(first);
                    urlList.add(last);
                } else {
                    String first = url.substring(0, firstComma);
                    String middle = url.substring(firstComma + 1, lastComma);
                    String last = url.substring(lastComma + 1, url.length());
                    urlList.add(first);
                    urlList.add(middle);
                    urlList.add(last);
                }
            } else {
                urlList.add(url);
            }
        }
        return urlList;
    }
}
