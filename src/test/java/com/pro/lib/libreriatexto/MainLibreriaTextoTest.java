/*
 * Two tests of the text editor activity, each started with the text "Hola", choice 1 and blue as
 * extras. The first walks the whole edit in order, and each step's state feeds the later checks.
 * It moves through the preset messages with back and forward, picks a carousel font, picks a
 * colour in the ambilwarna dialog, then presses OK. The OK result intent carries the text, colour,
 * font path and a PNG overlay. The second runs at xhdpi density and checks the font button's
 * exported path and the overlay's text size.
 */
package com.pro.lib.libreriatexto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainLibreriaTextoTest {

    @Test
    public void editaElTextoYDevuelveLaImagen() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainLibreriaTexto.class)
                .putExtra("ID_TEXTO", "Hola").putExtra("ID_ELECCION", 1).putExtra("ID_COLOR_TEXTO", Color.BLUE);
        MainLibreriaTexto a = Robolectric.buildActivity(MainLibreriaTexto.class, in).setup().get();
        EditText campo = a.findViewById(R.id.dialog_personalizar_texto);
        View atras = a.findViewById(R.id.boton_back_texto), adelante = a.findViewById(R.id.boton_forward_texto);
        assertEquals("Hola", campo.getText().toString());
        assertEquals(Color.BLUE, campo.getCurrentTextColor());
        // With the given text showing there is no earlier message, so back is hidden and forward
        // is shown.
        assertEquals(View.INVISIBLE, atras.getVisibility());
        assertEquals(View.VISIBLE, adelante.getVisibility());

        // preset messages: forward shows 1, 2, 3; past the last one it stays there with forward hidden
        adelante.performClick();
        assertEquals(a.getString(R.string.mensajes_amor1), campo.getText().toString());
        assertEquals(View.VISIBLE, atras.getVisibility());
        // From message 1, three clicks reach 2, then 3, then stay on 3 because there is no later
        // one.
        adelante.performClick();
        adelante.performClick();
        adelante.performClick();
        assertEquals(a.getString(R.string.mensajes_amor3), campo.getText().toString());
        assertEquals(View.INVISIBLE, adelante.getVisibility());
        // Message 2 is what the OK result must return at the end.
        atras.performClick();
        assertEquals(a.getString(R.string.mensajes_amor2), campo.getText().toString());

        // a thumbnail of the carousel loads its font (another font file, other widths)
        for (Integer id : a.mImageIdsGaleria1) assertNotEquals(0, (int) id);
        Gallery galeria = a.findViewById(R.id.galeria_libreria_texto);
        Typeface antes = campo.getTypeface();
        // The text width before the change, to compare after the font click; the widths must
        // differ by more than 0.5.
        float ancho = campo.getPaint().measureText("Hola mundo");
        galeria.performItemClick(null, 0, 0);
        assertNotSame(antes, campo.getTypeface());
        assertNotEquals(ancho, campo.getPaint().measureText("Hola mundo"), 0.5f);

        // colour dialog: top-left of the saturation/value square is white, OK applies it
        a.findViewById(R.id.boton_color_texto).performClick();
        // Running the main looper's queued work shows and lays out the dialog, so the square has a
        // size before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        View cuadro = d.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        assertTrue(cuadro.getWidth() > 0);
        // obtain(downTime, eventTime, action, x, y, metaState) creates a single ACTION_DOWN at
        // x=0, y=0.
        cuadro.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the OK button's handling finish, so the colour reaches the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, campo.getCurrentTextColor());

        // OK: PNG overlay of the text (white on clear), text, colour and font path
        a.findViewById(R.id.boton_fin).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        // The text, colour and font path are the ones left by the earlier steps: message 2, white,
        // and carousel position 0's font.
        assertEquals(a.getString(R.string.mensajes_amor2), r.getStringExtra("ID_TEXTO_REGRESO"));
        assertEquals(Color.WHITE, r.getIntExtra("ID_COLOR_TEXTO", 0));
        assertEquals("fonts/quigleyw.TTF", r.getStringExtra("ID_TIPO_TEXTO"));
        byte[] png = r.getByteArrayExtra("overlay");
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
        View prueba = a.findViewById(R.id.boton_test);
        // The overlay is the boton_test view drawn at its own size.
        assertEquals(prueba.getWidth(), b.getWidth());
        assertEquals(prueba.getHeight(), b.getHeight());
        assertEquals(0, Color.alpha(b.getPixel(0, 0)));
        // Only exact white pixels are counted, so antialiased edges don't count; more than 20
        // shows the text was drawn in the chosen colour.
        int blancos = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == Color.WHITE) blancos++;
        assertTrue(blancos > 20);
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void okExportaLaLetraDelBotonConElTamanoDelCampo() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainLibreriaTexto.class)
                .putExtra("ID_TEXTO", "Hola").putExtra("ID_ELECCION", 1).putExtra("ID_COLOR_TEXTO", Color.BLUE);
        MainLibreriaTexto a = Robolectric.buildActivity(MainLibreriaTexto.class, in).setup().get();
        // The handler is called directly with a null View, so this test relies on it not using its
        // argument.
        a.metodoBotonTipoLetra1(null);
        a.findViewById(R.id.boton_fin).performClick();
        assertEquals("fonts/BROADW.TTF", shadowOf(a).getResultIntent().getStringExtra("ID_TIPO_TEXTO"));
        // density 2: the PNG's text is the field's size in pixels, not twice it
        TextView campo = a.findViewById(R.id.dialog_personalizar_texto), prueba = a.findViewById(R.id.boton_test);
        // getTextSize is in pixels on both views. Equal values at density 2 rule out the size
        // being scaled by the density a second time.
        assertEquals(campo.getTextSize(), prueba.getTextSize(), 0.01f);
    }
}
