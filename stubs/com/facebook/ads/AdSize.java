/*
 * Stand-in for the Facebook Audience Network banner sizes (see AdView): only the one the app uses.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
