// Stand-in for GPUImage's OpenGL ES view, which Robolectric cannot render (no EGL). Compiled into
// the test classes only, it replaces the AAR's class of the same name under Robolectric: it holds
// the image and the filter it is given, shows the image, and capture() returns it unfiltered.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {

	private final ImageView mImagen;
	private Bitmap mBitmap;
	private GPUImageFilter mFilter;

	public interface OnPictureSavedListener {
		void onPictureSaved(Uri uri);
	}

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mImagen = new ImageView(context);
		addView(mImagen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setImage(Bitmap bitmap) {
		mBitmap = bitmap;
		mImagen.setImageBitmap(bitmap);
	}

	public void setFilter(GPUImageFilter filter) {
		mFilter = filter;
		requestRender();
	}

	public GPUImageFilter getFilter() {
		return mFilter;
	}

	public void requestRender() {
		invalidate();
	}

	/**
	 * Returns the very bitmap passed to setImage, or null before it. The real view reads its
	 * rendered, filtered frame into a new bitmap.
	 */
	public Bitmap capture() throws InterruptedException {
		return mBitmap;
	}
}
