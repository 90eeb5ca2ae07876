/*
 * Turns a stored fingerprint template (hex text, written with HexUtil.encodeHexStr) back into
 * bytes.
 */
package lib.core.util.codec;

import cn.hutool.core.util.HexUtil;

public class ByteUtils {

    public static byte[] toBytes(String hex) {
        return HexUtil.decodeHex(hex);
    }
}
