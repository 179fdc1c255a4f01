/*
 * Derives a bucket number from 0 to 99 for an event ID by combining the event's character-code sum
 * with a per-user or a fresh random number. The per-user number is the last two digits of
 * ToolsUtil's distinct ID. Without a distinct ID, it is a random value persisted in
 * Util_CommPrefers.
 */
package com.qq.tools.encrypt;

import android.text.TextUtils;

import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.Random;

public class Util_GrayRule {
    private static final String TAG = "GrayRuleUtils";

    //截取数字
    public static int getEndNumber(String content) {
        // Removes hyphens, keeps only ASCII digits and returns the last two as an int: "ab-12-345"
        // gives digits 12345 and returns 45. Input with no digits returns 0.
        if (TextUtils.isEmpty(content)) return 0;
        String replace = content.replaceAll("-", "");
        String string = replace.trim();
        StringBuffer buffer = new StringBuffer();
        if (string != null && !"".equals(string)) {
            for (int i = 0; i < string.length(); i++) {
                if (string.charAt(i) >= 48 && string.charAt(i) <= 57) {
                    buffer.append(String.valueOf(string.charAt(i)));
                }
            }

            if (buffer.length() == 0) return 0;
            int startIndex = Math.max(buffer.length() - 2, 0);
            int endIndex = buffer.length();
            String number = buffer.toString().substring(startIndex, endIndex);
            return Integer.parseInt(number);
        } else {
            return 0;
        }
    }

    public static int getRuleId(int type, String eid) {
        int ruleId = 0;
        if (type == 0) {
            if (!TextUtils.isEmpty(ToolsUtil.getDistinctid())){
                ruleId = getEndNumber(ToolsUtil.getDistinctid());
                Util_Loggers.LogE("getRuleId==getDistinctid"+ruleId);
            }else {
               ruleId = makeNewId();
                Util_Loggers.LogE("getRuleId==makeNewId"+ruleId);
            }
        } else if (type == 1) {
           // nextInt(99) yields 0 to 98, so the modulo leaves it unchanged. Any type other than 0
           // or 1 keeps ruleId at 0.
           ruleId = new Random().nextInt(99) % 100;
            Util_Loggers.LogE("getRuleId==radom"+ruleId);
        }
        int strToAscii = strToAscii(eid);
        // For example, eid "AB" sums to 65+66=131, and with ruleId 45 that gives 176, which
        // returns 76. A null eid throws NullPointerException in strToAscii.
        return getEndNumber(String.valueOf(strToAscii + ruleId));
    }

    //生成一个随机数 并保存到本地
    private static int makeNewId() {
        // A stored 0 reads the same as no entry, so a drawn 0 is saved but a new number is drawn
        // on the next call.
        if (Util_CommPrefers.getInt("NEW_USER_TEST_ID",0)!=0){
            return Util_CommPrefers.getInt("NEW_USER_TEST_ID",0);
        }else {
            int ruleId  = new Random().nextInt(99) % 100;

            Util_CommPrefers.putInt("NEW_USER_TEST_ID",ruleId);
            return ruleId;
        }
    }

    public static int strToAscii(String value) {
        int sbu = 0;
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            sbu += (int) chars[i];
        }
        return sbu;
    }


}
