package com.pro.lib.ligreriagaleriafolderpicasso;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pro.lib.libreriagraficos.LibreriaEfectosGraficos;
import com.pro.lib.libreriagraficos.renovado.LibreriaEfectosGraficosRenovado;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainLibreriaGaleriaFolderPicassoFullScreen extends LibreriaEfectosGraficos {
	
	//PUBLICIDAD
	private AdView adViewGaleriaExterna;//publicidad

	/**
	 * Request code sent with the effect picker. Codes 31 to 50 below are not request codes but
	 * resultCode values naming an effect.
	 */
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA=30;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO1=31;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO2=32;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO3=33;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO4=34;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO5=35;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO6=36;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO7=37;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO8=38;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO9=39;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO10=40;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO11=30+11;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO12=30+12;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO13=30+13;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO14=30+14;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO15=30+15;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO16=30+16;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO17=30+17;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO18=30+18;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO19=30+19;
	private static final int ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO20=30+20;
	
	
	String sRutaImagen="";
	Bitmap bBitmapFull=null;
	
	@Override
    public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		try{
			setContentView(R.layout.activity_main_libreria_folder_picasso_full);
			
			//Traemos el parametro del desplegado de la imagen ampliada.
			Intent i=getIntent();
			Bundle extras = i.getExtras();
			sRutaImagen=extras.getString("sruta");
	        
			//Arreglamos la ruta (quitamos el prefijo "file://")
			sRutaImagen=sRutaImagen.substring(7,sRutaImagen.length());

	        
			ImageView imagen = (ImageView) findViewById(R.id.imagenContenedoraPicassoFull);
	        
	        
		    //Cargamos solo el fichero que hemos seleccionado
	        bBitmapFull=BitmapFactory.decodeFile(sRutaImagen);
	        // decodeFile returns null for an unreadable or non-image file. The placeholder is
	        // shown then, and bBitmapFull stays null until an action reads it back from the view.
	        if(bBitmapFull==null){
	        	imagen.setImageResource(R.drawable.file_not_found);
	        }else{
		        imagen.setImageBitmap(bBitmapFull);
	        }
	        
	        //PUBLICIDAD
	        try{    
		        // Look up the AdView as a resource and load a request.
				adViewGaleriaExterna =(AdView) this.findViewById(R.id.adViewGaleriaFull);
				AdRequest adRequestGaleriaExterna = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("B8AB78797D438358EB22CFE8AC3F1548") // Dispositivo de pruebas de publicidad
				.build();
				adViewGaleriaExterna.loadAd(adRequestGaleriaExterna);
			}catch(Throwable e){
	        	metodoThrowable("onCreatePublicidad");
	        }
	        
		}catch(Throwable e){
        	metodoThrowable("onCreate5");
        	// onBackPressed goes through metodoSalir..., which calls finish(), so a failed setup
        	// closes this screen.
        	onBackPressed();
		}
	    
		// Ajustamos altura y anchura de botones
		try{
			Display display = getWindowManager().getDefaultDisplay();
			int iAnchuraPantalla=display.getWidth();
			double dSuperficiePantlla=iAnchuraPantalla*0.9;
			// The button side is 20% of 90% of the screen width. For a width of 1080, that is 972
			// and then 194.4, so 194 px.
			int iTamano=Math.round(Math.round(dSuperficiePantlla*0.2));
			Button b1 =(Button) findViewById(R.id.boton_galeria_full_home);
			Button b2 =(Button) findViewById(R.id.boton_galeria_full_guardar);
			Button b3 =(Button) findViewById(R.id.boton_galeria_full_borrar);
			Button b4 =(Button) findViewById(R.id.boton_galeria_full_compartir);
			Button b5 =(Button) findViewById(R.id.boton_galeria_full_efectos);
			
			b1.getLayoutParams().height=iTamano;
			b1.getLayoutParams().width=iTamano;
			
			b2.getLayoutParams().height=iTamano;
			b2.getLayoutParams().width=iTamano;
			
			b3.getLayoutParams().height=iTamano;
			b3.getLayoutParams().width=iTamano;
			
			b4.getLayoutParams().height=iTamano;
			b4.getLayoutParams().width=iTamano;

			b5.getLayoutParams().height=iTamano;
			b5.getLayoutParams().width=iTamano;
			
			ImageView i1=(ImageView) findViewById(R.id.fondo_inferior_galeria);
			// The bottom bar is 10% taller than a button. For a button side of 194, that is 213.4,
			// so 213 px.
			i1.getLayoutParams().height=Math.round(Math.round(iTamano*1.1));
			
		}catch(Throwable e){
        	metodoThrowable("onCreatePublicidad");
		}
    }
	
	/* PUBLICIDAD **/ 
	@Override
	
    public void onResume() {
		// The ad view stays null if onCreate failed before finding it, hence the null checks in
		// every lifecycle method.
		if (adViewGaleriaExterna != null) {
			adViewGaleriaExterna.resume();
        }
        super.onResume();
    }

/** Called when leaving the activity */
    @Override
    public void onDestroy() {
		if (adViewGaleriaExterna != null) {
			adViewGaleriaExterna.destroy();
        }
        super.onDestroy();
    }
    
    
    @Override
    protected void onPause() {
    	if (adViewGaleriaExterna != null) {
    		adViewGaleriaExterna.pause();
        }
        super.onPause();
    }

    
    
	/**
	 * This only clears the reference and does not recycle the bitmap, so the ImageView can still
	 * draw it until finish() ends the activity.
	 */
	public void metodoSalirLibreriaGaleriaFolderPicassoFullScreen(){
    	//////////
    	//Proceso para borrar imagenes de memoria y punteros, todos los punteros
		//Punteros a null
		try{
			if(bBitmapFull!=null && !bBitmapFull.isRecycled()){
				bBitmapFull=null;
			}
		}catch(Throwable e){
			metodoThrowable("metodoFinalizarPunteros3");
		}	
    	finish();
    }
	
	@Override
	public void onBackPressed(){
    	try{
    		metodoSalirLibreriaGaleriaFolderPicassoFullScreen();
        }catch(Throwable e){
        	metodoThrowable("onBackPressed");
        }
	}
	
	public void metodoFullGaleriaVolver(View view){
    	try{
    		metodoSalirLibreriaGaleriaFolderPicassoFullScreen();
        }catch(Throwable e){
        	metodoThrowable("metodoFullGaleriaVolver");
        }
	}
	
	/**
	 * Asks before deleting. The screen closes only if delete() returns true; on failure the dialog
	 * just closes and the image stays.
	 */
	public void metodoFullGaleriaBorrar(View view){
		try{
			File tempFile = new File(sRutaImagen);
		    if (tempFile.exists()){
			    //Pregunta de deseo borrar
				final AlertDialog.Builder dialogoEmergentePreguntaBorrar = new AlertDialog.Builder(this);
				dialogoEmergentePreguntaBorrar.setTitle(getString(R.string.texto_titulo_emergente_borrar));
				//resources
				dialogoEmergentePreguntaBorrar.setIcon(R.drawable.imagen_pregunta);
				dialogoEmergentePreguntaBorrar.setCancelable(true);
				dialogoEmergentePreguntaBorrar.setMessage(getString(R.string.texto_mensaje_emergente_borrar_imagen));
				dialogoEmergentePreguntaBorrar.setPositiveButton(R.string.texto_ok,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogo1, int id) {
						// The path is read again when OK is clicked, not when the dialog was
						// built.
						File tempFile2 = new File(sRutaImagen);
						if (tempFile2.delete()){
							metodoSalirLibreriaGaleriaFolderPicassoFullScreen();
						}
					}
				});
				dialogoEmergentePreguntaBorrar.setNegativeButton(R.string.votar_no,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogo1, int id) {}
				});
				dialogoEmergentePreguntaBorrar.show();

		    }else{
		    	Toast.makeText(this, "Picture already deleted", Toast.LENGTH_LONG).show();
		    }
		}catch(Throwable e){
			metodoThrowable("metodoFullGaleriaBorrar");
		}
	}
	
	/**
	 * Saves the current bitmap and then shares it. Any failure falls back to sharing the source
	 * file directly as a JPEG stream.
	 */
	public void metodoFullGaleriaCompartir(View view){
		try{
			if(bBitmapFull==null){
				ImageView iMontaje =(ImageView) findViewById(R.id.imagenContenedoraPicassoFull);
				bBitmapFull=((BitmapDrawable)iMontaje.getDrawable()).getBitmap();	
			}
			metodoGlobalGuardarFichero(bBitmapFull);
			//Boton para compartir en las redes sociales / mensajero
			metodoGlobalCompartirRedesSociales();
			metodoTrackerGA(getString(R.string.paquete),"Redes Sociales Imagen .#Foto Efecto Gráfico Renvoado: ","",0);
		}catch(Throwable e){
			//Mecanismo de recuperación anterior.
			metodoThrowable("metodoBotonEGRenovadoRedesSociales");
			//Boton para compartir en las redes sociales / mensajero
		    Intent iCompartir = new Intent(Intent.ACTION_SEND);
			iCompartir.setType("image/jpeg");
												
			Uri iImagen=Uri.parse("file://"+sRutaImagen);

	        iCompartir.putExtra(Intent.EXTRA_STREAM, iImagen);

			startActivity(Intent.createChooser(iCompartir, getString(R.string.compartir_pregunta_compartir)));
		}
	}
	
	public void metodoFullGaleriaGuardar(View view){
		try{
			//Asignar la imagen del Imageview al Bitmap
			if(bBitmapFull==null){
				ImageView iMontaje =(ImageView) findViewById(R.id.imagenContenedoraPicassoFull);
				bBitmapFull=((BitmapDrawable)iMontaje.getDrawable()).getBitmap();	
			}
			
			//Guardar en fichero
			metodoGlobalGuardarFichero(bBitmapFull);
			
			//Avisa de la ruta donde se ha guardado
			Toast.makeText(this, getString(R.string.imagen_guardada) + sRutaFicheroGuardado , Toast.LENGTH_LONG).show();
		} catch (Throwable e) {
			metodoThrowable("metodoFullGaleriaGuardar");
			//Si falla, guardamos por otro procedimiento
			try{
				// This local shadows the field, so the path of the loaded image stays unchanged
				// after the fallback save.
				String sRutaImagen = insertImage(getContentResolver(), bBitmapFull, "Tit", "Desc");
				//avisamos de la ruta de la imagen guardada
				Toast.makeText(this, "Picture saved:" + sRutaImagen, Toast.LENGTH_LONG).show();
			}catch(Throwable e1){
				metodoThrowable("metodoFullGaleriaGuardar");
			}
		}
	}
	
	public void metodoFullGaleriaEfectos(View view){
		try{
			Intent inicioLibreriaEfectosGraficos = new Intent(this, LibreriaEfectosGraficosRenovado.class);
			
			// If creating the temporary file fails, an empty path is still passed to the effects
			// screen.
			String sRutaFicheroTemp="";
			try{
				sRutaFicheroTemp=createImageFromBitmap(bBitmapFull);
			}catch(Throwable e){
				metodoThrowable("metodoFinalizarPunterosEfectosGraficosRenovados");
			}
			
			inicioLibreriaEfectosGraficos.putExtra("sRutaFichero",sRutaFicheroTemp );//Variable ruta comprimida
			startActivity(inicioLibreriaEfectosGraficos);	
			metodoTrackerGA(getString(R.string.paquete),"Entra efecto Foto Renovado","",0);

		}catch(Throwable e){
			metodoThrowable("metodoFullGaleriaEfectos");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
	    super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
		// Only request code 30 is handled. Its resultCode carries the chosen effect, 31 to 50,
		// matching the RETORNO constants. Zero or negative means no effect.
		switch(requestCode) { 
			case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA:
				//analizamos la clausula del resultado.
				if (resultCode>0){ /// > 0 el código del iTipoEfecto del tratamiento de la imagen, determinado por el usuario
					try{
						//1. Asignar la imagen del Imageview al Bitmap
						if(bBitmapFull==null){
							ImageView iMontaje =(ImageView) findViewById(R.id.imagenContenedoraPicassoFull);
							bBitmapFull=((BitmapDrawable)iMontaje.getDrawable()).getBitmap();
						}
						//APLICAR EL EFECTO GRÁFICO
						try{
							// resultCode is boxed to Integer here and cast back in doInBackground.
							// The task must be started on the UI thread because it creates and
							// shows a dialog.
							new ActividadAsincronaTratamientoEfectoGrafico().execute(resultCode);
						}catch(Throwable e){
							metodoThrowable("metodoComposicionSinFotoGlobal 0.1");
						}
					}catch(Throwable e){
						metodoThrowable("onActivityResult FINAL");
					}
				}
				
				break;
			default: 
				break; 
		} 
	} 
	
	/**
	 * Runs one effect off the UI thread on bBitmapFull and saves the result. The progress dialog
	 * is built when the task is constructed, so construction must happen on the UI thread.
	 */
	private class ActividadAsincronaTratamientoEfectoGrafico extends AsyncTask <Object,Void,Bitmap> {
		ProgressDialog dialog = new ProgressDialog(MainLibreriaGaleriaFolderPicassoFullScreen.this);

	  protected void onPreExecute() {
	    dialog.setMessage(getString(R.string.texto_porfavor_espera));
	    dialog.show();
	    super.onPreExecute();
	  }
	  
	  protected Bitmap doInBackground(Object... params) { 
		  int iTipoEfecto=0;
		  //1. Obtenemos la variable que hemos pasado
		   try{
				// A missing or non-Integer argument returns null, which onPostExecute then shows
				// as an empty image.
				iTipoEfecto=(Integer)params[0];
		   }catch(Throwable e){
				return null;
		   }
		   // An unmatched code or a failed filter leaves this null. Compressing it below then
		   // throws and is swallowed, and onPostExecute clears the ImageView and sets bBitmapFull
		   // to null.
		   Bitmap bitmapTemp=null;

		   //3. Aplicar el efecto gráfico seleccionado
			switch(iTipoEfecto) {
				
				//Imagen original sin efecto gráfico
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO1:
					try{
						// This passes the same instance through without copying, so the "original"
						// choice shows whatever bBitmapFull currently holds.
						bitmapTemp=bBitmapFull;
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto gris (blanco y negro)
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO2:
					try{
						bitmapTemp=doGreyscale(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto Brillo y Contraste
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO3:
					try{
						bitmapTemp=createContrast(bBitmapFull, 30.0);//FALTA BRILLO
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto sepia
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO4:
					try{
						bitmapTemp=createSepiaToningEffect(bBitmapFull, 150, 0.7, 0.3, 0.12);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto sepia anis
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO5:
					try{
						bitmapTemp=createSepiaToningEffect(bBitmapFull, 150, 0.2, 0.6, 0.2);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto sepia azul
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO6:
					try{
						bitmapTemp=createSepiaToningEffect(bBitmapFull, 150, 0.1, 0.1, 0.8);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto invertir colores
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO7:
					try{
						bitmapTemp=doInvert(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto desiminuir profundidad de color
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO8:
					try{
						bitmapTemp=decreaseColorDepth(bBitmapFull, 64);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto saturación
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO9:
					try{
						bitmapTemp=applySaturationFilter(bBitmapFull, 2);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto relieve
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO10:
					try{
						bitmapTemp=engrave(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto volumen
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO11:
					try{
						bitmapTemp=emboss(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto bosquejo a lapiz
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO12:
					try{
						// Pencil sketch: greyscale, invert and blur one copy, then color-dodge it
						// over a second greyscale copy. Both greyscale calls read bBitmapFull.
						bitmapTemp=colorDodgeBlend(applyGaussianBlur(doInvert(doGreyscale(bBitmapFull))), doGreyscale(bBitmapFull));
						//Arreglando imagen...
						bitmapTemp=doGamma(bitmapTemp, 0.3, 0.3, 0.3);
						bitmapTemp=doGamma(bitmapTemp, 0.3, 0.3, 0.3);
						bitmapTemp=doGamma(bitmapTemp, 0.3, 0.3, 0.3);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto weave (tejido) por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO13:
					try{
						bitmapTemp=metodoJHLABSWeaveFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto twirl (giro por centro) por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO14:
					try{
						bitmapTemp=metodoJHLABSTwirlFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto solarizar por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO15:
					try{
						bitmapTemp=metodoJHLABSSolarizeFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto cristalizar por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO16:
					try{
						bitmapTemp=metodoJHLABSCrystallizeFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto tritone por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO17:
					try{
						bitmapTemp=metodoJHLABSTritoneFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto contrast por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO18:
					try{
						bitmapTemp=metodoJHLABSContrastFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto marbre por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO19:
					try{
						bitmapTemp=metodoJHLABSMarbleFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				//Efecto offset por JHLABS
				case ACTIVITY_REQUEST_CODE_EFECTO_FOTOGRAFIA_RETORNO20:
					try{
						bitmapTemp=metodoJHLABSOffsetFilter(bBitmapFull);
					}catch(Throwable e){
						//do nothing just case
					}
					break;
				default:
					
					break;
			}
			// Each effect result is also written as a new PNG under the public Pictures folder.
			// PNG is lossless, so the quality value 50 has no effect. Any failure here is
			// swallowed, and the bitmap is still returned for display.
			try{
				//Guardamos el resultado del efecto en un fichero PNG
				File pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
				if (pictureFile != null) {
					// creo objeto ByteArrayOutputStream, para guardar stream de datos                   
					ByteArrayOutputStream stream = new ByteArrayOutputStream(bitmapTemp.getWidth() * bitmapTemp.getHeight());
					bitmapTemp.compress(Bitmap.CompressFormat.PNG, 50, stream); // comprime bitmap
					byte[] data=stream.toByteArray();// convierto 

					// The file is opened only once there is a result to write into it.
					FileOutputStream fos = new FileOutputStream(pictureFile);
					fos.write(data);
						fos.close();
					}
				}catch(Throwable e){
				}//try
		   //FIN efectos
		   return bitmapTemp;
		   } 

	  protected void onPostExecute(Bitmap bitmapTemp) {
		    // MUESTRA DE LA IMAGEN EN UN IMAGEVIEW
			try{
				ImageView iMontaje =(ImageView) findViewById(R.id.imagenContenedoraPicassoFull);
				// The old bitmap is detached first, and then the new one, which may be null, is
				// set.
				iMontaje.setImageBitmap(null);
				iMontaje.setImageBitmap(bitmapTemp);
				// The field now holds the filtered result, so the next effect, save or share works
				// on this output and not on the file first loaded; effects stack.
				bBitmapFull=bitmapTemp;
			}catch(Throwable e){
			}
			try{
				dialog.dismiss();
				super.onPostExecute(bitmapTemp);
				isCancelled();
			}catch(Throwable e){
			}
	  }
	  }//asincrono

	/**
	 * Only this type yields a file; any other value makes getOutputMediaFile return null, and
	 * nothing is written.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;

	/** Create a File for saving an image or video */
	private File getOutputMediaFile(int type){
	    File mediaFile=null;
	    try{
		    // To be safe, you should check that the SDCard is mounted
		    // using Environment.getExternalStorageState() before doing this.

	        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
	                  Environment.DIRECTORY_PICTURES), getString(R.string.carpeta_fotos));
	        // This location works best if you want the created images to be shared
	        // between applications and persist after your app has been uninstalled.
		    // Create the storage directory if it does not exist
		    if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()){
	        	// Create a media file name
			    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			    // The name has one-second resolution, so two saves within the same second get the
			    // same path and the later one overwrites the earlier.
			    if (type == MEDIA_TYPE_IMAGE){
			        mediaFile = new File(mediaStorageDir.getPath() + File.separator +
			        "IMG_"+ timeStamp + ".png");
			    }
		    }
	    }catch(Throwable e){
	    	metodoThrowable("combineImages");
	    	mediaFile=null;
	    }
	    return mediaFile;
	}
}
