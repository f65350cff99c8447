/*
 * String helpers for file names and URLs: masking characters, replacing a URL's host and port, and
 * inserting user credentials. URLs are taken apart with split on "://" and "/" instead of a URL
 * parser, so results follow the text rather than URL rules.
 */
package com.welvimex.knx.gathome.util;

import android.text.TextUtils;
import android.util.Log;

public class StringUtils {

    public static String sanitizeFileName(String inName) {
        // Each of / , ; \ ' " * + ? : | < > and space becomes an underscore, so "a b:c" becomes
        // "a_b_c".
        return inName.replaceAll("[/,;\\\\'\"\\*\\+\\?:|<> ]", "_");
    }

    public static  String replaceHost(String url, String newHost, String port) {
        String result = url;
        if ((url != null && !TextUtils.isEmpty(url)) && (newHost != null && !TextUtils.isEmpty(newHost))) {
            String[] schemeAndRestPart = result.split("://");
            if (schemeAndRestPart != null && schemeAndRestPart.length > 0) {
                String scheme = "";
                String rest = "";
                if (schemeAndRestPart.length == 2) {
                    scheme = schemeAndRestPart[0];
                    rest = schemeAndRestPart[1];

                } else if (schemeAndRestPart.length == 1) {
                    rest = schemeAndRestPart[0];
                }
                // split drops trailing empty parts, so a trailing slash is lost, and a url with
                // two "://" leaves rest empty and yields only the new host and port.
                String[] authAndPath = rest.split("/");
                if (authAndPath != null && authAndPath.length > 0) {
                    String oldHost = authAndPath[0];
                    String path = "";
                    if (authAndPath.length > 1) {
                        for (int i = 1; i < authAndPath.length; i++) {
                            path = path + "/" + authAndPath[i];
                        }
                    }
                    result = String.format("%s%s%s%s",
                                TextUtils.isEmpty(scheme) ? "" : String.format("%s://", scheme),
                                newHost,
                                (port != null && !TextUtils.isEmpty(port)) ? String.format(":%s", port) : "",
                                path
                           );
                }
            }
        }
        Log.d("StringUtils", "host replaced result: " + result);
        return result;
    }

    public static String addCredentials(String url, String user, String password) {
        String result = url;
        if ((url != null) && (user != null && !TextUtils.isEmpty(user))) {
            String[] schemeAndRestPart = result.split("://");
            if (schemeAndRestPart != null && schemeAndRestPart.length > 0) {
                String scheme = "";
                String rest = "";
                if (schemeAndRestPart.length == 2) {
                    scheme = schemeAndRestPart[0];
                    rest = schemeAndRestPart[1];

                } else if (schemeAndRestPart.length == 1) {
                    rest = schemeAndRestPart[0];
                }
                if (!rest.contains("@")) {
                    result = String.format("%s%s%s@%s",
                            TextUtils.isEmpty(scheme) ? "" : String.format("%s://", scheme),
                            user,
                            (password != null && !TextUtils.isEmpty(password)) ? String.format(":%s", password) : "",
                            rest
                    );
                }
            }
        }
        // the result carries the credentials, so it is not logged
        Log.d("StringUtils", "authorized result built");
        return result;
    }
}
