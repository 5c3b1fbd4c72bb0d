/*
 * Scroll listener that pauses Picasso requests tagged with the given context while a list flings,
 * and resumes them in any other scroll state.
 */
package com.pro.lib.ligreriagaleriafolderpicasso;

import android.content.Context;
import android.widget.AbsListView;

import com.squareup.picasso.Picasso;

/**
 * Pauses the grid's Picasso requests (tagged with the context) while it flings, and resumes them
 * when it stops or is touched.
 */
final class SampleScrollListener implements AbsListView.OnScrollListener {

	private final Context context;

	public SampleScrollListener(Context context) {
		this.context = context;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Picasso.with gives the shared instance, so pause and resume act on every request tagged
		// with this same context.
		Picasso picasso = Picasso.with(context);
		// Idle and touch-scroll states both resume, so loading restarts as soon as the fling ends
		// or the user touches the list.
		if (scrollState == SCROLL_STATE_FLING) {
			picasso.pauseTag(context);
		} else {
			picasso.resumeTag(context);
		}
	}

	/**
	 * Left empty because only changes of scroll state matter here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
