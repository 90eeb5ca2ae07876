/*
 * Phone-number check for the receiver phones of the info-collection screen: a mainland mobile
 * number, a landline with area code, or a 400/800 service number (hutool's PhoneUtil.isPhone).
 */
package app.ui.util;

import cn.hutool.core.util.PhoneUtil;

public class PhoneValidator {

    public static boolean isValidPhone(String phone) {
        return PhoneUtil.isPhone(phone);
    }
}
