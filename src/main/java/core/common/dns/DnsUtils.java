/*
 * Host name lookup for the network diagnosis: the resolved address, or the name itself when the
 * lookup fails, which the caller treats as a failed DNS check.
 */
package core.common.dns;

import app.log.AppLogger;

import java.net.InetAddress;

/**
 * DNS解析
 */
public class DnsUtils {

    public static String resolveHost(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            AppLogger.logWarn("DnsUtils", "resolve " + host + " failed: " + e);
            return host;
        }
    }
}
