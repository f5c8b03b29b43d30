/*
 * Writes a logged-in user's fields into the "user" preferences file through SharedUtil; a null
 * bean clears only the token.
 */
package com.kd.current.util;

import android.content.Context;
import android.util.Log;

import com.kd.current.bean.LandBean;

/*
 * 保存登录用户信息，landBean 为空时清除 token
 */
public class UserData {
    public UserData(Context c, LandBean landBean) {
        try {
            // Must come first, because SharedUtil writes go to the file opened most recently.
            SharedUtil.userInfo(c);
            if (landBean == null) {
                // Putting a null string in SharedPreferences removes the key. The other stored
                // fields stay as they were.
                SharedUtil.saveString("token", null);
                return;
            }
            SharedUtil.saveInt("id", landBean.getId());
            SharedUtil.saveString("name", landBean.getName());//姓名
            SharedUtil.saveString("id_card", landBean.getId_card());//身份证号
            SharedUtil.saveString("birthday", landBean.getBirthday());//生日
            SharedUtil.saveInt("sex",landBean.getSex());
            SharedUtil.saveString("nickname",landBean.getNickname());//昵称
            SharedUtil.saveString("truth_name",landBean.getTruth_name());//真实姓名
            // Stored with the prefix added. For example, a token abc is saved as "Bearer abc".
            SharedUtil.saveString("token", "Bearer " + landBean.getToken());//用户令牌
        } catch (Exception e) {
            // Any exception, for example one thrown by a getter, is only logged, and the fields
            // after it are not saved.
            Log.i("TAG", "UserData: " + e);
        }

    }
}
