/* Stand-in for khandroid-httpclient's InetAddressUtils (obfuscated to khandroid.ext.apache.http.conn.c.a). */
package khandroid.ext.apache.http.conn.c;

import java.util.regex.Pattern;

public final class a {
    private static final Pattern IPV4 = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

    /** isIPv4Address. */
    public static boolean a(String input) {
        // Null gives false here, unlike the library's InetAddressUtils, which throws.
        return input != null && IPV4.matcher(input).matches();
    }
}
