/*
 * Builds the daily check-in barrage text and caches it in secure preferences. getRandomBarrage
 * picks a random line from the RANDOM_BARRAGE config value, or falls back to a default stamped
 * with today's date, and saves whichever it returns through saveBarrageText.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.evledex.commonmodel.bean.NewConfigSet;

import java.util.Calendar;

public class BarrageTracker {
    public static void saveBarrageText(String barrageText) {
        if (barrageText == null || TextUtils.isEmpty(barrageText)) {
            return;
        }
        SecurePrefs.putSecureValue("CACHE_BARRAGE_TEXT", barrageText);
    }

    /**
     * 获取随机日常打卡弹幕
     */
    public static String getRandomBarrage() {
        String defaultBarrage = getTodayDate() + "打卡~";
        String barrageText = NewConfigSet.getString("RANDOM_BARRAGE");
        // 如果配置接口没有返回,播没返回的默认打卡弹幕文案,不要让打卡失败
        if (barrageText != null && !TextUtils.isEmpty(barrageText)) {
            String[] defaultBarrageArray = barrageText.split("\\n");
            // Math.random() is below 1, so index falls in 0..length-1; with three configured
            // lines, 0.7 * 3 truncates to index 2.
            int index = (int) (Math.random() * defaultBarrageArray.length);
            if (defaultBarrageArray.length > index) {
                defaultBarrage = defaultBarrageArray[index];
            } else {
                defaultBarrage = defaultBarrageArray[0];
            }
        }
        saveBarrageText(defaultBarrage);
        return defaultBarrage;
    }

    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so adding one turns January into 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "年" + month + "月" + day + "日";
    }
}
