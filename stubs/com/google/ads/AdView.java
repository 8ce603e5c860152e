// Stand-in for the ad library's banner view: ad services are not rebuilt here. It is an empty
// view of the banner's size that the "pub" slot can hold; it loads nothing and opens no connection.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize adSize;

	/**
	 * The ad unit id is ignored here; the library's view uses it to choose which ads to request.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
	}

	// Nothing loads here, so nothing is left to stop or release.
	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
