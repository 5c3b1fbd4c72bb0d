/*
 * Stand-in for the device camera under Robolectric: Robolectric's own camera hands takePicture's
 * callback an empty picture, so this shadow hands it a JPEG of the camera's picture size with
 * plain content (one solid colour, COLOR_FOTO). Registered for every run in robolectric.properties.
 */
package stubs;

import android.graphics.Bitmap;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CamaraFoto extends ShadowCamera {

	public static final int COLOR_FOTO = 0xFFFFD54F;

	@RealObject private Camera camara;

	/**
	 * Calls back at once, inside takePicture, and never calls raw. The real camera calls shutter,
	 * raw and jpeg later, through its event handler.
	 */
	@Implementation
	@Override
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		Camera.Size tamano = camara.getParameters().getPictureSize();
		Bitmap foto = Bitmap.createBitmap(tamano.width, tamano.height, Bitmap.Config.ARGB_8888);
		foto.eraseColor(COLOR_FOTO);
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		foto.compress(Bitmap.CompressFormat.JPEG, 90, jpg);
		if (shutter != null) {
			shutter.onShutter();
		}
		if (jpeg != null) {
			jpeg.onPictureTaken(jpg.toByteArray(), camara);
		}
	}
}
