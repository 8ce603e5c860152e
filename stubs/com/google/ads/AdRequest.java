// Stand-in for the ad library's request: ad services are not rebuilt here; it carries nothing.
package com.google.ads;

public class AdRequest {
}
