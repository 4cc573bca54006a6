// Stand-in for the Facebook Audience Network SDK (not rebuilt): a native ad, which the app only declares.
package com.facebook.ads;

public class NativeAd implements Ad {
}
