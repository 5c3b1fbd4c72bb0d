/*
 * Robolectric test that drives the promotion screen's next, previous, go and home buttons,
 * checking the static index, the centre image's drawable and the store intent.
 */
package com.pro.lib.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPromocionTest {

	private MainPromocion a;

	/**
	 * After the click, the static MainPromocion.iFoto must equal promo, and the centre image's
	 * background must come from drawable promoN.
	 */
	private void pulsar(int id, int promo) {
		a.findViewById(id).performClick();
		assertEquals(promo, MainPromocion.iFoto);
		assertEquals(a.getResources().getIdentifier("promo" + promo, "drawable", a.getPackageName()),
				shadowOf(a.findViewById(R.id.imagen_central_promo).getBackground()).getCreatedFromResId());
	}

	private void irTienda(String sApp) {
		a.findViewById(R.id.boton_go_promo).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The search term must arrive percent-encoded, as Uri.encode in LibreriaGlobal produces
		// it.
		assertEquals("market://search?q=" + sApp, i.getData().toString());
	}

	@Test
	public void pasaEnvuelveYAbreTienda() {
		// The index is static, so it is reset before the activity is created to keep the run
		// independent of earlier ones.
		MainPromocion.iFoto = 0;
		a = Robolectric.setupActivity(MainPromocion.class);
		pulsar(R.id.boton_siguiente_promo, 2);
		irTienda("Foto%20Montajes%20San%20Valentin%202");
		pulsar(R.id.boton_anterior_promo, 1);
		// Previous from 1 must wrap to 9; the next press below must wrap from 9 back to 1.
		pulsar(R.id.boton_anterior_promo, 9);
		irTienda("Fun%20Photo%20Collage%20Studio");
		pulsar(R.id.boton_siguiente_promo, 1);
		irTienda("Magic%20Camera");
		a.findViewById(R.id.imagen_home_promo).performClick();
		assertTrue(a.isFinishing());
	}
}
