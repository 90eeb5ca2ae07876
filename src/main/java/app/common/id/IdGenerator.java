/*
 * Makes unique ids for OPT_NUM keys, request tags and log ids. generate puts a seed (usually the
 * user id) before a millisecond timestamp, a per-process sequence and random digits, so ids made in
 * the same millisecond, even with the same seed, still differ. randomId makes a random text of a
 * given length.
 */
package app.common.id;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 唯一编号生成
 */
public class IdGenerator {

    private static final String RANDOM_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private IdGenerator() {
    }

    /**
     * 生成操作号：种子 + 时间戳(yyyyMMddHHmmssSSS) + 3位序号 + 3位随机数
     *
     * @param seed 种子（一般为用户ID），null按空串处理
     * @return 操作号，例如 U00120240102153045012007123
     */
    public static String generate(String seed) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        int sequence = Math.floorMod(SEQUENCE.getAndIncrement(), 1000);
        int random = RANDOM.nextInt(1000);
        return (seed == null ? "" : seed) + timestamp
                + String.format(Locale.ROOT, "%03d%03d", sequence, random);
    }

    /**
     * 生成不带种子的操作号
     *
     * @return 操作号
     */
    public static String generate() {
        return generate("");
    }

    /**
     * 生成指定长度的随机编号（数字和大写字母）
     *
     * @param length 长度
     * @return 随机编号
     */
    public static String randomId(int length) {
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
