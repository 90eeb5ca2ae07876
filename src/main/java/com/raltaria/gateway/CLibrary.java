/*
 * Binds Java to the native library "srp" through JNA, exposing its log settings, proxy setup and
 * close functions as interface methods on the shared INSTANCE. SrpCertOptions mirrors a C struct
 * of certificate, key and driver settings; its memory layout is fixed by getFieldOrder and the
 * no-padding alignment. Integer results the native side produces come back through IntByReference
 * arguments, which the caller reads with getValue after the call.
 */
package com.raltaria.gateway;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

import java.util.Arrays;
import java.util.List;

public interface CLibrary extends Library {

    /**
     * The library is loaded when the interface is first initialised; if it cannot be found, JNA
     * throws UnsatisfiedLinkError at that point.
     */
    CLibrary INSTANCE = (CLibrary) Native.loadLibrary("srp", CLibrary.class);

    /**
     * Each String field is passed to native code as a pointer to a NUL-terminated copy and each
     * int as a 32-bit value, in the order given by getFieldOrder.
     */
    public static class SrpCertOptions extends Structure {
        public String crlFile;
        public int crlFormat;
        public String caFile;
        public String caPath;
        public int caFormat;
        public String caCertData;
        public int caCertDataLen;

        public String signCertFile;
        public String signKeyFile;
        public String signKeyPassword;
        public String signCertData;
        public int signCertDataLen;
        public String signKeyData;
        public int signKeyDataLen;

        public String encCertFile;
        public String encKeyFile;
        public String encKeyPassword;
        public String encCertData;
        public int encCertDataLen;
        public String encKeyData;
        public int encKeyDataLen;

        public String skfDriverPath;
        public String skfPin;

        public SrpCertOptions() {
            super();
            // ALIGN_NONE packs the fields with no padding between them, so the native struct must
            // use the same packed layout.
            setAlignType(Structure.ALIGN_NONE);

            // A null string is passed as a NULL pointer. The explicit nulls and zeros give the
            // native side an all-empty struct until the caller sets fields.
            crlFile = null;
            crlFormat = 0;
            caFile = null;
            caPath = null;
            caFormat = 0;
            caCertData = null;
            caCertDataLen = 0;

            signCertFile = null;
            signKeyFile = null;
            signKeyPassword = null;
            signCertData = null;
            signCertDataLen = 0;
            signKeyData = null;
            signKeyDataLen = 0;

            encCertFile = null;
            encKeyFile = null;
            encKeyPassword = null;
            encCertData = null;
            encCertDataLen = 0;
            encKeyData = null;
            encKeyDataLen = 0;

            skfDriverPath = null;
            skfPin = null;
        }

        @Override
        public List<String> getFieldOrder() {
            // JNA lays out memory in this list's order, not in declaration order. Each name must
            // match a public field exactly, and adding a field means adding it here in the
            // matching native position.
            return Arrays.asList(new String[]{"crlFile", "crlFormat", "caFile", "caPath", "caFormat", "caCertData", "caCertDataLen", "signCertFile", "signKeyFile", "signKeyPassword", "signCertData", "signCertDataLen", "signKeyData", "signKeyDataLen", "encCertFile", "encKeyFile", "encKeyPassword", "encCertData", "encCertDataLen", "encKeyData", "encKeyDataLen", "skfDriverPath", "skfPin"});
        }

        /**
         * These marker subclasses choose the passing convention; srp_tcp_proxy_create takes
         * ByReference, so the struct goes in as a pointer.
         */
        public static class ByValue extends SrpCertOptions implements Structure.ByValue {
        }

        public static class ByReference extends SrpCertOptions implements Structure.ByReference {
        }
    }

    public void srp_set_log_level(int logLevel);

    public void srp_set_log_flags(int flags);

    public int srp_proxy_init();

    /**
     * port and sockfd are IntByReference so the native call can write values back into them.
     */
    public int srp_tcp_proxy_create(String str, int type, IntByReference port, IntByReference sockfd, int ncons, SrpCertOptions.ByReference certs);

    public int srp_tcp_proxy_create_with_json(String jsonstr, IntByReference sockfd);

    public int srp_tcp_proxy_close(int port, int sockfd);
}
