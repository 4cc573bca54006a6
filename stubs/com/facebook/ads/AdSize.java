// Stand-in for the Facebook Audience Network SDK (not rebuilt): a banner's height.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
