/*
 * Network diagnostics for the diagnosis and log-report screens: the device's IPv4 address and
 * DNS servers of the active network (from ConnectivityManager, with a NetworkInterface fallback
 * for the address), a shell command runner, and the packet loss of a 5-packet ping.
 */
package app.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import app.log.AppLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络诊断工具
 */
public class NetworkUtil {

    private static final String TAG = "NetworkUtil";
    private static final Pattern LOSS = Pattern.compile("(\\d+(\\.\\d+)?%) packet loss");

    /**
     * IPv4 address of the active network, else of any non-loopback interface, else "0.0.0.0".
     */
    public static String getLocalIpAddress(Context context) {
        LinkProperties lp = activeLink(context);
        if (lp != null) {
            for (LinkAddress address : lp.getLinkAddresses()) {
                InetAddress inet = address.getAddress();
                if (inet instanceof Inet4Address && !inet.isLoopbackAddress()) {
                    return inet.getHostAddress();
                }
            }
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inet : Collections.list(ni.getInetAddresses())) {
                    if (inet instanceof Inet4Address && !inet.isLoopbackAddress()) {
                        return inet.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "getLocalIpAddress failed: " + e);
        }
        return "0.0.0.0";
    }

    /**
     * DNS servers of the active network joined with ","; empty when there is none.
     */
    public static String getDnsServerString(Context context) {
        LinkProperties lp = activeLink(context);
        if (lp == null) {
            return "";
        }
        List<String> servers = new ArrayList<>();
        for (InetAddress dns : lp.getDnsServers()) {
            servers.add(dns.getHostAddress());
        }
        return String.join(",", servers);
    }

    /**
     * Runs a command and returns its standard output and error, one line each; waits at most
     * 30 s. Returns the error text when it cannot be run.
     */
    public static String execCommand(String command) {
        StringBuilder sb = new StringBuilder();
        Process process = null;
        try {
            process = new ProcessBuilder(command.trim().split("\\s+")).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            }
            process.waitFor(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "execCommand " + command + " failed: " + e);
            sb.append(e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return sb.toString();
    }

    /**
     * Pings the host 5 times (8 s deadline) and returns the packet loss such as "0%", or null when
     * the output has no loss figure.
     */
    public static String ping(String host) {
        String output = execCommand("/system/bin/ping -c 5 -w 8 " + host);
        Matcher matcher = LOSS.matcher(output);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static LinkProperties activeLink(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm == null ? null : cm.getActiveNetwork();
            return network == null ? null : cm.getLinkProperties(network);
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "read link properties failed: " + e);
            return null;
        }
    }
}
