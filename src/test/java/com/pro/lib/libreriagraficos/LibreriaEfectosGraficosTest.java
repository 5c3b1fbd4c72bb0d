/*
 * Robolectric tests for image effects. The first drives the full-screen viewer end to end through
 * its result handler and compares the shown pixels with those of the saved file. The second calls
 * LibreriaEfectosGraficos directly on two-pixel bitmaps and checks exact ARGB values.
 */
package com.pro.lib.libreriagraficos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.pro.lib.ligreriagaleriafolderpicasso.MainLibreriaGaleriaFolderPicassoFullScreen;
import com.pro.lib.ligreriagaleriafolderpicasso.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibreriaEfectosGraficosTest {

	private static Bitmap bmp(int... c) {
		// One-row bitmap with one pixel per colour given.
		return Bitmap.createBitmap(c, c.length, 1, Bitmap.Config.ARGB_8888);
	}

	private static void pixeles(Bitmap b, int... esperados) {
		for (int i = 0; i < esperados.length; i++) {
			// Compared as hex strings so that a failure prints readable ARGB values.
			assertEquals(Integer.toHexString(esperados[i]), Integer.toHexString(b.getPixel(i, 0)));
		}
	}

	// The viewer opens a PNG of four known colours, gets effect code as the host hands it, and
	// shows and writes the result.
	private Bitmap efecto(int iCodigo) throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), a.getString(R.string.carpeta_fotos));
		dir.mkdirs();
		// The folder is emptied first, so afterwards it can only hold the source and the effect's
		// output.
		for (File f : dir.listFiles()) f.delete();
		File origen = new File(dir, "origen.png");
		FileOutputStream fos = new FileOutputStream(origen);
		// Source pixels are (200, 50, 100), black, white and mid grey 128, all opaque.
		bmp(0xFFC83264, 0xFF000000, 0xFFFFFFFF, 0xFF808080).compress(Bitmap.CompressFormat.PNG, 100, fos);
		fos.close();
		MainLibreriaGaleriaFolderPicassoFullScreen visor = Robolectric.buildActivity(MainLibreriaGaleriaFolderPicassoFullScreen.class,
				new Intent().putExtra("sruta", "file://" + origen.getPath())).setup().get();
		ImageView iv = (ImageView) visor.findViewById(R.id.imagenContenedoraPicassoFull);
		Object antes = iv.getDrawable();
		// onActivityResult is protected, so it is called by reflection with request code 30 and
		// the effect number as the result code.
		Method m = MainLibreriaGaleriaFolderPicassoFullScreen.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
		m.setAccessible(true);
		m.invoke(visor, 30, iCodigo, null);
		// The effect completes later: the main looper is idled and the thread sleeps until the
		// drawable changes, up to 500 rounds of 10 ms.
		for (int i = 0; i < 500 && iv.getDrawable() == antes; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		Bitmap enPantalla = ((BitmapDrawable) iv.getDrawable()).getBitmap();
		File[] nuevos = dir.listFiles();
		// Exactly one new file besides the source must appear.
		assertEquals(2, nuevos.length);
		File png = nuevos[0].equals(origen) ? nuevos[1] : nuevos[0];
		Bitmap guardado = BitmapFactory.decodeFile(png.getPath());
		assertNotNull(png.getName(), guardado);
		assertEquals(true, png.getName().startsWith("IMG_") && png.getName().endsWith(".png"));
		// Shown and saved pixels must match exactly, which holds only because the file is lossless
		// PNG.
		pixeles(enPantalla, guardado.getPixel(0, 0), guardado.getPixel(1, 0), guardado.getPixel(2, 0), guardado.getPixel(3, 0));
		return enPantalla;
	}

	@Test
	public void efectosDelVisorSeMuestranYGuardanEnPng() throws Exception {
		// 37 invert: 255-c, alpha kept
		pixeles(efecto(37), 0xFF37CD9B, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F);
		// 32 greyscale: 0.299*200+0.587*50+0.114*100 = 100.55, rounded; a grey stays itself
		pixeles(efecto(32), 0xFF656565, 0xFF000000, 0xFFFFFFFF, 0xFF808080);
		// 45 JHLABS solarize: values below the middle are reflected upwards
		pixeles(efecto(45), 0xFF919B36, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF010101);
	}

	@Test
	public void reglasDeLosEfectos() {
		// Created directly, without an activity lifecycle; these effect methods only read and
		// write pixels.
		LibreriaEfectosGraficos e = new LibreriaEfectosGraficos();
		// Channels 0, 128, 255 and 40, 100, 250 cover both clamp ends and a midpoint.
		Bitmap b = bmp(0xFF0080FF, 0xFF2864FA);
		// contrast 100 -> factor 4: 0 and 255 clamp, 128 -> 129; -100 -> factor 0: all 127
		pixeles(e.createContrast(b, 100), 0xFF0081FF, 0xFF0011FF);
		// Factor 0 sends every channel to 0.5*255 = 127.5, truncated to 127 (0x7F).
		pixeles(e.createContrast(b, -100), 0xFF7F7F7F, 0xFF7F7F7F);
		// gamma via table 255*(c/255)^(1/g)+0.5, kept in 0..255
		pixeles(e.doGamma(b, 0.3, 3, 1), 0xFF00CBFF, 0xFF01BBFA);
		// colour depth 64: nearest step, 256 clamps to 255
		pixeles(e.decreaseColorDepth(b, 64), 0xFF0080FF, 0xFF4080FF);
		// colour dodge: min(255, (layer<<8)/(255-source)), source 255 gives 255
		pixeles(e.colorDodgeBlend(bmp(0xFFFF8000, 0xFF808080), bmp(0xFF0A6464, 0xFFC8C8C8)), 0xFFFFC964, 0xFFFFFFFF);
	}
}
