/*
 * Sends password requests to the server through HttpHelper's processor. A form POST carries the
 * stored user id with the old and new password values, and a GET with the token fetches the
 * password policy. Both methods return the parsed response object directly, so PasswordViewModel
 * calls them on a network thread.
 */
package app.password;

import com.caldanor.iscp.lmsm.changepassword.bean.PolicyResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class PasswordService {

    public BaseResult changePassword(String oldPwd, String newPwd) {
        Map map = new HashMap<>();
        // The user id comes from AppStorage, so it must have been saved beforehand. The password
        // values are sent exactly as given; PasswordViewModel hashes them before calling.
        map.put("userId", AppStorage.getUserId());
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        return HttpHelper.getProcessor().postForm("lmsm-opt-server/app/user/changepassword", map, "aaaa", BaseResult.class);
    }

    public PolicyResponse getPasswordRule() {
        return HttpHelper.getProcessor().getWithToken("lmsm-opt-server/app/user/getPwdRule", "aaaa", PolicyResponse.class);
    }

}
