/*
 * Checks phone numbers, email addresses and passwords, blocks space input in an EditText, and
 * clears stored login values through UserPreference. The checks are independent static methods
 * that return false on null or empty input before any pattern runs.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.evnenex.iot.fit.myapp.home.minepage.more.UserPreference;

import java.util.regex.Pattern;

public class RegularUtils {
    //判断手机是否合法
    public static boolean isMobileBo(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The whole string must match: 11 digits, starting with 1, second digit 3, 4, 5, 7 or 8;
        // "13812345678" passes, "12812345678" and any 12-digit string fail.
        return Pattern.matches("[1][34578]\\d{9}", phone);
    }

    //判断邮箱是否合法
    public static boolean isEmailBo(String Email) {
        if (TextUtils.isEmpty(Email)) {
            return false;
        }
        //包含@字符，并且@不在头尾
        if (Email.contains("@") && !Email.endsWith("@") && !Email.startsWith("@")) {
            return true;
        } else {
            return false;
        }
    }

    //限制输入框，不允许输入空格
    public static void setEditTextInhibitInputSpaceBo(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is dropped by returning ""; null
                // keeps the typed text as it is.
                if (source.equals(" ")) return "";
                return null;
            }
        };
        // setFilters replaces every filter already set on the EditText, including any length
        // limit.
        editText.setFilters(new InputFilter[]{filter});
    }

    //6到20位，不能全是数字、全是字母或全是其他字符
    public static boolean checkPasswordBo(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // The three lookaheads reject text made only of digits, only of ASCII letters, or only of
        // other characters, and then the length must be 6 to 20: "abc123" passes, while "123456",
        // "abcdef" and "ab1" fail.
        return Pattern.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$", password);
    }

    //清除保存的登录信息
    public static void unBindUser() {
        // unBindUser and logOutUser write the same five keys with the same values.
        UserPreference.save("parent_login", "");
        UserPreference.save("child_login", "");
        UserPreference.save("account", "");
        UserPreference.save("password", "");
        UserPreference.save("isLogin", "is_not_Login");

    }

    //清除保存的登录信息
    public static void logOutUser() {
        UserPreference.save("parent_login", "");
        UserPreference.save("child_login", "");
        UserPreference.save("account", "");
        UserPreference.save("password", "");
        UserPreference.save("isLogin", "is_not_Login");

    }
}
