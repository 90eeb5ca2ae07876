/*
 * Resolves each host name once and keeps its address list in a concurrent map, returning the
 * stored list on later calls. This class never removes entries.
 */
package app.http.impl;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

public class CachedDns implements Dns {

    public ConcurrentHashMap<String, List<InetAddress>> dnsCache = new ConcurrentHashMap<>();

    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {

        // Null or empty names skip the cache and go straight to Dns.SYSTEM.lookup.
        if (TextUtils.isEmpty(hostname)) {
            return Dns.SYSTEM.lookup(hostname);
        }

        if (dnsCache.get(hostname) == null) {
            List<InetAddress> list = new ArrayList<>();
            // IPv4 地址排在前面
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                if (inetAddress instanceof Inet4Address) {
                    // Each IPv4 address is inserted at index 0, so a resolver order of [v6a, v4a,
                    // v4b] becomes [v4b, v4a, v6a].
                    list.add(0, inetAddress);
                } else {
                    list.add(inetAddress);
                }
            }
            dnsCache.put(hostname, list);
            return list;
        }

        // 返回缓存的解析结果
        return Objects.requireNonNull(dnsCache.get(hostname));
    }
}
