/*
 * Camera screen that composes billboard montages. onCreate opens the camera, places its preview at
 * the bottom of the layout, resolves the marcoN frame drawables into mImageIds and fills the frame
 * carousel. The shoot button's takePicture callback runs metodoMontaje, which draws the frame,
 * stretches the photo into the board, centres the caption bitmap from the text screen on it, saves
 * through the inherited method and opens the full-screen viewer on that file. The camera belongs
 * to this activity until onDestroy releases it, and each step's failures are logged without
 * stopping the screen.
 */
package great.billboard.photo.montages;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pro.lib.global.LibreriaGlobal;
import com.pro.lib.libreriatexto.MainLibreriaTexto;
import com.pro.lib.ligreriagaleriafolderpicasso.MainLibreriaGaleriaFolderPicasso;
import com.pro.lib.ligreriagaleriafolderpicasso.MainLibreriaGaleriaFolderPicassoFullScreen;

/**
 * Main screen: the camera preview under the chosen billboard frame, the carousel of frames and
 * the shoot, text, gallery and info buttons.
 */
public class Billboard extends LibreriaGlobal {

	private static final int ACTIVITY_REQUEST_CODE_TEXTO = 10;
	private static final int ACTIVITY_REQUEST_CODE_GALERIA = 20;

	/**
	 * Number of "marcoN" drawables.
	 */
	int iNumeroMarcos = 4;
	/**
	 * Filled in onCreate; an entry is 0 when no marcoN drawable exists, because getIdentifier
	 * returns 0 for unknown names.
	 */
	public Integer[] mImageIds = new Integer[iNumeroMarcos];
	/**
	 * Index into mImageIds of the frame that is shown and used for the montage.
	 */
	private int iMarco = 0;

	/**
	 * The board inside each frame, as fractions of its width and height: left, top, right, bottom.
	 */
	private static final float[] fTablero = {0.1f, 0.1f, 0.9f, 0.7f};

	/**
	 * Stays null if opening fails; the shoot button's call then throws inside its try and is only
	 * logged.
	 */
	private Camera mCamera;

	/**
	 * Caption bitmap returned by the text screen; null until one arrives, and then left out of the
	 * montage.
	 */
	private Bitmap bOverlay = null;
	/**
	 * Last text and colour, sent back to the text screen so it reopens with them.
	 */
	private String sTexto = "";
	private int iColorTexto = Color.BLACK;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billboard);

		try {
			// Camera.open opens the first back-facing camera and returns null when the device has
			// none.
			mCamera = Camera.open();
			FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
			// Under the frame and the caption.
			preview.addView(new CameraPreview(this, mCamera), 0);
		} catch (Throwable e) {
			metodoThrowable("onCreate camara");
		}

		try {
			for (int i = 0; i < iNumeroMarcos; i++) {
				// Frames are found by name at run time, marco1 to marcoN, so adding one means
				// adding a drawable and raising iNumeroMarcos.
				mImageIds[i] = getResources().getIdentifier("marco" + (i + 1), "drawable", getPackageName());
			}
			Gallery gallery = (Gallery) findViewById(R.id.galeria_marcos);
			// Thumbnail sizes are one eighth of the display height and four thirds of that, for
			// example 1920 px gives 240 and 320.
			int iAlto = Math.round(getWindowManager().getDefaultDisplay().getHeight() / 8f);
			gallery.setAdapter(new GalleryImageAdapter(this, mImageIds, iAlto, Math.round(iAlto * 4f / 3f)));
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					metodoElegirMarco(position);
				}
			});
			// Selects the first frame so one shows before any tap.
			metodoElegirMarco(0);
		} catch (Throwable e) {
			metodoThrowable("onCreate galeria");
		}
	}

	public void metodoElegirMarco(int iPosicion) {
		try {
			// The modulo keeps any position within 0..iNumeroMarcos-1.
			iMarco = iPosicion % iNumeroMarcos;
			((ImageView) findViewById(R.id.imagen_marco)).setImageResource(mImageIds[iMarco]);
		} catch (Throwable e) {
			metodoThrowable("metodoElegirMarco");
		}
	}

	public void metodoBotonDisparar(View view) {
		try {
			// The shutter and raw callbacks are null; only the JPEG callback is set, and it
			// receives the encoded bytes.
			mCamera.takePicture(null, null, new Camera.PictureCallback() {
				public void onPictureTaken(byte[] data, Camera camera) {
					metodoMontaje(data);
				}
			});
		} catch (Throwable e) {
			metodoThrowable("metodoBotonDisparar");
		}
	}

	/**
	 * Frames the photo on the chosen billboard, with the caption on it, saves the montage and shows
	 * it full screen.
	 */
	public void metodoMontaje(byte[] data) {
		try {
			Bitmap bFoto = BitmapFactory.decodeByteArray(data, 0, data.length);
			Bitmap bMarco = BitmapFactory.decodeResource(getResources(), mImageIds[iMarco]);
			int w = bMarco.getWidth();
			int h = bMarco.getHeight();
			// The canvas takes the frame drawable's pixel size, so the montage resolution follows
			// the frame, not the photo.
			Bitmap bMontaje = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bMontaje);
			Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bMarco, 0, 0, paint);
			// For a 1000x800 frame, fTablero gives the board left 100, top 80, right 900, bottom
			// 560.
			Rect rTablero = new Rect(Math.round(w * fTablero[0]), Math.round(h * fTablero[1]),
					Math.round(w * fTablero[2]), Math.round(h * fTablero[3]));
			// A null source rectangle stretches the whole photo into the board without keeping its
			// aspect ratio.
			canvas.drawBitmap(bFoto, null, rTablero, paint);
			if (bOverlay != null) {
				// The caption keeps its proportions, as wide as the board at most, centred on it.
				float fEscala = Math.min(1f, (float) rTablero.width() / bOverlay.getWidth());
				// For example, a 1000 px wide caption on an 800 px board scales by 0.8, while a
				// 400 px one keeps scale 1.
				int iAncho = Math.round(bOverlay.getWidth() * fEscala);
				int iAlto = Math.round(bOverlay.getHeight() * fEscala);
				int x = rTablero.centerX() - iAncho / 2;
				int y = rTablero.centerY() - iAlto / 2;
				canvas.drawBitmap(bOverlay, null, new Rect(x, y, x + iAncho, y + iAlto), paint);
			}
			// On success sRutaFicheroGuardado names the new file used below; if saving throws, the
			// viewer is not opened.
			metodoGlobalGuardarFichero(bMontaje);

			Intent intent = new Intent(this, MainLibreriaGaleriaFolderPicassoFullScreen.class);
			intent.putExtra("sruta", "file://" + sRutaFicheroGuardado);
			startActivity(intent);
		} catch (Throwable e) {
			metodoThrowable("metodoMontaje");
		}
		// Runs even when the montage failed, so the preview always restarts after a shot.
		try {
			// takePicture stops the preview.
			mCamera.startPreview();
		} catch (Throwable e) {
			metodoThrowable("metodoMontaje startPreview");
		}
	}

	public void metodoBotonTexto(View view) {
		try {
			Intent intent = new Intent(this, MainLibreriaTexto.class);
			intent.putExtra("ID_TEXTO", sTexto);
			intent.putExtra("ID_ELECCION", 1);
			intent.putExtra("ID_COLOR_TEXTO", iColorTexto);
			// The reply comes back to onActivityResult under ACTIVITY_REQUEST_CODE_TEXTO.
			startActivityForResult(intent, ACTIVITY_REQUEST_CODE_TEXTO);
		} catch (Throwable e) {
			metodoThrowable("metodoBotonTexto");
		}
	}

	public void metodoBotonGaleria(View view) {
		try {
			startActivityForResult(new Intent(this, MainLibreriaGaleriaFolderPicasso.class), ACTIVITY_REQUEST_CODE_GALERIA);
		} catch (Throwable e) {
			metodoThrowable("metodoBotonGaleria");
		}
	}

	public void metodoBotonInfo(View view) {
		try {
			startActivity(new Intent(this, MainInfo.class));
		} catch (Throwable e) {
			metodoThrowable("metodoBotonInfo");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the text screen is handled here; other request codes and
		// cancellations are ignored.
		if (requestCode == ACTIVITY_REQUEST_CODE_TEXTO && resultCode == RESULT_OK) {
			try {
				// A missing "overlay" extra throws at byteArray.length, which is caught, and the
				// previous caption and text are kept.
				byte[] byteArray = data.getByteArrayExtra("overlay");
				bOverlay = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
				sTexto = data.getStringExtra("ID_TEXTO_REGRESO");
				iColorTexto = data.getIntExtra("ID_COLOR_TEXTO", iColorTexto);
				((ImageView) findViewById(R.id.imagen_texto)).setImageBitmap(bOverlay);
			} catch (Throwable e) {
				metodoThrowable("onActivityResult texto");
			}
		}
	}

	@Override
	public void onDestroy() {
		try {
			// CameraPreview leaves the camera to its owner.
			if (mCamera != null) {
				// Preview is stopped before release; the field is then cleared so a later pass
				// skips this block.
				mCamera.stopPreview();
				mCamera.release();
				mCamera = null;
			}
		} catch (Throwable e) {
			metodoThrowable("onDestroy");
		}
		// The base class is called only after the camera is released.
		super.onDestroy();
	}
}
