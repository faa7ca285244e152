/* Stand-in for Umeng's MobclickAgent (analytics): records nothing and sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

	private MobclickAgent () {
	}

	public static void onResume (Context context) {
	}

	public static void onPause (Context context) {
	}
}
