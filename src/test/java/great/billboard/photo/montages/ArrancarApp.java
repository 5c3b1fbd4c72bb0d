/*
 * A single test acts as a host would. It finds the launcher activity from the manifest instead of
 * naming it, builds it from the launcher intent, and lets setup lay out the window so its decor
 * view has a size to draw. It then draws that view onto a bitmap, and the PNG path is printed.
 */
package great.billboard.photo.montages;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part. It resolves the manifest's launcher intent, starts that
 * activity and saves a picture of its window in target/.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrancarApp {

	@Test
	public void arrancar() throws Exception {
		// setPackage limits resolution to this app's own activities.
		Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// If there is no launcher entry, this returns null and the next line fails with a
		// NullPointerException.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lanzador, 0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		Activity actividad = Robolectric.buildActivity(clase, lanzador).setup().get();

		View ventana = actividad.getWindow().getDecorView();
		// The size comes from setup's layout; a zero width or height would make createBitmap throw
		// IllegalArgumentException.
		Bitmap imagen = Bitmap.createBitmap(ventana.getWidth(), ventana.getHeight(), Bitmap.Config.ARGB_8888);
		ventana.draw(new Canvas(imagen));
		// The path is relative to the working directory, and target/ must already exist or
		// FileOutputStream throws FileNotFoundException.
		File fichero = new File("target/" + clase.getSimpleName() + ".png").getAbsoluteFile();
		FileOutputStream salida = new FileOutputStream(fichero);
		imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		salida.close();
		System.out.println("Started " + info.activityInfo.name + "; its window: " + fichero);
	}
}
