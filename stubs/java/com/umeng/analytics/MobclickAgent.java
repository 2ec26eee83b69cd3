// Stand-in for Umeng's MobclickAgent: no analytics service is used here, so the page calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
