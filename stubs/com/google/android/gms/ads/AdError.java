// Stand-in for Google's ad SDK (not served here).
package com.google.android.gms.ads;

/**
 * Unlike the SDK class, this carries no code, message or domain.
 */
public class AdError {
}
