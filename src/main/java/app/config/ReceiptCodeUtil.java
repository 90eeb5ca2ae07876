/*
 * Builds pickup-code values from custId and coNum. generateReceiptCode joins fixed text with both
 * inputs, takes the MD5 of the result as uppercase hex, reads that as a base-16 number and keeps
 * the first four decimal digits as the code. buildReceiptSeed returns a different ampersand-joined
 * string; the generator does not call it. md5 returns null when hashing fails.
 */
package app.config;

import java.math.BigInteger;
import java.security.MessageDigest;

import lib.common.util.text.StringUtils;

import app.log.AppLogger;

/**
 * 提货码生成规则
 */
public class ReceiptCodeUtil {

    /**
     * 32位MD5，使用UTF-8
     * @param str 需加密信息
     */
    public static String md5(String str){
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(str.getBytes("UTF-8"));
            byte data[] = algorithm.digest();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.length; i++) {
                // Bytes below 16 get a leading zero so every byte contributes exactly two hex
                // digits, giving 32 characters. For example, byte 0x0A becomes "0a" rather than
                // "a", and the whole string is uppercased at the end.
                if ((data[i] & 0xFF) < 16)
                    sb.append("0");
                sb.append(Long.toString(data[i] & 0xFF, 16));
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            AppLogger.logException("ReceiptCodeUtil", "MD5出现了异常:", e);
        }
        return null;
    }

    /**
     * 生成提货码种子
     */
    public static String buildReceiptSeed(String custId,String coNum){
        StringBuilder result = new StringBuilder();
        result.append("EXAMPLECO&001&002&").append(custId).append("&").append(coNum);
        return result.toString();
    }
    /**
     * 生成提货码
     */
    public static String generateReceiptCode(String custId,String coNum){
        String mdString = "";
        String receiptCode = "";
        try {
            // If either input is empty, the method skips the work and returns "".
            if(StringUtils.isNotEmpty(custId) && StringUtils.isNotEmpty(coNum)){
                StringBuilder result = new StringBuilder();
                result.append("EXAMPLECO").append("001").append("002");
                result.append(":custId=").append(custId).append("&").append("coNum=").append(coNum);

                mdString = md5(result.toString());
                // The hex digest is read as an unsigned base-16 number and rewritten in base 10.
                // Its first four digits form the code, so a decimal form starting 123456 gives
                // "1234".
                BigInteger bi = new BigInteger(mdString,16);
                mdString = bi.toString();
                mdString = mdString.substring(0,4);

                receiptCode = mdString;
            }
        }catch (Exception e){
            // Any failure, including md5 returning null, is logged and returns the code built so
            // far, which is "".
            AppLogger.logException("ReceiptCodeUtil", "生成提货码出现了异常:", e);
        }
        return receiptCode;
    }
}
