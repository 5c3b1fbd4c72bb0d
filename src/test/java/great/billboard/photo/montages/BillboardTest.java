/*
 * Tests for the main montage screen under Robolectric, where the CamaraFoto shadow supplies a
 * plain JPEG photo. disparar presses shoot, follows the viewer intent that it starts, checks the
 * viewer shows the file, and decodes the saved montage. assertColor compares colours with a
 * tolerance for JPEG loss. One test checks a frame's border and the photo inside it. The other
 * sends text through the text editor and looks for it in the montage.
 */
package great.billboard.photo.montages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pro.lib.libreriatexto.MainLibreriaTexto;
import com.pro.lib.ligreriagaleriafolderpicasso.MainLibreriaGaleriaFolderPicassoFullScreen;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.CamaraFoto;

@RunWith(RobolectricTestRunner.class)
public class BillboardTest {

	/**
	 * The shifts 0, 8 and 16 compare blue, green and red, skipping alpha, and each must differ by
	 * less than 16. For example, 0xFF2E7D32 against 0xFF2F7A35 differs by 3, 3 and 1, so it
	 * passes.
	 */
	static void assertColor(int esperado, int real) {
		for (int desplazamiento = 0; desplazamiento < 24; desplazamiento += 8) {
			int d = ((esperado >> desplazamiento) & 0xFF) - ((real >> desplazamiento) & 0xFF);
			assertTrue(Integer.toHexString(real) + " is not " + Integer.toHexString(esperado), Math.abs(d) < 16);
		}
	}

	/** Shoots with the chosen frame and returns the saved montage, checking the viewer shows it. */
	static Bitmap disparar(Billboard billboard) {
		billboard.findViewById(R.id.boton_disparar).performClick();
		Intent visor = shadowOf(billboard).getNextStartedActivity();
		assertEquals(MainLibreriaGaleriaFolderPicassoFullScreen.class.getName(), visor.getComponent().getClassName());
		String sRuta = visor.getStringExtra("sruta").substring(7);
		assertTrue(sRuta.startsWith(new File(android.os.Environment.getExternalStoragePublicDirectory(
				android.os.Environment.DIRECTORY_PICTURES), billboard.getString(R.string.carpeta_fotos)).getPath()));
		Activity pantalla = Robolectric.buildActivity(MainLibreriaGaleriaFolderPicassoFullScreen.class, visor).setup().get();
		assertTrue(((ImageView) pantalla.findViewById(com.pro.lib.ligreriagaleriafolderpicasso.R.id.imagenContenedoraPicassoFull))
				.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
		return BitmapFactory.decodeFile(sRuta);
	}

	@Test
	public void lanzarYMontar() {
		Billboard billboard = Robolectric.buildActivity(Billboard.class).setup().get();
		FrameLayout preview = (FrameLayout) billboard.findViewById(R.id.camera_preview);
		assertTrue(preview.getChildAt(0) instanceof CameraPreview);
		Gallery galeria = (Gallery) billboard.findViewById(R.id.galeria_marcos);
		assertEquals(4, galeria.getAdapter().getCount());

		// Position 1 is the frame whose corner colour is checked below.
		galeria.performItemClick(null, 1, 1);
		Bitmap montaje = disparar(billboard);
		// Pixel (3,3) lies on the frame's border; the centre and the point at 1/8 of each side lie
		// on the photo.
		assertColor(0xFF2E7D32, montaje.getPixel(3, 3));
		assertColor(CamaraFoto.COLOR_FOTO, montaje.getPixel(montaje.getWidth() / 2, montaje.getHeight() / 2));
		assertColor(CamaraFoto.COLOR_FOTO, montaje.getPixel(montaje.getWidth() / 8, montaje.getHeight() / 8));
	}

	@Test
	public void textoDelEditorEnElMontaje() {
		Billboard billboard = Robolectric.buildActivity(Billboard.class).setup().get();
		billboard.findViewById(R.id.boton_texto).performClick();
		// ForResult, because the editor's result comes back to Billboard.
		Intent aEditor = shadowOf(billboard).getNextStartedActivityForResult().intent;
		assertEquals("", aEditor.getStringExtra("ID_TEXTO"));
		assertEquals(1, aEditor.getIntExtra("ID_ELECCION", 0));

		MainLibreriaTexto editor = Robolectric.buildActivity(MainLibreriaTexto.class, aEditor).setup().get();
		((EditText) editor.findViewById(com.pro.lib.libreriatexto.R.id.dialog_personalizar_texto)).setText("HOLA HOLA");
		// Lets the text change settle before OK reads the field.
		shadowOf(editor.getMainLooper()).idle();
		editor.findViewById(com.pro.lib.libreriatexto.R.id.boton_fin).performClick();
		// The two activities are built apart, so the editor's result is handed to Billboard by
		// hand.
		shadowOf(billboard).receiveResult(aEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		assertTrue(((ImageView) billboard.findViewById(R.id.imagen_texto)).getDrawable() != null);

		Bitmap montaje = disparar(billboard);
		int iTexto = 0;
		for (int x = 0; x < montaje.getWidth(); x++) {
			// A row at 2/5 of the height is scanned. A pixel counts as caption when its red, green
			// and blue sum to under 200; the photo colour's sum is far above that.
			int c = montaje.getPixel(x, montaje.getHeight() * 2 / 5);
			if (Color.red(c) + Color.green(c) + Color.blue(c) < 200) {
				iTexto++;
			}
		}
		assertTrue("caption pixels: " + iTexto, iTexto > 3);

		billboard.findViewById(R.id.boton_texto).performClick();
		aEditor = shadowOf(billboard).getNextStartedActivityForResult().intent;
		// Reopening the editor passes back the last text, with black as its colour.
		assertEquals("HOLA HOLA", aEditor.getStringExtra("ID_TEXTO"));
		assertEquals(Color.BLACK, aEditor.getIntExtra("ID_COLOR_TEXTO", 0));
	}
}
