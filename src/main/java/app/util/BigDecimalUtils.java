/*
 * Parses decimal text and maps null or empty input to zero.
 */
package app.util;

import java.math.BigDecimal;

public class BigDecimalUtils {
    public static BigDecimal parseDecimal(String decimal) {
        return decimal == null || decimal.equals("") ? BigDecimal.ZERO : new BigDecimal(decimal);
    }

}
