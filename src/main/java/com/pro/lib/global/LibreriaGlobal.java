/*
 * Shared activity base that the app's screens extend. It writes bitmaps as JPEGs into a public
 * Pictures subfolder and remembers the last path, which the share method then sends. It also
 * writes private PNG copies, logs every caught failure through one method, and sends the rate
 * dialog and the promotion buttons through a single store-opening helper that logs instead of
 * throwing. metodoGlobalGuardarFichero must succeed before metodoGlobalCompartirRedesSociales is
 * useful, because sharing only reads sRutaFicheroGuardado.
 */
package com.pro.lib.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base activity of every screen: saving, sharing, private copies, the rate dialog and the
 * promotion links.
 */
public class LibreriaGlobal extends Activity {

	/**
	 * Absolute path of the last file written by metodoGlobalGuardarFichero.
	 */
	public String sRutaFicheroGuardado = "";

	/**
	 * Every caught failure ends here as a log line.
	 */
	public void metodoThrowable(String sMensaje) {
		// Tagged with the runtime subclass name, so the log tells which screen failed; nothing is
		// rethrown, and callers carry on after logging.
		Log.w("LibreriaGlobal", getClass().getSimpleName() + ": " + sMensaje);
	}

	/**
	 * Writes the bitmap as a new JPEG in Pictures/carpeta_fotos. A failure reaches the caller.
	 */
	public void metodoGlobalGuardarFichero(Bitmap bBitmap) throws IOException {
		// The folder sits under the shared Pictures directory and is named by the carpeta_fotos
		// string resource.
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), getString(R.string.carpeta_fotos));
		// If the folder is absent and cannot be created, the IOException is raised before any
		// stream is opened.
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			throw new IOException("mkdirs " + mediaStorageDir);
		}
		// The millisecond timestamp can repeat when two saves fall in the same millisecond; the
		// loop below then tries IMG_<stamp>_1.jpg, _2 and so on until it finds a name not on disk.
		String sNombre = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
		File pictureFile = new File(mediaStorageDir, sNombre + ".jpg");
		for (int i = 1; pictureFile.exists(); i++) {
			pictureFile = new File(mediaStorageDir, sNombre + "_" + i + ".jpg");
		}
		OutputStream fos = new FileOutputStream(pictureFile);
		try {
			// JPEG quality is 95 of 100; the finally block closes the stream even if compress
			// throws.
			bBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
		} finally {
			fos.close();
		}
		// The path is recorded only after a complete write, so a failed save leaves the previous
		// path in place.
		sRutaFicheroGuardado = pictureFile.getAbsolutePath();
	}

	/**
	 * Offers the last saved file to the apps that take a JPEG.
	 */
	public void metodoGlobalCompartirRedesSociales() {
		Intent iCompartir = new Intent(Intent.ACTION_SEND);
		iCompartir.setType("image/jpeg");
		iCompartir.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sRutaFicheroGuardado)));
		startActivity(Intent.createChooser(iCompartir, getString(R.string.compartir_pregunta_compartir)));
	}

	public String insertImage(ContentResolver cr, Bitmap source, String sTitulo, String sDescripcion) {
		// Delegates to MediaStore, which adds the bitmap to the media store and returns its
		// content URI as a string, or null if the insert fails.
		return MediaStore.Images.Media.insertImage(cr, source, sTitulo, sDescripcion);
	}

	/**
	 * Writes the bitmap to a new private file and returns its name, for openFileInput.
	 */
	public String createImageFromBitmap(Bitmap bitmap) throws IOException {
		// The base name comes from the millisecond clock; while getFileStreamPath reports that
		// private file as existing, _1, _2 and so on are appended.
		String sBase = "imagen_" + System.currentTimeMillis();
		String sNombreFichero = sBase;
		for (int i = 1; getFileStreamPath(sNombreFichero).exists(); i++) {
			sNombreFichero = sBase + "_" + i;
		}
		// MODE_PRIVATE keeps the file in app-internal storage; the returned bare name, not a path,
		// is what openFileInput expects.
		OutputStream fo = openFileOutput(sNombreFichero, MODE_PRIVATE);
		try {
			// PNG is lossless, so Bitmap.compress ignores the quality value 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
		} finally {
			fo.close();
		}
		return sNombreFichero;
	}

	public boolean isKindleFire() {
		// True only when the manufacturer matches, ignoring case, and the model starts with one of
		// the two checked prefixes.
		return "Amazon".equalsIgnoreCase(Build.MANUFACTURER)
				&& (Build.MODEL.startsWith("Kindle Fire") || Build.MODEL.startsWith("KF"));
	}

	/**
	 * Rate-this-app dialog: yes opens this app's store page.
	 */
	public void mostrarVentanaVotar() {
		// The negative button has no listener, so it only closes the dialog; the positive one
		// opens the store details page for this package id.
		new AlertDialog.Builder(this)
				.setTitle(R.string.votar_titulo)
				.setMessage(R.string.votar_mensaje)
				.setPositiveButton(R.string.votar_si, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogo, int id) {
						metodoAbrirTienda("market://details?id=" + getPackageName());
					}
				})
				.setNegativeButton(R.string.votar_no, null)
				.show();
	}

	/**
	 * Analytics stand-in: there is no analytics service here, the event becomes a log line.
	 */
	public void metodoTrackerGA(String sCategoria, String sAccion, String sEtiqueta, int iValor) {
		// Only writes to the log: the four fields are joined with " | " in the order given.
		Log.i("LibreriaGlobal", "GA " + sCategoria + " | " + sAccion + " | " + sEtiqueta + " | " + iValor);
	}

	private void metodoAbrirTienda(String sUri) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sUri)));
		} catch (Throwable e) {
			metodoThrowable("metodoAbrirTienda " + sUri);
		}
	}

	// Promociones: the store is searched by the app's name.
	private void metodoBuscarEnTienda(String sNombreApp) {
		// Uri.encode percent-encodes the name, so spaces reach the query as %20.
		metodoAbrirTienda("market://search?q=" + Uri.encode(sNombreApp));
	}

	/**
	 * Each promotion handler takes the tapped View, as a layout onClick needs, and searches the
	 * store for one fixed app name.
	 */
	public void metodoBotonMagicCamera(View view) {
		metodoBuscarEnTienda("Magic Camera");
	}

	public void metodoBotonOpcionFotoMontajesSanValen2(View view) {
		metodoBuscarEnTienda("Foto Montajes San Valentin 2");
	}

	public void metodoBotonOpcionFotosDisfraces(View view) {
		metodoBuscarEnTienda("Fotos Disfraces");
	}

	public void metodoBotonOpcionMontajesDos(View view) {
		metodoBuscarEnTienda("Montajes Dos");
	}

	public void metodoBotonBillboardDos(View view) {
		metodoBuscarEnTienda("Billboard Dos");
	}

	public void metodoBotonOpcionFunLoveFrames(View view) {
		metodoBuscarEnTienda("Fun Love Frames");
	}

	public void metodoBotonOpcionFotosKids3(View view) {
		metodoBuscarEnTienda("Fotos Kids 3");
	}

	public void metodoBotonOpcionFotosSanValentin(View view) {
		metodoBuscarEnTienda("Fotos San Valentin");
	}

	public void metodoBotonFunPhotoCollageStudio(View view) {
		metodoBuscarEnTienda("Fun Photo Collage Studio");
	}
}
