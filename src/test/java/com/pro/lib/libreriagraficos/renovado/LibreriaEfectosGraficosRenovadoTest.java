/*
 * Tests drive the effects activity under Robolectric. abrir writes a 40x30 red PNG to app-private
 * storage and then calls lanzar, which starts the activity with that file name and a result code
 * of 77. tocar clicks a carousel position and reads back the filter that the GPUImageView now
 * holds. contraste reads the contrast filter's private value by reflection. Field a is set only by
 * lanzar, so every test calls abrir or lanzar before touching it; each new call replaces the
 * activity.
 */
package com.pro.lib.libreriagraficos.renovado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.Gallery;
import android.widget.SeekBar;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibreriaEfectosGraficosRenovadoTest {

	/**
	 * A bare file name in the app's files directory, as openFileOutput and openFileInput expect,
	 * and not a path.
	 */
	private static final String ENTRADA = "entrada_efectos";
	private LibreriaEfectosGraficosRenovado a;

	// As the viewer's effects button does: a private PNG file named in "sRutaFichero".
	private void abrir() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		OutputStream o = c.openFileOutput(ENTRADA, Context.MODE_PRIVATE);
		b.compress(Bitmap.CompressFormat.PNG, 100, o);
		o.close();
		lanzar();
	}

	private void lanzar() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), LibreriaEfectosGraficosRenovado.class)
				.putExtra("sRutaFichero", ENTRADA).putExtra("iCodigoDevuelto", 77);
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// and are laid out before a test clicks them.
		a = Robolectric.buildActivity(LibreriaEfectosGraficosRenovado.class, i).setup().get();
	}

	/**
	 * performItemClick with a null view goes straight to the gallery's item-click listener.
	 * Position and id are passed the same value.
	 */
	private GPUImageFilter tocar(int iPosicion) {
		((Gallery) a.findViewById(R.id.galeria_eg_renovado_carrusel)).performItemClick(null, iPosicion, iPosicion);
		return ((GPUImageView) a.findViewById(R.id.eg_renovado_gpuimage)).getFilter();
	}

	private float contraste(GPUImageFilter f) throws Exception {
		// There is no getter, so the test depends on the private field keeping this name.
		Field c = GPUImageContrastFilter.class.getDeclaredField("mContrast");
		c.setAccessible(true);
		return c.getFloat(f);
	}

	@Test
	public void carruselAplicaElFiltroYLaBarraLoAjusta() throws Exception {
		abrir();
		View barra = a.findViewById(R.id.seek_eg_renovado_seekBar);
		assertEquals(View.GONE, barra.getVisibility());
		Set<Class<?>> clases = new HashSet<Class<?>>();
		// Positions 0 to 44 are the 45 entries, and each one's image resource id must be set.
		for (int i = 0; i < 45; i++) {
			assertNotEquals(0, a.mImageIds[i].intValue());
			GPUImageFilter f = tocar(i);
			// Each position gives the like-named filter of its name in metodoDevuelveEfecto.
			String sNombre = a.metodoDevuelveEfecto(i).toLowerCase().split("[ (]")[0];
			String sClase = f.getClass().getSimpleName().toLowerCase();
			// The name is cut at the first space or parenthesis, and its first four letters (fewer
			// if the word is shorter) must appear in the lower-case class name. For example, a
			// name "Sepia tone" gives "sepi", which is found in "gpuimagesepiafilter". Position 10
			// must give the plain GPUImageFilter instead.
			assertTrue(i + " " + sClase, i == 10 ? sClase.equals("gpuimagefilter")
					: sClase.contains(sNombre.substring(0, Math.min(4, sNombre.length()))));
			clases.add(f.getClass());
			boolean bAjustable = new GPUImageFilterTools.FilterAdjuster(f).canAdjust();
			// After the first click the bar is never GONE again. It is VISIBLE for adjustable
			// filters and INVISIBLE for the others, which keeps its layout space.
			assertEquals(bAjustable ? View.VISIBLE : View.INVISIBLE, barra.getVisibility());
			assertEquals(bAjustable ? View.VISIBLE : View.INVISIBLE,
					a.findViewById(R.id.texto_eg_renovado_filtro).getVisibility());
		}
		// 45 distinct classes means no two positions share a filter type.
		assertEquals(45, clases.size());

		assertTrue(tocar(1) instanceof GPUImageColorInvertFilter);
		assertEquals(View.INVISIBLE, barra.getVisibility());
		GPUImageFilter f = tocar(0);
		assertEquals(View.VISIBLE, barra.getVisibility());
		// Moving the bar sets the contrast over 0..2.
		((SeekBar) barra).setProgress(25);
		// Progress maps linearly, with contrast equal to progress/50: 25 gives 0.5 and 100 gives
		// 2.0.
		assertEquals(0.5f, contraste(f), 1e-6);
		((SeekBar) barra).setProgress(100);
		assertEquals(2.0f, contraste(f), 1e-6);
		// The same filter again keeps the instance and its value; position 45 has none.
		assertTrue(tocar(0) == f && tocar(45) == f);
		assertEquals(2.0f, contraste(f), 1e-6);
	}

	@Test
	public void homeDevuelveUnFicheroNuevoYBackElOriginal() throws Exception {
		abrir();
		// Position 1 is the invert filter, as the first test checks.
		tocar(1);
		a.findViewById(R.id.boton_eg_renovado_home).performClick();
		// The result code is the iCodigoDevuelto extra (77), not RESULT_OK.
		assertTrue(a.isFinishing());
		assertEquals(77, shadowOf(a).getResultCode());
		String sNuevo = shadowOf(a).getResultIntent().getStringExtra("sRutaFichero");
		assertNotEquals(ENTRADA, sNuevo);
		// The stub GPUImageView's capture returns the loaded bitmap as is, so the saved copy keeps
		// the input's 40x30 size.
		Bitmap b = BitmapFactory.decodeStream(a.openFileInput(sNuevo));
		assertEquals(40, b.getWidth());
		assertEquals(30, b.getHeight());
		// Home deletes the input once a new file is written.
		assertFalse(a.getFileStreamPath(ENTRADA).exists());

		// The input was just deleted, so abrir writes it again and starts a fresh activity.
		abrir();
		a.onBackPressed();
		assertTrue(a.isFinishing());
		assertEquals(77, shadowOf(a).getResultCode());
		assertEquals(ENTRADA, shadowOf(a).getResultIntent().getStringExtra("sRutaFichero"));
		assertTrue(a.getFileStreamPath(ENTRADA).exists());

		// A file that is no picture can't be captured: home keeps and returns the original.
		OutputStream o = a.openFileOutput(ENTRADA, Context.MODE_PRIVATE);
		// Three bytes that decode as no image.
		o.write(new byte[] {1, 2, 3});
		o.close();
		// lanzar alone reuses the broken file just written, without abrir rewriting it.
		lanzar();
		a.findViewById(R.id.boton_eg_renovado_home).performClick();
		assertEquals(ENTRADA, shadowOf(a).getResultIntent().getStringExtra("sRutaFichero"));
		assertTrue(a.getFileStreamPath(ENTRADA).exists());
	}
}
