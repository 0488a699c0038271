/*
 * Defines the four daily-count choices, reads the stored daily count with a fallback of 6, and
 * maps a count to its label and time text.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import app.poem.util.AppUiHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ReviewIntervals {
    // 可选的每日数量档位
    public static final List intervals = Collections.unmodifiableList(
            Arrays.asList(new Integer[] { Integer.valueOf(3), Integer.valueOf(6), Integer.valueOf(9), Integer.valueOf(12) }));

    // 读取每日错字数量设置，未设置、无效或读取失败时取 6
    public static int getDailyErrorCount()  {
        // With -1 as the default, a missing setting, a failed read and any stored value of zero or
        // below all end up as 6. A positive value outside intervals, such as 5, is returned as is.
        int n = -1;
        try {
            n = AppUiHelper.getInt2("errorchar_daily_count", -1);
        } catch (Exception e) {
        }
        if (n <= 0) {
            n = 6;
        }
        return n;
    }

    // 每个档位的标签与预计时长文案
    public static HashMap getIntervalInfo(int interval) {
        // Each call builds a new map holding both the "label" and "minutes" keys. Any count not in
        // intervals, such as 5, gets the custom label and empty minutes text.
        HashMap intervalData = new HashMap<>();
        switch (interval) {
            // 3	长线	约 5 分钟
            case 3:
                intervalData.put("label", "长线");
                intervalData.put("minutes", "约 5 分钟");
                break;
            // 6	标准	约 10 分钟
            case 6:
                intervalData.put("label", "标准");
                intervalData.put("minutes", "约 10 分钟");
                break;
            // 9	紧凑	约 15 分钟
            case  9:
                intervalData.put("label", "紧凑");
                intervalData.put("minutes", "约 15 分钟");
                break;
            // 12 冲刺	约 20 分钟
            case 12:
                intervalData.put("label", "冲刺");
                intervalData.put("minutes", "约 20 分钟");
                break;
            default:
                intervalData.put("label", "自定义");
                intervalData.put("minutes", "");
                break;
        }
        return intervalData;
    }


}
