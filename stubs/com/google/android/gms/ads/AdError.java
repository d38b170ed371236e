// Stand-in for the ads SDK, which is not served here: ads are not rebuilt, this only lets the app run.
package com.google.android.gms.ads;

/**
 * Has no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
