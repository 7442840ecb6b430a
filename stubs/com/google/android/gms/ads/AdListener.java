// Stand-in for Google's ads SDK, which is an ad service and not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

}
