/*
 * One long test that covers the folder grid and the full-screen viewer. It writes three coloured
 * PNGs to the app's picture folder, one minute apart in age. It then opens the grid and the viewer
 * for the newest picture, and presses the viewer's save, share, effects and delete buttons, and
 * finally the grid's home tile. The steps share files and activities, so they must run in this
 * order: the saved copy feeds share, and delete removes fotos[2].
 */
package com.pro.lib.ligreriagaleriafolderpicasso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.pro.lib.libreriagraficos.renovado.LibreriaEfectosGraficosRenovado;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainLibreriaGaleriaFolderPicassoTest {

	/**
	 * Opaque red, green and blue in ARGB.
	 */
	private static final int[] COLORES = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};

	@Test
	public void carpetaYVisor() throws Exception {
		// The public Pictures folder plus the app's folder name from its string resource.
		File carpeta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				RuntimeEnvironment.getApplication().getString(R.string.carpeta_fotos));
		carpeta.mkdirs();
		File[] fotos = new File[3];
		for (int i = 0; i < 3; i++) {
			Bitmap foto = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			foto.eraseColor(COLORES[i]);
			// Named against their age, so the order cannot come from the names.
			fotos[i] = new File(carpeta, "foto" + (3 - i) + ".png");
			FileOutputStream salida = new FileOutputStream(fotos[i]);
			foto.compress(Bitmap.CompressFormat.PNG, 100, salida);
			salida.close();
			// fotos[0] is the oldest and fotos[2] the newest; for example, fotos[2] (foto1.png) is
			// dated 120000 ms after fotos[0].
			fotos[i].setLastModified(1700000000000L + i * 60000L);
		}

		MainLibreriaGaleriaFolderPicasso galeria = Robolectric.buildActivity(MainLibreriaGaleriaFolderPicasso.class).setup().get();
		GridView grid = (GridView) galeria.findViewById(R.id.grid_view);
		// Three pictures plus a first tile whose item is a resource URI; that tile is the home
		// tile clicked at the end.
		assertEquals(4, grid.getAdapter().getCount());
		assertTrue(((String) grid.getAdapter().getItem(0)).startsWith("android.resource://"));
		for (int i = 1; i < 4; i++) {
			// Newest first: item 1 is fotos[2] and item 3 is fotos[0].
			assertEquals("file://" + fotos[3 - i].getAbsolutePath(), grid.getAdapter().getItem(i));
		}
		// Picasso fills the newest cell with its picture.
		ImageView celda = (ImageView) grid.getChildAt(1);
		// Picasso sets its own BitmapDrawable subclass once loaded, so the loop waits while the
		// drawable is still of exact class BitmapDrawable. Each round advances the main looper by
		// 100 ms and sleeps 10 ms for the loader thread, up to 200 rounds. The cell is fetched
		// again each round.
		for (int i = 0; i < 200 && celda.getDrawable().getClass() == BitmapDrawable.class; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			celda = (ImageView) grid.getChildAt(1);
		}
		// Blue, the colour of fotos[2].
		assertEquals(COLORES[2], ((BitmapDrawable) celda.getDrawable()).getBitmap().getPixel(1, 1));

		grid.performItemClick(celda, 1, 1);
		Intent aVisor = shadowOf(galeria).getNextStartedActivity();
		assertEquals("file://" + fotos[2].getAbsolutePath(), aVisor.getStringExtra("sruta"));
		MainLibreriaGaleriaFolderPicassoFullScreen visor = Robolectric.buildActivity(
				MainLibreriaGaleriaFolderPicassoFullScreen.class, aVisor).setup().get();
		Bitmap mostrada = ((BitmapDrawable) ((ImageView) visor.findViewById(R.id.imagenContenedoraPicassoFull)).getDrawable()).getBitmap();
		assertEquals(COLORES[2], mostrada.getPixel(0, 0));

		// Save: a new JPEG of the same size, whose path the toast shows.
		visor.findViewById(R.id.boton_galeria_full_guardar).performClick();
		// The viewer's field holds the saved copy's plain path.
		File copia = new File(visor.sRutaFicheroGuardado);
		assertEquals(carpeta, copia.getParentFile());
		assertEquals(30, BitmapFactory.decodeFile(copia.getPath()).getHeight());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(copia.getPath()));

		// Share: a chooser for the saved JPEG.
		visor.findViewById(R.id.boton_galeria_full_compartir).performClick();
		Intent eleccion = shadowOf(visor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, eleccion.getAction());
		Intent envio = eleccion.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("file://" + visor.sRutaFicheroGuardado, envio.getParcelableExtra(Intent.EXTRA_STREAM).toString());

		// Effects: the editor opens on a private copy.
		visor.findViewById(R.id.boton_galeria_full_efectos).performClick();
		Intent aEfectos = shadowOf(visor).getNextStartedActivity();
		assertEquals(LibreriaEfectosGraficosRenovado.class.getName(), aEfectos.getComponent().getClassName());
		// The extra is a private file name, checked under the viewer's files directory.
		assertTrue(visor.getFileStreamPath(aEfectos.getStringExtra("sRutaFichero")).exists());

		// Delete asks first, then deletes and closes.
		visor.findViewById(R.id.boton_galeria_full_borrar).performClick();
		// Nothing is deleted until the dialog's positive button is pressed.
		assertTrue(fotos[2].exists());
		AlertDialog pregunta = ShadowAlertDialog.getLatestAlertDialog();
		pregunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the queued work from the button click, so the deletion and finish have happened
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(fotos[2].exists());
		assertTrue(visor.isFinishing());
		// Deleted elsewhere while shown: a toast says so.
		aVisor.putExtra("sruta", "file://" + fotos[1].getAbsolutePath());
		Activity otro = Robolectric.buildActivity(MainLibreriaGaleriaFolderPicassoFullScreen.class, aVisor).setup().get();
		// Deleted only after setup, so the viewer opened on an existing file.
		fotos[1].delete();
		otro.findViewById(R.id.boton_galeria_full_borrar).performClick();
		assertEquals("Picture already deleted", ShadowToast.getTextOfLatestToast());

		// The home tile closes the folder with RESULT_OK.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(galeria.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(galeria).getResultCode());
	}
}
