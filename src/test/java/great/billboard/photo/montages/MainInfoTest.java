/*
 * Opens the info screen from Billboard's info button, builds it from the intent that was started,
 * then checks its options menu and its close button.
 */
package great.billboard.photo.montages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainInfoTest {

	@Test
	public void abreDesdeBillboardYCierra() {
		Billboard b = Robolectric.setupActivity(Billboard.class);
		b.findViewById(R.id.boton_info).performClick();
		Intent i = shadowOf(b).getNextStartedActivity();
		assertEquals(MainInfo.class.getName(), i.getComponent().getClassName());

		MainInfo m = Robolectric.buildActivity(MainInfo.class, i).setup().get();
		assertNotNull(m.findViewById(R.id.texto_info));
		// PopupMenu only serves to obtain an empty Menu to pass to onCreateOptionsMenu.
		Menu menu = new PopupMenu(m, m.findViewById(R.id.texto_info)).getMenu();
		assertTrue(m.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		m.findViewById(R.id.boton_cerrar_info).performClick();
		assertTrue(m.isFinishing());
		// After closing, the background image view must be left with no background.
		assertNull(m.findViewById(R.id.imagen_fondo_info).getBackground());
	}
}
