/*
 * Loads the assets properties file once into a shared static Properties. get and put read and
 * write that field directly, so init must run first.
 */
package com.quabebex.threepay;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CxtcPropertiesUtil {
     public static Properties properties;

    public static Properties init(Context activity) {
        // Only the first call loads. Later calls return the same object and ignore their Context.
        if (properties == null) {
            properties = new Properties();

            try (InputStream is = activity.getAssets().open(Constant.PROPERFILE)) {
                properties.load(is);
            } catch (IOException e) {
                // A missing or unreadable file is only logged. properties stays empty but
                // non-null, so later init calls do not retry.
                Log.e("myerror", Log.getStackTraceString(e));
            }
        }

        return properties;
    }

    public static String get(String key) {
        // Returns null for an absent key.
        return properties.getProperty(key);
    }

    public static void put(String key, String value) {
        properties.put(key, value);
    }

}
