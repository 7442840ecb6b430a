// Stand-in for Google's ads SDK, which is an ad service and not rebuilt: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}

}
