// Stand-in for AndroidUtilCode's RegexUtils (com.blankj.utilcode.util): only what this app calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /** First-generation ID card: 15 digits, area code, yymmdd birth date, sequence. */
    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}$";
    /** Second-generation ID card: 18 characters, area code, yyyymmdd birth date, sequence, check digit or X. */
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        // Broader than the library, which lists the allowed number prefixes one by one.
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return isMatch(REGEX_ID_CARD15, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return isMatch(REGEX_ID_CARD18, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
