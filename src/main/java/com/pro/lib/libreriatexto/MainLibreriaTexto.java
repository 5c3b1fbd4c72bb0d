/*
 * Lets the user compose a short text overlay and returns it to the calling activity as a PNG
 * image, together with its settings. The caller's text and color arrive as extras. The user can
 * then pick a font from a gallery of 37 previews or from five buttons, set text and background
 * colors with an AmbilWarna color picker, toggle a shadow, and step through preset messages read
 * from string resources. Every font choice ends up in iIDentificadorLetra, which
 * metodoBotonOkTexto turns back into a typeface and an asset path; iPosicionTexto is shared by the
 * message navigation and getIdTexto. On OK, the text and style are copied onto boton_test,
 * captured from its drawing cache, and sent back with setResult before the activity finishes.
 */
package com.pro.lib.libreriatexto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pro.lib.global.LibreriaGlobal;

import java.io.ByteArrayOutputStream;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Subclass of LibreriaGlobal, which supplies isKindleFire and metodoThrowable. metodoThrowable is
 * called with a label from nearly every catch block here, and those handlers catch Throwable, so a
 * failing step does not close the screen.
 */
public class MainLibreriaTexto extends LibreriaGlobal{
   /**
    * Shorthands for View.VISIBLE and View.INVISIBLE. INVISIBLE hides a view but keeps its space in
    * the layout.
    */
   public final int iVISIBLE = View.VISIBLE;
   public final int iINVISIBLE = View.INVISIBLE;
    
    /**
     * Target of the shared color picker result: 1 for the text color, 2 for the background. Each
     * picker button sets it before showing its dialog and both listeners route by it, so with 0 a
     * pick is applied nowhere.
     */
    private int iEleccionColor = 0;
    /**
     * Font index that metodoBotonOkTexto reads to reload the typeface: 0 to 36 must match the
     * gallery positions, the metodoCargarImagenes slots and both switches, and 37 to 41 are the
     * five font buttons, in the metodoBotonOkTexto switch only.
     */
    private int iIDentificadorLetra = 0;
    /**
     * Current text color, painted on the captured image and returned as ID_COLOR_TEXTO.
     */
    private int iColorTexto = Color.BLACK;
    /**
     * Background of the edit field. onCreate turns it gray when the incoming text color is white,
     * so white text does not sit on white.
     */
    private int iColorFondo = Color.WHITE;
    /**
     * Set only by a background pick. It decides whether the image gets iColorFondo or a
     * transparent background, so an untouched white or gray background is not baked into the
     * overlay.
     */
    private boolean bColorFondoModificado = false;
    
    /**
     * Caller's text from ID_TEXTO, shown at position 0. metodoBotonOkTexto overwrites it with the
     * final text and returns it as ID_TEXTO_REGRESO.
     */
    public String sMensajeTextoID = "";
    /**
     * Selects the preset message family in getIdTexto: 1 mensajes_amor, 2 mensajes_varios, 3
     * mensajecump, 4 mensajerel. Any other value falls back to the mensajes_amor names.
     */
    public int iEleccionTexto = 0;

    /**
     * Navigation index: 0 means the caller's text, and n above 0 means the preset resource whose
     * name ends in n. A failed lookup in getIdTexto steps it back by one.
     */
    public int iPosicionTexto = 0;
    
    /**
     * Shadow toggle state. metodoBotonOkTexto reads this flag, not the field, when deciding
     * whether the image gets a shadow.
     */
    boolean bAplicaSombra = false;
    
    /**
     * Array size read while the fields initialize, so it has to stay declared above
     * mImageIdsGaleria1.
     */
    int iNumero = 37;
    
    /**
     * One slot per font. iNumero must equal the number of fonts listed in metodoCargarImagenes and
     * in both switches, which is 37, indices 0 to 36 (the OK switch adds the five buttons' fonts).
     */
    public   Integer[] mImageIdsGaleria1 = new Integer[iNumero];
    
    /**
     * Typeface most recently loaded by either switch. It is not reset between calls, so a switch
     * value that matches no case reapplies the previous typeface.
     */
    public   Typeface tTipoLetra = null;
    
  
/**
 * Reads the extras, fills the gallery, shows the caller's text in its colors, and decides whether
 * the preset-message controls appear; it then loads the default font and sizes the controls.
 * metodoCargarImagenes must run before metodoCargaInicial, because the adapter is built from the
 * array it fills. Each block has its own catch, so a failure in one, such as a missing view, still
 * lets the later steps run.
 */
@Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_main_libreria_texto);
  iIDentificadorLetra = 0;
  
  try{
     Bundle extras = getIntent().getExtras();
     // Without extras the fields keep their defaults: empty text, choice 0 (mensajes_amor names)
     // and black on white. With extras but no ID_COLOR_TEXTO, getInt returns 0, which is a fully
     // transparent color.
     if(extras != null){
       sMensajeTextoID = extras.getString("ID_TEXTO");
       iEleccionTexto = extras.getInt("ID_ELECCION");
       iColorTexto = extras.getInt("ID_COLOR_TEXTO");
       // Example: a caller passing Color.WHITE gets a gray field. Any other color keeps the white
       // background.
       if(iColorTexto == Color.WHITE){
          iColorFondo = Color.GRAY; 
       }
     }
  }catch(Throwable e){
    // A failure while reading the extras leaves the remaining defaults in place, and onCreate
    // carries on with the gallery and the field.
    metodoThrowable("onCreatePublicidad");
  }
  
  //Metodo anadir publicidad intersticial
  metodoCrearPublicidadIntersticial();
  
  //CARGAR IMAGENES
  metodoCargarImagenes();
  
  //CARGAR IMAGEN INICIAL
  metodoCargaInicial();
  
  try{

   EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
   // trim only affects the blank check; a non-blank message is shown exactly as received.
   if(sMensajeTextoID.trim().length() > 0){
     objetoTamanoEditTexto.setText(sMensajeTextoID);
   }
   else{
     objetoTamanoEditTexto.setText("");
   }
   
   // Starts at the caller's text, so the lookahead below checks positions 1 and 2.
   iPosicionTexto = 0;
   objetoTamanoEditTexto.setTextColor(iColorTexto);
   objetoTamanoEditTexto.setBackgroundColor(iColorFondo);
   
   TextView objetoTitulo = (TextView)findViewById(R.id.dialog_personalizar_titulo);
   // The added note is display text only; no code in this class counts characters.
   objetoTitulo.setText(objetoTitulo.getText() + " (max. 150 characters)");
   
   try{
      Button botonAnterior = (Button)findViewById(R.id.boton_back_texto);
      // Position 0 is the caller's text, so there is nothing to go back to yet.
      botonAnterior.setVisibility(iINVISIBLE);
   }catch(Throwable e){
      metodoThrowable("onCreate2");
   }
   
   try{
      Button botonAnterior = (Button)findViewById(R.id.boton_back_texto);
      Button botonSiguiente = (Button)findViewById(R.id.boton_forward_texto);
      ImageView borde_ideas = (ImageView)findViewById(R.id.imagen_ideas);
      
      // Looks ahead at positions 1 and 2 to see whether any preset message exists. getIdTexto
      // steps iPosicionTexto back on a failed lookup and sets the forward button each call, so
      // forward visibility depends on both lookups; the position returns to the caller's text.
      iPosicionTexto++;
      String sTexto1 = getIdTexto();
      iPosicionTexto++;
      String sTexto2 = getIdTexto();
      iPosicionTexto = 0;
      
      int iTamanoTextos = sTexto1.trim().length() + sTexto2.trim().length();
      // A total of 0 means both lookups failed or returned blank strings. The family then has
      // nothing at positions 1 and 2, so the navigation buttons and their frame image are hidden.
      if(iTamanoTextos == 0){
         //OCULTAR BOTONES
         botonAnterior.setVisibility(iINVISIBLE);
         botonSiguiente.setVisibility(iINVISIBLE);
         borde_ideas.setVisibility(iINVISIBLE);
      }
   }catch(Throwable e){
      metodoThrowable("onCreate2");
   }
   

  
  
  // Draws the field above any sibling views that overlap it.
  objetoTamanoEditTexto.bringToFront();
  
  }
  catch(Throwable e){
    metodoThrowable("onCreate1");
  }
  
  //PERSONALIZAR FUENTE
  try{
  //TIPO FUENTE
  tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/blkchcry.TTF");
  EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
  objetoTamanoEditTexto.setTypeface(tTipoLetra);
   // 5 is the index of blkchcry in both switches and in the gallery array, so pressing OK without
   // choosing a font rebuilds this same face.
   iIDentificadorLetra = 5;
     
  }catch(Throwable e){
       metodoThrowable("onCreate7");
  }
  
  // Must be false here so the first press of the shadow button adds the shadow rather than
  // removing it.
  bAplicaSombra = false;
  
  metodoAjustarVisualInicialTexto();
  
 }//cierre oncreate
 
 /**
  * Sizes the buttons and the edit area from the screen width, and doubles the title and field text
  * sizes when isKindleFire returns true. It is called at the end of onCreate, before the first
  * layout pass, so the changed LayoutParams take effect when the views are first measured.
  */
 public void metodoAjustarVisualInicialTexto(){
    try{
       int ancho_pantalla = getWindowManager().getDefaultDisplay().getWidth(); //ancho de la pantalla
       // The inner Math.round(double) returns a long, which the outer call takes as a float and
       // rounds to an int; the result is the width fraction rounded to the nearest pixel.
       int iMedio = Math.round(Math.round(ancho_pantalla/4.00));
       int iOctavo = Math.round(Math.round(ancho_pantalla/8.00));
       int iCuartoMas = Math.round(Math.round(ancho_pantalla/3.00));
       int iNoveno = Math.round(Math.round(ancho_pantalla/9.00));
       int iSeptimo = Math.round(Math.round(ancho_pantalla/7.00));
       // Example: a 1080 px wide screen gives iSexto = 1080/6 = 180, and iSeptimo = 1080/7 =
       // 154.29, rounded to 154.
       int iSexto = Math.round(Math.round(ancho_pantalla/6.00));
       int iQuinto = Math.round(Math.round(ancho_pantalla/5.00));
       
       
       //BOTONES
       //Boton home - boton
       ImageButton boton_home_texto = (ImageButton)findViewById(R.id.boton_home_texto);
       Button boton_borrar = (Button)findViewById(R.id.boton_borrar);
       Button boton_fin = (Button)findViewById(R.id.boton_fin);
       Button boton_back_texto = (Button)findViewById(R.id.boton_back_texto);
       Button boton_forward_texto = (Button)findViewById(R.id.boton_forward_texto);
       Button boton_color_texto = (Button)findViewById(R.id.boton_color_texto);
       Button boton_sombra_texto = (Button)findViewById(R.id.boton_sombra_texto);
       //Ajustar parametros width y height
       boton_home_texto.getLayoutParams().width = iSexto;
       boton_home_texto.getLayoutParams().height = iSexto;
       
       boton_borrar.getLayoutParams().width = iSexto;
       boton_borrar.getLayoutParams().height = iSexto;
       
       boton_fin.getLayoutParams().width = iSexto;
       boton_fin.getLayoutParams().height = iSexto;
       
       boton_back_texto.getLayoutParams().width = iSexto;
       boton_back_texto.getLayoutParams().height = iSexto;
       
       boton_forward_texto.getLayoutParams().width = iSexto;
       boton_forward_texto.getLayoutParams().height = iSexto;
       
       boton_color_texto.getLayoutParams().width = iSeptimo;
       boton_color_texto.getLayoutParams().height = iSeptimo;
       
       boton_sombra_texto.getLayoutParams().width = iSeptimo;
       boton_sombra_texto.getLayoutParams().height = iSeptimo;
       
       
       //KINDLE FIRE
       if(isKindleFire()){
          //Ampliar el tamano de la letra del titulo
          //TEXTOS
          TextView dialog_personalizar_titulo = (TextView)findViewById(R.id.dialog_personalizar_titulo);
          // getTextSize gives pixels, so the doubled size is set in pixels: a 20 px title becomes 40 px.
          int iTamano2 = Math.round(dialog_personalizar_titulo.getTextSize());
          float fNuevoTamanoTexto2 = Math.round(iTamano2*2.00);
          dialog_personalizar_titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fNuevoTamanoTexto2);
       }
       
       
       //CAMPO TEXTO
       EditText dialog_personalizar_texto = (EditText)findViewById(R.id.dialog_personalizar_texto);
       
       ImageView borde_ficticio = (ImageView)findViewById(R.id.borde_ficticio);
       
       //ESTABLECER EL MIN HEIGH DE EDITTEXT
       Button boton_test = (Button)findViewById(R.id.boton_test);
       
       // A WRAP_CONTENT or MATCH_PARENT height is negative, so Math.max picks twice a seventh of
       // the width; a fixed layout height larger than that is kept. Example: width 1080 with
       // WRAP_CONTENT gives 308 px.
       int iMax = Math.max(iSeptimo*2, dialog_personalizar_texto.getLayoutParams().height);
       //EDITTEXT
       dialog_personalizar_texto.getLayoutParams().height = iMax;
       // The frame image is 5 px taller than the field. boton_test gets the field's height, so the
       // captured image has the same height as the edit area.
       borde_ficticio.getLayoutParams().height = iMax + 5;
       //BUTTON
       boton_test.getLayoutParams().height = iMax;
       
       
       if(isKindleFire()){
          //TEXTO
          dialog_personalizar_texto.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog_personalizar_texto.getTextSize()*2);
       }
       
    }
    catch(Throwable e){
       metodoThrowable("metodoAjustarVisualInicial");
    }
 }
 
 
/*
 * METODO CARGAR PUBLICIDAD DE TEXTO
 */
    public void metodoCargarPublicidadTexto(){
    }
 
  
    
 /**
  * The lifecycle overrides only call super inside a catch that swallows any Throwable without
  * calling metodoThrowable.
  */
 protected void onStart(){
  try{
      super.onStart();
  }
  catch(Throwable e){
  }
 }
 
 protected void onStop(){
  try{
      super.onStop();    
  }
  catch(Throwable e){
  }
 }

 
/*
 * METODO PUBLICIDAD INTERSTICIAL
 */
 public void metodoCrearPublicidadIntersticial(){
 }
 
 public void displayInterstitial() {
 }
 
 
 
/*
 * onResume
 */
 public void onResume(){
  // Same pattern as onStart: any failure in the superclass call is ignored.
  try{
      super.onResume();
  }
  catch(Throwable e){
  }
 }
 
 /*
  * onDestroy
  */
 public void onDestroy(){
  try{
       super.onDestroy();
  }
  catch(Throwable e){
  }
 }
 
 /*
  * onPause
  */
 protected void onPause(){
  try{
      super.onPause();
  }
  catch(Throwable e){
  }
 }
 
 /*
  * onBackPressed
  */
 public void onBackPressed(){
    // Closes the screen through displayInterstitial, whose body is empty, and then CierreFinal,
    // without calling super.onBackPressed. A result already set with setResult reaches the caller
    // when finish runs, which is why the OK path leaves through this method.
    try{
       displayInterstitial();
       CierreFinal(); 
    }
     catch(Throwable e){
         // If anything above throws, the activity is finished anyway.
         finish();
     }
 }
 
 
 /**
  * Calls finish, and calls it a second time if the first call throws.
  */
 public void CierreFinal(){
    try{
       finish();
    } 
    catch(Throwable e){
       finish();
    }
 }
 
 
 /**
  * The home button behaves exactly like the back key.
  */
 public void metodoBotonHomeTexto(View view){
    onBackPressed();
 }
 
 
 /**
  * Empties the field and restores black on white. iPosicionTexto, the font, the shadow and
  * bColorFondoModificado keep their values. So after an earlier background pick, OK still paints
  * the now white background instead of a transparent one.
  */
 public void metodoBotonBorrar(View view){
  try{
      EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
      objetoTamanoEditTexto.setText("");
      iColorTexto = Color.BLACK;
      iColorFondo = Color.WHITE;
      objetoTamanoEditTexto.setTextColor(iColorTexto);
      objetoTamanoEditTexto.setBackgroundColor(iColorFondo);
 
  }
  catch(Throwable e){
    metodoThrowable("metodoBotonBorrar");
  }
 }
 
 /**
  * Opens the color picker seeded with the current text color. iEleccionColor is set to 1 before
  * the dialog, and the listener reads it only when OK is pressed in the dialog.
  */
 public void metodoBotonColorTexto(View view){
      iEleccionColor = 1;
      
  try{
     AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, iColorTexto, new OnAmbilWarnaListener() {
            // Cancelling leaves both colors unchanged.
            public void onCancel(AmbilWarnaDialog dialog) {}

            public void onOk(AmbilWarnaDialog dialog, int color){
               //dialogo_personalizar
               try{
                   EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
                   // Routes by the shared field, not by which button opened the dialog. The
                   // listener body is the same in metodoBotonColorFondo, so only the value stored
                   // before show decides the target.
                   if(iEleccionColor == 1){
                      iColorTexto = color;
                      objetoTamanoEditTexto.setTextColor(color);
                   }
                   else if(iEleccionColor == 2){
                      iColorFondo = color;
                      bColorFondoModificado = true;
                      objetoTamanoEditTexto.setBackgroundColor(color);
                   }
            }catch(Throwable e){
                   metodoThrowable("colorChanged");
            }
           } 
         });
     dialog.show();
    }catch(Throwable e){
          metodoThrowable("metodoBotonColorTexto");
    }
   
 }
 
 /**
  * Same flow as metodoBotonColorTexto, seeded with the background color and with iEleccionColor
  * set to 2. A pick here also sets bColorFondoModificado, so the exported image keeps this
  * background instead of a transparent one.
  */
 public void metodoBotonColorFondo(View view){
  try
  {
       iEleccionColor = 2;
       
       try{
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, iColorFondo, new OnAmbilWarnaListener() {
               public void onCancel(AmbilWarnaDialog dialog) {
               }
               public void onOk(AmbilWarnaDialog dialog, int color) {
                 //dialogo_personalizar
                 try{
                       EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
                       if(iEleccionColor == 1){
                          iColorTexto = color;
                          objetoTamanoEditTexto.setTextColor(color);
                       }
                       else if(iEleccionColor == 2){
                          iColorFondo = color;
                          bColorFondoModificado = true;
                          objetoTamanoEditTexto.setBackgroundColor(color);
                       } 
               }catch(Throwable e){
                       metodoThrowable("colorChanged");
               }
              } 
            });
       dialog.show();
       }catch(Throwable e){
          metodoThrowable("metodoBotonColorTexto");
       }
    
   }
   catch(Throwable e){
     metodoThrowable("metodoBotonColorFondo");
   }
 }
 
 /**
  * Turns the current state into the result. It loads the typeface for iIDentificadorLetra along
  * with its asset path, copies the text, color, size, background and shadow onto boton_test,
  * captures that button as a PNG and returns it with setResult, then leaves through onBackPressed.
  * If a step before setResult throws, the outer catch reports it, no result is set and the screen
  * stays open.
  */
 public void metodoBotonOkTexto(View view){
     try{
         String sTipoLetra = "";
         Button objetoBoton = (Button)findViewById(R.id.boton_test);
         EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
         
         
         try{
         // Any value outside 0 to 41 matches no case. tTipoLetra then keeps its previous typeface
         // and sTipoLetra stays empty, so ID_TIPO_TEXTO is sent as "".
         switch(iIDentificadorLetra){
            // Each case loads its asset and records the same path in sTipoLetra; that path is what
            // the caller receives as ID_TIPO_TEXTO.
            case 0:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/quigleyw.TTF");
                 sTipoLetra = "fonts/quigleyw.TTF";
             break;
             
             case 1:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/the_godfather.TTF");
                 sTipoLetra = "fonts/the_godfather.TTF";
                 break;
        
             case 2:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/metal_macabre.TTF");
                 sTipoLetra = "fonts/metal_macabre.TTF";
                 break;
             
             case 3:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/precious.TTF");
                 sTipoLetra = "fonts/precious.TTF";
                 break;
             
             case 4:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/runy_tunes_revisited_nf.TTF");
                 sTipoLetra = "fonts/runy_tunes_revisited_nf.TTF";
                 break;
             
             case 5:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/blkchcry.TTF");
                 sTipoLetra = "fonts/blkchcry.TTF";
                 break;
             
             case 6:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/good_times_rg.TTF");
                 sTipoLetra = "fonts/good_times_rg.TTF";
                 break;
             case 7:
                    tTipoLetra = null;
                    tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/still_time.TTF");
                    sTipoLetra = "fonts/still_time.TTF";
                 break;
             case 8:
                    tTipoLetra = null;
                    tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/deftone_stylus.TTF");
                    sTipoLetra = "fonts/deftone_stylus.TTF";
                 break;
             case 9:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/hemi_head_bd_it.TTF");
                 sTipoLetra = "fonts/hemi_head_bd_it.TTF";
                 break;
             case 10:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/peterbuilt.TTF");
                 sTipoLetra = "fonts/peterbuilt.TTF";
                 break;
             case 11:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/pricedown_bl.TTF");
                 sTipoLetra = "fonts/pricedown_bl.TTF";
                 break;
             case 12:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/adler.TTF");
                 sTipoLetra = "fonts/adler.TTF";
                 break;
             case 13:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/fake_receipt.TTF");
                 sTipoLetra = "fonts/fake_receipt.TTF";
                 break;
             case 14:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/xirod.TTF");
                 sTipoLetra = "fonts/xirod.TTF";
                 break;
             case 15:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/tr2n.TTF");
                 sTipoLetra = "fonts/tr2n.TTF";
                 break;
             case 16:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/ethnocentric_rg.TTF");
              sTipoLetra = "fonts/ethnocentric_rg.TTF";
              break;  
             case 17:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/rm_albion.TTF");
              sTipoLetra = "fonts/rm_albion.TTF";
              break; 
             case 18:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/slaytanic.TTF");
              sTipoLetra = "fonts/slaytanic.TTF";
              break;
             case 19:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/carbon_bl.TTF");
              sTipoLetra = "fonts/carbon_bl.TTF";
              break;
             case 20:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/carobtn_.TTF");
              sTipoLetra = "fonts/carobtn_.TTF";
              break; 
             case 21:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/burnstown_dam.TTF");
              sTipoLetra = "fonts/burnstown_dam.TTF";
              break;   
             case 22:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/chlorinr.TTF");
              sTipoLetra = "fonts/chlorinr.TTF";
              break;  
             case 23:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/qarmic_sansabridged.TTF");
              sTipoLetra = "fonts/qarmic_sansabridged.TTF";
              break; 
             case 24:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/puree____2.TTF");
              sTipoLetra = "fonts/puree____2.TTF";
              break;
             case 25:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/neuropol_x_rg.TTF");
              sTipoLetra = "fonts/neuropol_x_rg.TTF";
              break;
             case 26:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/minya_nouvelle_bd_it.TTF");
              sTipoLetra = "fonts/minya_nouvelle_bd_it.TTF";
              break;
             case 27:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/khand.TTF");
              sTipoLetra = "fonts/khand.TTF";
              break;
             case 28:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/zrnic_rg.TTF");
              sTipoLetra = "fonts/zrnic_rg.TTF";
              break;
             case 29:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/teamspiritnf.TTF");
              sTipoLetra = "fonts/teamspiritnf.TTF";
              break;
             case 30:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/rm_typerighter_medium.TTF");
              sTipoLetra = "fonts/rm_typerighter_medium.TTF";
              break;
             case 31:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/crom_v1.TTF");
              sTipoLetra = "fonts/crom_v1.TTF";
              break;
             case 32:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/neuropolitical_rg.TTF");
              sTipoLetra = "fonts/neuropolitical_rg.TTF";
              break;
             case 33:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/mael.TTF");
              sTipoLetra = "fonts/mael.TTF";
              break;
             case 34:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/libel_suit_rg.TTF");
              sTipoLetra = "fonts/libel_suit_rg.TTF";
              break;
             case 35:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/bradley_gratis.TTF");
              sTipoLetra = "fonts/bradley_gratis.TTF";
              break;
             case 36:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/gooddp__.TTF");
              sTipoLetra = "fonts/gooddp__.TTF";
              break;
             // The five font buttons.
             case 37:
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/BROADW.TTF");
              sTipoLetra = "fonts/BROADW.TTF";
              break;
             case 38:
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/CURLZ___.TTF");
              sTipoLetra = "fonts/CURLZ___.TTF";
              break;
             case 39:
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/ITCEDSCR.TTF");
              sTipoLetra = "fonts/ITCEDSCR.TTF";
              break;
             case 40:
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/FREESCPT.TTF");
              sTipoLetra = "fonts/FREESCPT.TTF";
              break;
             case 41:
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/SHOWG.TTF");
              sTipoLetra = "fonts/SHOWG.TTF";
              break;
             default:
             break;
         }
         // The font goes on both views: on the field, so it matches what the user sees, and on
         // boton_test, the view that is captured.
         objetoTamanoEditTexto.setTypeface(tTipoLetra);
         objetoBoton.setTypeface(tTipoLetra); 
         }catch(Throwable e){
           metodoThrowable("metodoBotonOkTexto0.1");
         }
         
         
       
         
         
         
         
         // getLines gives "" when the field has no layout yet. For that case, and for blank text,
         // the raw text is taken instead, so the returned string always holds the field's full
         // text.
         sMensajeTextoID = getLines(objetoTamanoEditTexto);
         try{
           if(sMensajeTextoID.trim().length() == 0){
             sMensajeTextoID = objetoTamanoEditTexto.getText().toString();
           }
         }catch(Throwable e){
           metodoThrowable("metodoBotonOkTexto0.2");
         }
         // The button shows the field's raw text, set independently of sMensajeTextoID.
         objetoBoton.setText(objetoTamanoEditTexto.getText().toString());
         objetoBoton.setTextColor(iColorTexto);
         // getTextSize returns pixels, so the size is set in pixels: the image keeps the field's size.
         objetoBoton.setTextSize(TypedValue.COMPLEX_UNIT_PX, objetoTamanoEditTexto.getTextSize());
         // Stays transparent unless the user picked a background, so by default the PNG has
         // transparent pixels around the text.
         if(bColorFondoModificado){
            objetoBoton.setBackgroundColor(iColorFondo);
         }
         else{
            objetoBoton.setBackgroundColor(Color.TRANSPARENT);
         }
         if(bAplicaSombra)
         objetoBoton.setShadowLayer(1.3F, 4.0F, 4.0F, Color.LTGRAY); //GRIS
         
         //Captura el boton como imagen PNG
         objetoBoton.setDrawingCacheEnabled(true);
         objetoBoton.buildDrawingCache();
         Bitmap overlayImage = objetoBoton.getDrawingCache();
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         overlayImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
         byte[] byteArray = stream.toByteArray();
     

         // Returned extras: overlay holds the PNG bytes, ID_TEXTO_REGRESO the text, ID_COLOR_TEXTO
         // the text color and ID_TIPO_TEXTO the font's asset path, for example
         // "fonts/blkchcry.TTF" when the default font was kept.
         Intent intent = new Intent();
         intent.putExtra("overlay", byteArray);
         intent.putExtra("ID_TEXTO_REGRESO", sMensajeTextoID);
         intent.putExtra("ID_COLOR_TEXTO", iColorTexto);
         intent.putExtra("ID_TIPO_TEXTO", sTipoLetra);
         setResult(Activity.RESULT_OK, intent);
         onBackPressed();
         
     }catch(Throwable e){
       metodoThrowable("metodoBotonOkTexto");
     }
     
  }
 
 
/**
 * Rebuilds the text from the laid-out lines. Each pass appends from the previous line end to
 * getLineEnd(i), so the slices are contiguous and together equal the laid-out text. Example:
 * "Hello world" wrapped after the space gives "Hello " and then "world", which join back to "Hello
 * world". Returns "" when the view has no layout yet.
 */
public String getLines(TextView textView) {
        
        String sTextoCompleto = "";
        Layout layout = textView.getLayout();
        if (layout != null) {
                int lineCount = layout.getLineCount();
                CharSequence text = layout.getText();
                int startOffset = 0;
                for (int i = 0; i < lineCount; i++) {
                        int endOffset = layout.getLineEnd(i);
                        sTextoCompleto += text.subSequence(startOffset, endOffset);
                        startOffset = endOffset;
                }
                return sTextoCompleto;
        }
        else{
                return sTextoCompleto; 
               
        }
   }
 
 /**
  * Forward button: moves one preset message ahead.
  */
 public void metodoBotonSiguienteTexto(View view){
     try{
          metodoPintarMensaje(1);
     }catch(Throwable e){
          metodoThrowable("metodoBotonSiguienteTexto");
     }
 }
 
 /**
  * Back button: moves one step back. From position 1 it returns to the caller's text.
  */
 public void metodoBotonAnteriorTexto(View view){
        try{
             metodoPintarMensaje(-1);
        }catch(Throwable e){
             metodoThrowable("metodoBotonSiguienteTexto");
        }
 }

/**
 * Looks up the preset message at iPosicionTexto by building a string resource name from the family
 * prefix and the position; for example, iEleccionTexto 2 at position 3 gives mensajes_varios3. It
 * shows the forward button first. When the name is unknown, getIdentifier returns 0 and getString
 * throws, so the catch hides forward, steps the position back by one and returns "". Callers must
 * move iPosicionTexto before calling.
 */
public String getIdTexto(){
  Button objetoSiguiente = (Button)findViewById(R.id.boton_forward_texto);
   objetoSiguiente.setVisibility(iVISIBLE);
  String sTexto = ""; //mensaje incialmente vacio
  //strings
  try{
   // Only positions above 0 reach this method from onCreate and metodoPintarMensaje.
   String sTemp = iPosicionTexto +"";
   String sMensajeTemporal = "mensajes_amor"+sTemp;
   
   if(iEleccionTexto == 1){
    sMensajeTemporal = "mensajes_amor"+sTemp;
   }
   else if(iEleccionTexto == 2){
    sMensajeTemporal = "mensajes_varios"+sTemp;
   }
   else if(iEleccionTexto == 3){
        sMensajeTemporal = "mensajecump"+sTemp;
      }
   else if(iEleccionTexto == 4){
        sMensajeTemporal = "mensajerel"+sTemp;
      }
   int iRecursoTemp = getResources().getIdentifier(sMensajeTemporal, "string", getPackageName());
   sTexto = getString(iRecursoTemp);
  }catch(Throwable e){
   metodoThrowable("getIdTexto");
   iPosicionTexto--;
   objetoSiguiente.setVisibility(iINVISIBLE);
 }
 return sTexto;
}

 /**
  * Applies a step of +1 or -1 and shows the matching text: above 0 it loads a preset, below 0 it
  * clamps to 0, and at 0 it restores the caller's text. Example: at position 2, back gives 1 and
  * loads that message; back again gives 0 and shows the caller's text, or clears the field if that
  * text was blank.
  */
 public void metodoPintarMensaje(Integer iIncremental){
    try{
     EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
 
     Button objetoAnterior = (Button)findViewById(R.id.boton_back_texto);
     iPosicionTexto += iIncremental;
     if(iPosicionTexto > 0){
   // At the end of the list the lookup fails and returns "" while the position steps back to the
   // last valid one, so the field keeps the message it shows.
   String sTexto = getIdTexto();
   if(sTexto.length() > 0){
     objetoTamanoEditTexto.setText(sTexto);
   }
      objetoAnterior.setVisibility(iVISIBLE);
    }
     else if(iPosicionTexto < 0){
        //OCULTAR BOTON ANTERIOR
       iPosicionTexto = 0;
       objetoAnterior.setVisibility(iINVISIBLE);
     }
     else if(iPosicionTexto == 0){
      if(sMensajeTextoID.trim().length() == 0){
        objetoTamanoEditTexto.setText("");
      }
      else{
        objetoTamanoEditTexto.setText(sMensajeTextoID);
      }
      objetoAnterior.setVisibility(iINVISIBLE);
     }
    }catch(Throwable e){
        metodoThrowable("metodoPintarFoto1");
    }
 }
 
 
 
 //BOTTON TYPE FACE
 public void metodoBotonTipoLetra1(View view){ //1
     // If createFromAsset throws, the catch reports it, and both the field's face and
     // iIDentificadorLetra keep their previous values.
     try{
      EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
      Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BROADW.TTF");
      objetoTamanoEditTexto.setTypeface(tf);
      // metodoBotonOkTexto ignores tf and rebuilds the same typeface from this number through its
      // own switch, where the five buttons are 37 to 41.
      iIDentificadorLetra = 37;
     }
     catch(Throwable e){
      metodoThrowable("metodoBotonTipoLetra1");
     }
 }
 
 /**
  * Same pattern as button 1, with 38 to 41 for buttons 2 to 5; each number must match its case in
  * metodoBotonOkTexto.
  */
 public void metodoBotonTipoLetra2(View view){ //2
     try{
       EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
       Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/CURLZ___.TTF");
       objetoTamanoEditTexto.setTypeface(tf);
       iIDentificadorLetra = 38;
      }
      catch(Throwable e){
       metodoThrowable("metodoBotonTipoLetra2");
      }
 }
 
 public void metodoBotonTipoLetra3(View view){ //3
     try{
       EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
       Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ITCEDSCR.TTF");
       objetoTamanoEditTexto.setTypeface(tf);
       iIDentificadorLetra = 39;
      }
      catch(Throwable e){
       metodoThrowable("metodoBotonTipoLetra3");
      }
 }
 
 public void metodoBotonTipoLetra4(View view){ // 4
     try{
       EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
       Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/FREESCPT.TTF");
       objetoTamanoEditTexto.setTypeface(tf);
       iIDentificadorLetra = 40;
      }
      catch(Throwable e){
       metodoThrowable("metodoBotonTipoLetra4");
      }
 }
 
 public void metodoBotonTipoLetra5(View view){ //5
     try{
       EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
       Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/SHOWG.TTF");
       objetoTamanoEditTexto.setTypeface(tf);
       iIDentificadorLetra = 41;
      }
      catch(Throwable e){
       metodoThrowable("metodoBotonTipoLetra5");
      }
 }
 
/*
  * CARGAR LAS IMAGENES DE FONDO
  */
 public void metodoCargarImagenes(){
  // Resolves each font's preview drawable by name into the slot with the same index as its case in
  // the two switches. A name with no drawable yields id 0. If a call throws, the remaining slots
  // stay null.
  try{ 
   mImageIdsGaleria1[0] = getResources().getIdentifier("quigleyw","drawable", getPackageName());
   mImageIdsGaleria1[1] = getResources().getIdentifier("the_godfather","drawable", getPackageName());
   mImageIdsGaleria1[2] = getResources().getIdentifier("metal_macabre","drawable", getPackageName());
   mImageIdsGaleria1[3] = getResources().getIdentifier("precious","drawable", getPackageName());
   mImageIdsGaleria1[4] = getResources().getIdentifier("runy_tunes_revisited_nf","drawable", getPackageName());
   mImageIdsGaleria1[5] = getResources().getIdentifier("blkchcry","drawable", getPackageName());
   mImageIdsGaleria1[6] = getResources().getIdentifier("good_times_rg","drawable", getPackageName());
   mImageIdsGaleria1[7] = getResources().getIdentifier("still_time","drawable", getPackageName());
   mImageIdsGaleria1[8] = getResources().getIdentifier("deftone_stylus","drawable", getPackageName());
   mImageIdsGaleria1[9] = getResources().getIdentifier("hemi_head_bd_it","drawable", getPackageName());
   mImageIdsGaleria1[10] = getResources().getIdentifier("peterbuilt","drawable", getPackageName());
   mImageIdsGaleria1[11] = getResources().getIdentifier("pricedown_bl","drawable", getPackageName());
   mImageIdsGaleria1[12] = getResources().getIdentifier("adler","drawable", getPackageName());
   mImageIdsGaleria1[13] = getResources().getIdentifier("fake_receipt","drawable", getPackageName());
   mImageIdsGaleria1[14] = getResources().getIdentifier("xirod","drawable", getPackageName());
   mImageIdsGaleria1[15] = getResources().getIdentifier("tr2n","drawable", getPackageName());
   mImageIdsGaleria1[16] = getResources().getIdentifier("ethnocentric_rg","drawable", getPackageName());
   mImageIdsGaleria1[17] = getResources().getIdentifier("rm_albion","drawable", getPackageName());
   mImageIdsGaleria1[18] = getResources().getIdentifier("slaytanic","drawable", getPackageName());
   mImageIdsGaleria1[19] = getResources().getIdentifier("carbon_bl","drawable", getPackageName());
   mImageIdsGaleria1[20] = getResources().getIdentifier("carobtn_","drawable", getPackageName()); 
   mImageIdsGaleria1[21] = getResources().getIdentifier("burnstown_dam","drawable", getPackageName());
   mImageIdsGaleria1[22] = getResources().getIdentifier("chlorinr","drawable", getPackageName());
   mImageIdsGaleria1[23] = getResources().getIdentifier("qarmic_sansabridged","drawable", getPackageName());
   mImageIdsGaleria1[24] = getResources().getIdentifier("puree____2","drawable", getPackageName());
   mImageIdsGaleria1[25] = getResources().getIdentifier("neuropol_x_rg","drawable", getPackageName());
   mImageIdsGaleria1[26] = getResources().getIdentifier("minya_nouvelle_bd_it","drawable", getPackageName());
   mImageIdsGaleria1[27] = getResources().getIdentifier("khand","drawable", getPackageName());
   mImageIdsGaleria1[28] = getResources().getIdentifier("zrnic_rg","drawable", getPackageName());
   mImageIdsGaleria1[29] = getResources().getIdentifier("teamspiritnf","drawable", getPackageName());
   mImageIdsGaleria1[30] = getResources().getIdentifier("rm_typerighter_medium","drawable", getPackageName());
   mImageIdsGaleria1[31] = getResources().getIdentifier("crom_v1","drawable", getPackageName());
   mImageIdsGaleria1[32] = getResources().getIdentifier("neuropolitical_rg","drawable", getPackageName());
   mImageIdsGaleria1[33] = getResources().getIdentifier("mael","drawable", getPackageName());
   mImageIdsGaleria1[34] = getResources().getIdentifier("libel_suit_rg","drawable", getPackageName());
   mImageIdsGaleria1[35] = getResources().getIdentifier("bradley_gratis","drawable", getPackageName());
   mImageIdsGaleria1[36] = getResources().getIdentifier("gooddp__","drawable", getPackageName());

  
  }catch(Throwable e){
   metodoThrowable("metodoCargarImagenes 3");
  }
 }
 
 /*
  * METODO CARGA INICIALX
  */
 public void metodoCargaInicial(){
  // Sets up the font gallery. Thumbnails are a twelfth of the screen height, falling back to 280
  // px. A tap passes the item position to metodoBotonCambiarTipoLetra, which works because
  // positions match the array and switch indices.
  try{
      
   Gallery gallery = (Gallery)findViewById(R.id.galeria_libreria_texto);
   
  gallery.setSpacing(1);
  int iAltoTemp = 280;
  try{
    
    int height = getWindowManager().getDefaultDisplay().getHeight();
    // height/12 is integer division, done before the conversion to double. Example: 1920 px gives
    // 160, while 130 px gives 10, which fails the greater-than-10 test and keeps 280.
    double dAltoTemp = height/12;
    float fAltoTemp = Math.round(dAltoTemp);
    int iAltoT = Math.round(fAltoTemp);
    if(iAltoT > 10){
     iAltoTemp = iAltoT;
    }
    // GalleryImageAdapter receives the id array and the computed size for both dimensions.
    gallery.setAdapter(new GalleryImageAdapter(this, mImageIdsGaleria1, iAltoTemp, iAltoTemp));
  }catch(Throwable e){
   metodoThrowable("metodoCargaInicial MainLibreriaGaleriaCarrusel");
   // If the sizing fails, the adapter is still set with 280 by 280, so the gallery gets its items.
   gallery.setAdapter(new GalleryImageAdapter(this, mImageIdsGaleria1, 280, 280));
  }
  
  gallery.setOnItemClickListener(new OnItemClickListener(){
   public void onItemClick(AdapterView <?> parent, View v, int position, long id){
    metodoBotonCambiarTipoLetra(position);
   }
  });
  
  }catch(Throwable e){
   metodoThrowable("metodoCargaInicial");
  }
 }


 /**
  * Gallery tap handler. It stores the position as iIDentificadorLetra before the switch, so OK
  * tries the same font again even if loading fails here, then applies the loaded face to the
  * field. Unlike the OK switch, it records no asset path. A position outside 0 to 36 applies the
  * previous tTipoLetra.
  */
 public void metodoBotonCambiarTipoLetra(int iTipoLetra){
     try{
         iIDentificadorLetra = iTipoLetra;
         switch(iTipoLetra){
            case 0:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/quigleyw.TTF");
                
             break;
             
             case 1:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/the_godfather.TTF");
              
                 break;
        
             case 2:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/metal_macabre.TTF");
                
                 break;
             
             case 3:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/precious.TTF");
                 
                 break;
             
             case 4:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/runy_tunes_revisited_nf.TTF");
                 
                 break;
             
             case 5:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/blkchcry.TTF");
                
                 break;
             
             case 6:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/good_times_rg.TTF");
                
                 break;
             case 7:
                    tTipoLetra = null;
                    tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/still_time.TTF");
                    
                 break;
             case 8:
                    tTipoLetra = null;
                    tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/deftone_stylus.TTF");
                    
                 break;
             case 9:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/hemi_head_bd_it.TTF");
                 
                 break;
             case 10:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/peterbuilt.TTF");

                 break;
             case 11:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/pricedown_bl.TTF");
                 break;
             case 12:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/adler.TTF");
                 break;
             case 13:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/fake_receipt.TTF");
                 break;
             case 14:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/xirod.TTF");
                 break;
             case 15:
                 tTipoLetra = null;
                 tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/tr2n.TTF");
                 break;
             case 16:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/ethnocentric_rg.TTF");
              break;  
             case 17:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/rm_albion.TTF");
              break; 
             case 18:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/slaytanic.TTF");
              break;
             case 19:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/carbon_bl.TTF"); 
              break;
             case 20:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/carobtn_.TTF"); 
              break; 
             case 21:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/burnstown_dam.TTF"); 
              break;   
             case 22:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/chlorinr.TTF");
              break;  
             case 23:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/qarmic_sansabridged.TTF"); 
              break;  
             case 24:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/puree____2.TTF");
              break;
             case 25:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/neuropol_x_rg.TTF");
              break;
             case 26:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/minya_nouvelle_bd_it.TTF"); 
              break;
             case 27:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/khand.TTF");
              break;
             case 28:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/zrnic_rg.TTF");
              break;
             case 29:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/teamspiritnf.TTF");
              break;
             case 30:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/rm_typerighter_medium.TTF");
              break;
             case 31:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/crom_v1.TTF");
              break;
             case 32:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/neuropolitical_rg.TTF");
              break;
             case 33:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/mael.TTF");
              break;
             case 34:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/libel_suit_rg.TTF");
              break;
             case 35:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/bradley_gratis.TTF");
              break;
             case 36:
              tTipoLetra = null;
              tTipoLetra = Typeface.createFromAsset(getAssets(), "fonts/gooddp__.TTF");
              break;
             default:
             break;
         }
        EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
        objetoTamanoEditTexto.setTypeface(tTipoLetra);
     }
     catch(Throwable e){
          metodoThrowable("metodoBotonCambiarTipoLetra");
     }
 }

public void metodoBotonSombraTexto(View view){
 try{
    EditText objetoTamanoEditTexto = (EditText) findViewById(R.id.dialog_personalizar_texto);
    if(!bAplicaSombra){
       // Same values as the shadow metodoBotonOkTexto puts on boton_test: radius 1.3 and offsets
       // of 4 px right and down. This way the preview matches the image.
       objetoTamanoEditTexto.setShadowLayer(1.3F, 4.0F, 4.0F, Color.LTGRAY); //GRIS
       bAplicaSombra = true;
    }
    else{
       // A radius of 0 removes the shadow layer. OK reads bAplicaSombra, not the field.
       objetoTamanoEditTexto.setShadowLayer(0.0F, 0.0F, 0.0F, Color.WHITE);
       bAplicaSombra = false;
    }
 }
 catch(Throwable e){
     metodoThrowable("metodoBotonSombraTexto");
 }
}


}
