/*
 * Integrity check of the installed APK: reads the signing certificates from PackageManager
 * (GET_SIGNING_CERTIFICATES on API 28+, GET_SIGNATURES before), takes the SHA-1 of each and
 * compares it with the expected fingerprint, ignoring case and ':' separators. verify() is true
 * only when a certificate matches; unreadable package info or an empty expected value give false.
 * Without a context (the check runs in the Application constructor) the package is read through
 * ActivityThread's bound package name and system context.
 */
package app.mobile.core.module.toolkit.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 签名校验
 */
public class SignatureChecker {

    private static final String TAG = "SignatureChecker";

    private final Context context;
    private final String expectedSha1;

    public SignatureChecker(Context context, String expectedSha1) {
        this.context = context;
        this.expectedSha1 = expectedSha1;
    }

    public boolean verify() {
        String expected = normalize(expectedSha1);
        if (expected.isEmpty()) {
            return false;
        }
        try {
            for (Signature signature : readSignatures()) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                if (expected.equals(toHex(digest))) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read signature: " + e);
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private Signature[] readSignatures() throws Exception {
        PackageManager pm;
        String packageName;
        if (context != null) {
            pm = context.getPackageManager();
            packageName = context.getPackageName();
        } else {
            // Inside the Application constructor no app context exists yet; the bound package
            // name and the system context's PackageManager are already available.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            packageName = (String) activityThread.getMethod("currentPackageName").invoke(null);
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Context systemContext = (Context) activityThread.getMethod("getSystemContext").invoke(thread);
            pm = systemContext.getPackageManager();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = info.signingInfo;
            // Only the certificates that signed the current APK count, not older rotated keys.
            return signingInfo == null ? new Signature[0] : signingInfo.getApkContentsSigners();
        }
        PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info.signatures == null ? new Signature[0] : info.signatures;
    }

    private static String normalize(String sha1) {
        return sha1 == null ? "" : sha1.replace(":", "").trim().toUpperCase(Locale.ROOT);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b));
        }
        return sb.toString();
    }
}
