package app.mobile.core.module.toolkit.qrcode;

import android.graphics.Bitmap;

import java.nio.charset.Charset;

/**
 * QR code bitmaps (ISO/IEC 18004, byte mode, mask 0) for the codes the warehouse staff scan:
 * the smallest version that holds the text at the asked error-correction level (L, M, Q, H).
 */
public final class QrCodeUtils {
    private static final int[][] ECC_PER_BLOCK = {
        {-1, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18, 20, 24, 26, 30, 22, 24, 28, 30, 28, 28, 28, 28, 30, 30, 26, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
        {-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28},
        {-1, 13, 22, 18, 26, 18, 24, 18, 22, 20, 24, 28, 26, 24, 20, 30, 24, 28, 28, 26, 30, 28, 30, 30, 30, 30, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
        {-1, 17, 28, 22, 16, 22, 28, 26, 26, 24, 28, 24, 28, 22, 24, 24, 30, 28, 28, 26, 28, 30, 24, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30}};
    private static final int[][] BLOCKS = {
        {-1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4, 4, 4, 4, 4, 6, 6, 6, 6, 7, 8, 8, 9, 9, 10, 12, 12, 12, 13, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22, 24, 25},
        {-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49},
        {-1, 1, 1, 2, 2, 4, 4, 6, 6, 8, 8, 8, 10, 12, 16, 12, 17, 16, 18, 21, 20, 23, 23, 25, 27, 29, 34, 34, 35, 38, 40, 43, 45, 48, 51, 53, 56, 59, 62, 65, 68},
        {-1, 1, 1, 2, 4, 4, 4, 5, 6, 8, 8, 11, 11, 16, 16, 18, 16, 19, 21, 25, 25, 25, 34, 30, 32, 35, 37, 40, 42, 45, 48, 51, 54, 57, 60, 63, 66, 70, 74, 77, 81}};
    /** Format-information bits of L, M, Q, H. */
    private static final int[] FORMAT = {1, 0, 3, 2};

    private int size;
    private boolean[][] dark;
    private boolean[][] function;

    private QrCodeUtils() {
    }

    /**
     * The text as a width x height bitmap in the given colours; level is L, M, Q or H and margin the
     * quiet zone in modules.
     */
    public static Bitmap createQrCode(String content, int width, int height, String charset, String level,
                                      String margin, int colorBlack, int colorWhite) {
        int ecl = Math.max(0, "LMQH".indexOf(level == null || level.isEmpty() ? "M" : level.substring(0, 1)));
        boolean[][] modules = new QrCodeUtils().encode(content.getBytes(Charset.forName(charset)), ecl);
        int quiet = margin == null || margin.isEmpty() ? 4 : Integer.parseInt(margin);
        int total = modules.length + 2 * quiet;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int mx = x * total / width - quiet;
                int my = y * total / height - quiet;
                boolean on = mx >= 0 && my >= 0 && mx < modules.length && my < modules.length && modules[my][mx];
                pixels[y * width + x] = on ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private boolean[][] encode(byte[] text, int ecl) {
        int version = 1;
        while (version <= 40 && 4 + (version < 10 ? 8 : 16) + text.length * 8 > dataCodewords(version, ecl) * 8) {
            version++;
        }
        if (version > 40) {
            throw new IllegalArgumentException("text too long for a QR code");
        }
        int capacity = dataCodewords(version, ecl);
        byte[] data = new byte[capacity];
        int bit = 0;
        bit = put(data, bit, 4, 4);
        bit = put(data, bit, text.length, version < 10 ? 8 : 16);
        for (byte b : text) {
            bit = put(data, bit, b & 0xFF, 8);
        }
        bit = Math.min(bit + 4, capacity * 8);
        for (int i = (bit + 7) / 8, pad = 0xEC; i < capacity; i++, pad ^= 0xEC ^ 0x11) {
            data[i] = (byte) pad;
        }
        size = version * 4 + 17;
        dark = new boolean[size][size];
        function = new boolean[size][size];
        drawPatterns(version, ecl);
        drawCodewords(interleave(data, version, ecl));
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                dark[y][x] ^= !function[y][x] && (x + y) % 2 == 0;
            }
        }
        drawFormat(ecl);
        return dark;
    }

    private static int put(byte[] data, int bit, int value, int length) {
        for (int i = length - 1; i >= 0; i--, bit++) {
            data[bit >>> 3] |= ((value >>> i) & 1) << (7 - (bit & 7));
        }
        return bit;
    }

    private static int rawModules(int version) {
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            int align = version / 7 + 2;
            result -= (25 * align - 10) * align - 55;
            if (version >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int dataCodewords(int version, int ecl) {
        return rawModules(version) / 8 - ECC_PER_BLOCK[ecl][version] * BLOCKS[ecl][version];
    }

    private byte[] interleave(byte[] data, int version, int ecl) {
        int blocks = BLOCKS[ecl][version];
        int eccLen = ECC_PER_BLOCK[ecl][version];
        int raw = rawModules(version) / 8;
        int shortBlocks = blocks - raw % blocks;
        int shortLen = raw / blocks;
        byte[] divisor = divisor(eccLen);
        byte[][] all = new byte[blocks][];
        for (int i = 0, k = 0; i < blocks; i++) {
            int len = shortLen - eccLen + (i < shortBlocks ? 0 : 1);
            byte[] block = new byte[shortLen + 1];
            System.arraycopy(data, k, block, 0, len);
            byte[] ecc = remainder(data, k, len, divisor);
            System.arraycopy(ecc, 0, block, shortLen + 1 - eccLen, eccLen);
            k += len;
            all[i] = block;
        }
        byte[] result = new byte[raw];
        for (int i = 0, k = 0; i < shortLen + 1; i++) {
            for (int j = 0; j < blocks; j++) {
                if (i != shortLen - eccLen || j >= shortBlocks) {
                    result[k++] = all[j][i];
                }
            }
        }
        return result;
    }

    private static byte[] divisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) multiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = multiply(root, 0x02);
        }
        return result;
    }

    private static byte[] remainder(byte[] data, int from, int length, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (int n = from; n < from + length; n++) {
            int factor = (data[n] ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= (byte) multiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    private static int multiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private void set(int x, int y, boolean on) {
        dark[y][x] = on;
        function[y][x] = true;
    }

    private void drawPatterns(int version, int ecl) {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] f : finders) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int d = Math.max(Math.abs(dx), Math.abs(dy));
                    if (f[0] + dx >= 0 && f[0] + dx < size && f[1] + dy >= 0 && f[1] + dy < size) {
                        set(f[0] + dx, f[1] + dy, d != 2 && d != 4);
                    }
                }
            }
        }
        if (version > 1) {
            int count = version / 7 + 2;
            int step = version == 32 ? 26 : (version * 4 + count * 2 + 1) / (count * 2 - 2) * 2;
            int[] pos = new int[count];
            pos[0] = 6;
            for (int i = count - 1, p = size - 7; i >= 1; i--, p -= step) {
                pos[i] = p;
            }
            for (int i = 0; i < count; i++) {
                for (int j = 0; j < count; j++) {
                    if ((i == 0 && j == 0) || (i == 0 && j == count - 1) || (i == count - 1 && j == 0)) {
                        continue;
                    }
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            set(pos[i] + dx, pos[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        drawFormat(ecl);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean on = ((bits >>> i) & 1) != 0;
                set(size - 11 + i % 3, i / 3, on);
                set(i / 3, size - 11 + i % 3, on);
            }
        }
    }

    /** Format information of the level with mask 0, both copies, and the dark module. */
    private void drawFormat(int ecl) {
        int data = FORMAT[ecl] << 3;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) {
            set(8, i, ((bits >>> i) & 1) != 0);
        }
        set(8, 7, ((bits >>> 6) & 1) != 0);
        set(8, 8, ((bits >>> 7) & 1) != 0);
        set(7, 8, ((bits >>> 8) & 1) != 0);
        for (int i = 9; i < 15; i++) {
            set(14 - i, 8, ((bits >>> i) & 1) != 0);
        }
        for (int i = 0; i < 8; i++) {
            set(size - 1 - i, 8, ((bits >>> i) & 1) != 0);
        }
        for (int i = 8; i < 15; i++) {
            set(8, size - 15 + i, ((bits >>> i) & 1) != 0);
        }
        set(8, size - 8, true);
    }

    private void drawCodewords(byte[] data) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    int y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (!function[y][x] && i < data.length * 8) {
                        dark[y][x] = ((data[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                        i++;
                    }
                }
            }
        }
    }
}
