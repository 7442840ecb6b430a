// Stand-in for Google's ads SDK, which is an ad service and not rebuilt: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context, String appId) {
	}

}
