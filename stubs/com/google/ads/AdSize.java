// Stand-in for the ad library's banner size: ad services are not rebuilt here.
package com.google.ads;

public final class AdSize {

	/** A banner of 320 by 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
