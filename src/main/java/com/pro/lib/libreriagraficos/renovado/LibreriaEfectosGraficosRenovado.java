package com.pro.lib.libreriagraficos.renovado;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pro.lib.global.LibreriaGlobal;
import com.pro.lib.global.MainPromocion;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Activity that shows an image read from a private app file named in the "sRutaFichero" extra. The
 * user applies GPUImage filters picked from a gallery of 45 effects, and the activity returns a
 * file name with the result code from "iCodigoDevuelto".
 */
public class LibreriaEfectosGraficosRenovado extends LibreriaGlobal implements SeekBar.OnSeekBarChangeListener,
		View.OnClickListener, GPUImageView.OnPictureSavedListener {

	private GPUImageFilter mFilter;
	private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;		
	private AdView adViewAddEfectosGraficos;
	
	Gallery gallery;	
	/**
	 * This must match the drawables efecto_0 to efecto_44 and the 45 cases in
	 * metodoDevuelveEfecto.
	 */
	int iNumero = 45; // Total de efectos
	public Integer[] mImageIds = new Integer[iNumero];
	
	private GPUImageView mGPUImageView;	
	/**
	 * 550 survives only when the Intent has no extras at all. A Bundle without "iCodigoDevuelto"
	 * yields 0 from getInt.
	 */
	private int iCodigoSalida = 550; // Inicialización del código de salida del Intent
	private int iAnchoFotoEGR = 0;
	private int iAltoFotoEGR = 0;
	private String sNombreFichero = "";
	/**
	 * Zero means the view has not been sized yet. Once set, these values keep the size stable when
	 * a new filter redraws the image.
	 */
	private int iAnchoFijo = 0;
	private int iAltoFijo = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main_libreria_efectos_renovado);            	

        // Cargar la publicidad
        try {
            adViewAddEfectosGraficos = (AdView) this.findViewById(R.id.adViewGaleria_EfectosGraficosRenovado);
            AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("B8AB78797D438358EB22CFE8AC3F1548")
            .build();
            adViewAddEfectosGraficos.loadAd(adRequest);
        } catch (Throwable e) {
        	// Ad failures are caught so that the editor still loads.
        	metodoThrowable("onCreatePublicidad");        		
        }       

        // Inicialización de la GalleryView, con todos sus componentes necesarios
        try {
        	// Cargar las imagenes en el array
            metodoCargarImagenes();
        	metodoCargaInicial();
        } catch (Throwable e) {
        	metodoThrowable("onCreatePublicidad");        		
        }       

        // Ocultar los controles de ajuste del filtro
        try {
            findViewById(R.id.seek_eg_renovado_seekBar).setVisibility(View.GONE);
            findViewById(R.id.texto_eg_renovado_filtro).setVisibility(View.GONE);
        } catch (Throwable e) {
        	metodoThrowable("onCreatePublicidad");        		
        }       
        try {
            ((SeekBar) findViewById(R.id.seek_eg_renovado_seekBar)).setOnSeekBarChangeListener(this);
            
            // Cargar el objeto GpuImage
            mGPUImageView = (GPUImageView) findViewById(R.id.eg_renovado_gpuimage);
            
        	// Cargar la imagen y los datos auxiliares necesarios
        	try {
        		// If the extras are missing, the file name stays empty and the dimensions stay 0,
        		// so onWindowFocusChanged never resizes the view.
        		sNombreFichero = "";
                // Obtener los datos (puntero fichero y código retorno) del Intent recibido
        		iCodigoSalida = getIntent().getExtras().getInt("iCodigoDevuelto");
        		sNombreFichero = getIntent().getExtras().getString("sRutaFichero");

        		Bitmap bImagen = BitmapFactory.decodeFile(getApplicationContext().getFileStreamPath(sNombreFichero).getPath());
        		mGPUImageView.setImage(bImagen);

                // The original bitmap size is read here. Zero on any failure disables the sizing
                // step.
                iAnchoFotoEGR = bImagen.getWidth();
                iAltoFotoEGR = bImagen.getHeight();
	        } catch (Throwable e) {
	        	metodoThrowable("ACTIVITY_REQUEST_EFECTO_GRAFICO_RENOVADO");
	        }
              
        } catch (Throwable e) {
        	metodoThrowable("onCreatePublicidad");        		
        }       

        try {
        	// Definir el tamaño de los botones y de la imagen de fondo de la pantalla
        	int iAnchoPantalla = getWindowManager().getDefaultDisplay().getWidth();
        	// Dibujar los botones con ese tamaño. Para que no salgan enormes sobre de todo en tabletas.       	
        	int iAnchoBoton = Math.round(Math.round((iAnchoPantalla * 0.9d) * 0.2d));                            
            // Tamaño fijo de los botones (una vez recortada la imagen)
            Button buttonGGRVotar = (Button) findViewById(R.id.boton_eg_renovado_votar);
            Button buttonGGRRedesSociales = (Button) findViewById(R.id.boton_eg_renovado_redes_sociales);
            Button buttonGGRDescargat = (Button) findViewById(R.id.boton_eg_renovado_descargar);
            Button buttonGGRPromocion = (Button) findViewById(R.id.boton_eg_renovado_promocion);
            Button buttonGGRHome = (Button) findViewById(R.id.boton_eg_renovado_home);
            
            // Example: on a 1080-wide screen, round(1080 * 0.9 * 0.2) = 194, so the five square
            // buttons take 970 pixels, 90% of the width.
            buttonGGRVotar.getLayoutParams().height = iAnchoBoton;
            buttonGGRVotar.getLayoutParams().width = iAnchoBoton;        
            buttonGGRRedesSociales.getLayoutParams().height = iAnchoBoton;
            buttonGGRRedesSociales.getLayoutParams().width = iAnchoBoton;        
            buttonGGRDescargat.getLayoutParams().height = iAnchoBoton;
            buttonGGRDescargat.getLayoutParams().width = iAnchoBoton;        
            buttonGGRPromocion.getLayoutParams().height = iAnchoBoton;
            buttonGGRPromocion.getLayoutParams().width = iAnchoBoton;        
            buttonGGRHome.getLayoutParams().height = iAnchoBoton;
            buttonGGRHome.getLayoutParams().width = iAnchoBoton;        
            
            ImageView imFondoPantalla = (ImageView)findViewById(R.id.eg_renovado_imagen_fondo_inferior);
            // Tamaño de la imagen que sirve de fondo al menú inferior
            // Sumarle un 10% más para que cuadre bien con el menú.
            int iAltoFondoPantalla = Math.round(Math.round(iAnchoBoton * 1.1d));
            // Example: a 194 button gives round(213.4) = 213, 10% taller than the buttons.
            imFondoPantalla.getLayoutParams().height = iAltoFondoPantalla;        

        } catch (Throwable e) {
        	metodoThrowable("onCreatePublicidad");        		
        }      

    }
    
    // Ajustar las imagenes ha este tamaño.
    // Nos aseguramos de esta manera que todas las imagenes ocuparán la misma superficie.
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    	super.onWindowFocusChanged(hasFocus);
        try {  
            // Dejar un 10% de espacio hueco
			mGPUImageView = (GPUImageView) findViewById(R.id.eg_renovado_gpuimage);
			
        	// The view height is only known after layout, which is why the sizing happens on focus
        	// change rather than in onCreate. The nested Math.round turns the double into an int.
        	int iAltoEspacio = Math.round(Math.round(mGPUImageView.getHeight() * 0.9d));
            
            // Ajustar solo si hay imagen cargada y aún no se ha fijado su tamaño.
            if ((iAnchoFotoEGR * iAltoFotoEGR != 0) && (iAnchoFijo * iAltoFijo == 0)) {

	        	// This block is reached only once per activity. It needs a decoded image (both
	        	// dimensions non-zero) and no fixed size yet, so later focus changes keep
	        	// iAnchoFijo/iAltoFijo.
	        	int iAnchoPantalla = getWindowManager().getDefaultDisplay().getWidth();
	            // Dejar un 1% de espacio hueco (por lado) entre todas las imagenes.
	            // Multiplicando por 2 se consigue el 2%
	        	int iMargen = Math.round(Math.round(iAnchoPantalla * 0.01d));
	        	
	    		double diAncho = iAnchoFotoEGR;      		
	    		double diAlto = iAltoFotoEGR;

	    		// Example: a 1000x750 photo on a 1080-wide screen gives dTemp = 0.75 * 1080 = 810.
	    		// With a view height of 800, iAltoEspacio is 720, so 810 > 720 and the width
	    		// shrinks to round(1080 * 720/810) = 960. iMargen is round(10.8) = 11, which gives
	    		// a final size of 949x709.
	    		double dTemp = (diAlto / diAncho) * iAnchoPantalla;
	    		float fTemp = Math.round(dTemp); 
	    		// iAltoFotoEGR is overwritten here with the height scaled to the screen width, so
	    		// it no longer holds the bitmap's original height.
	    		iAltoFotoEGR = Math.round(fTemp);
	    		// Mayor la altura original
		        if (iAltoFotoEGR > iAltoEspacio) {
		        	// Reducir el tamaño proporcionalmente para que quepa.
  		        	double dProporcionAuxiliar = (double)iAltoEspacio / iAltoFotoEGR;
		        	iAnchoPantalla = Math.round(Math.round(iAnchoPantalla * dProporcionAuxiliar));
		        	
		        	// Asignar estos cambios en el tamaño de la imagen
		        	// Guardarlos igualmente en variables, para que al volver a pintar la imagen, por usar otro filtro, conserve el tamaño
		        	iAnchoFijo = iAnchoPantalla - iMargen;
		        	iAltoFijo = iAltoEspacio - iMargen;
		        	mGPUImageView.getLayoutParams().height = iAltoEspacio - iMargen;
		        	mGPUImageView.getLayoutParams().width = iAnchoPantalla - iMargen;

		        	mGPUImageView.setImage(BitmapFactory.decodeFile(getApplicationContext().getFileStreamPath(sNombreFichero).getPath()));
		        } else {
		        	// Mostrar la imagen tal cual.
		        	mGPUImageView.getLayoutParams().height = iAltoFotoEGR - iMargen;
		        	mGPUImageView.getLayoutParams().width = iAnchoPantalla - iMargen;

		        	mGPUImageView.setImage(BitmapFactory.decodeFile(getApplicationContext().getFileStreamPath(sNombreFichero).getPath()));
		        	// Guardarlos igualmente en variables, para que al volver a pintar la imagen, por usar otro filtro, conserve el tamaño
		        	iAnchoFijo = iAnchoPantalla - iMargen;
		        	iAltoFijo = iAltoFotoEGR - iMargen;
		        }
		        
        	}
        } catch (Throwable e) {
        	metodoThrowable("onWindowFocusChanged");
        }
		        
    }

    // Activity
    
    // Devolver el control sin incluir la actividad
    public void metodoBotonEGRenovadoHome(View v) {
		try {

			// true returns the filtered image instead of the original.
			metodoFinalizarPunterosEfectosGraficosRenovados(true);
		} catch (Throwable e) {
			metodoThrowable("metodoBotonEGRenovadoHome");
		}
    }

    // Enlace a la promoción
	public void metodoBotonEGRenovadoPromocion(View view) {
		try {
			Intent intent = new Intent(this, MainPromocion.class);
			startActivity(intent);
		} catch (Throwable e) {
			metodoThrowable("metodoBotonEGRenovadoPromocion");
		}
	}

	// Votar la aplicación
	public void metodoBotonEGRenovadoVotar(View view) {
		try {
			// Mostrar la ventana para votar la aplicación
		     mostrarVentanaVotar();
		} catch (Throwable e) {
			metodoThrowable("metodoBotonEGRenovadoVotar");
		}
	}
 
    // Compartir en las redes sociales
	public void metodoBotonEGRenovadoRedesSociales(View v) {
		try {
			// Guardar el fichero y obtener su ruta de memoria
			metodoGlobalGuardarFichero(mGPUImageView.capture());
			
			// Compartir esta imagen en las redes sociales
        	metodoGlobalCompartirRedesSociales();  
			
		} catch (Throwable e) {
			metodoThrowable("metodoBotonEGRenovadoRedesSociales");
    		
			Intent iCompartir = new Intent(android.content.Intent.ACTION_SEND);
			iCompartir.setType("image/jpeg");
			// If saving or sharing through the global methods throws, the path in
			// sRutaFicheroGuardado is offered through a chooser as a file URI.
			Uri iImagen = Uri.parse("file://" + sRutaFicheroGuardado);
			iCompartir.putExtra(Intent.EXTRA_STREAM, iImagen);
			startActivity(Intent.createChooser(iCompartir, getString(R.string.compartir_pregunta_compartir)));			
		}
	}
 
    // Descargar la imagen en el móvil
	public void metodoBotonEGRenovadoDescargar(View v) {
		try {
			metodoGlobalGuardarFichero(mGPUImageView.capture());
		} catch (Throwable e) {
			try {
				// The fallback save shows the returned path in a toast before storing a second
				// copy with the filter applied.
				String sRuta = insertImage(getContentResolver(), mGPUImageView.capture(), "Tit", "Desc");
				Toast toast1 = Toast.makeText(this, getString(R.string.imagen_guardada) + sRuta, Toast.LENGTH_LONG);
				toast1.show();
				
				metodoThrowable("metodoBotonEGRenovadoDescargar");
				// Guardar la imagen que se está mostrando, con el efecto aplicado.
				insertImage(getContentResolver(), mGPUImageView.getGPUImage().getBitmapWithFilterApplied(), "Tit", "Desc");
			
			} catch (Throwable e2) {
			}
		}
	}
	
	public String metodoBotonEGRenovadoDescargarRuta() {
		String sRuta = "";
		try {
			try {
				// On a SecurityException the empty string is returned so that callers can go on.
				// Any other failure retries with the bitmap that has the filter applied.
				sRuta = insertImage(getContentResolver(), mGPUImageView.capture(), "Tit", "Desc");
			} catch (SecurityException e1) {
				metodoThrowable("metodoBotonGuardarFoto Security");
				// Sin permiso de escritura se devuelve la ruta vacía para que no se pare el proceso
			}
		} catch (Throwable e) {
			metodoThrowable("metodoBotonEGRenovadoDescargar");
			try {
				// Guardar la imagen que se está mostrando, con el efecto aplicado.
				sRuta = insertImage(getContentResolver(), mGPUImageView.getGPUImage().getBitmapWithFilterApplied(), "Tit", "Desc");
			} catch (Throwable e2) {}
		}
		return sRuta;		
	}

    // Aplicar el efecto
	// Método para crear una ventana con todos los filtros de la libreria GPUImage
	public void metodoAplicarEfectoRenovado(int iEfecto) {          
        try {
        // iEfecto is the gallery position. The chosen filter is applied and the view redrawn.
        GPUImageFilterTools.showDialog2(this, new GPUImageFilterTools.OnGpuImageFilterChosenListener() {

        @Override
        public void onGpuImageFilterChosenListener(final GPUImageFilter filter) {
            	switchFilterTo(filter);
            	mGPUImageView.requestRender();
        }
        }, iEfecto);
        } catch (Throwable e) {
        	metodoThrowable("metodoAplicarEfectoRenovado");
        }    
    }

    private void switchFilterTo(final GPUImageFilter filter) {
          try {
    	  // The filter is replaced only when none is set yet or the new one is of another class.
    	  // Choosing the same filter type again keeps the current instance and its adjustment, and
    	  // a null filter is ignored once one is set.
    	  if (mFilter == null
			|| (filter != null && !mFilter.getClass().equals(
			filter.getClass()))) {
			mFilter = filter;
			mGPUImageView.setFilter(mFilter);
			mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
			
            // INVISIBLE keeps the space of the controls, unlike the GONE used in onCreate, so the
            // layout does not jump between filters.
            findViewById(R.id.seek_eg_renovado_seekBar).setVisibility(
	            	mFilterAdjuster.canAdjust() ? View.VISIBLE
						: View.INVISIBLE);
            findViewById(R.id.texto_eg_renovado_filtro).setVisibility(
		            	(!mFilterAdjuster.canAdjust()) ? View.INVISIBLE
						: View.VISIBLE);
			}
          } catch (Throwable e) {
        	  metodoThrowable("switchFilterTo");
          }
	}
    
    // Atención revisar si realmente habría que incluir estos métodos
	
    public void onClick(DialogInterface dialog, int which) {

    }

    public void onPictureSaved(Uri uri){
    }
    
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      try {
    	// Before any filter is chosen there is no adjuster, so the seek bar only triggers a
    	// re-render.
    	if (mFilterAdjuster != null) {
		mFilterAdjuster.adjust(progress);
		}
		mGPUImageView.requestRender();
      } catch (Throwable e) {
    	  metodoThrowable("onProgressChanged");
      }		
	}

	public void onStartTrackingTouch(SeekBar seekBar) {}

	public void onStopTrackingTouch(SeekBar seekBar) {}
	
	public void onClick(View v) {
	}
	
	// Finalizar la actividad y limpiar los puteros y variables necesarios
	public void metodoFinalizarPunterosEfectosGraficosRenovados(boolean bImagenModificada) {

        try {            
    		// Intent de retorno
            Intent returnIntent = new Intent();
            // With true, the current view is captured into a new file and then the input file is
            // deleted. If the capture fails, the original name is returned and its file kept. With
            // false, the original name is returned and the file is kept. The result code is
            // iCodigoSalida in both cases.
            if (bImagenModificada) {
            	GPUImageView gpuImageView = (GPUImageView) findViewById(R.id.eg_renovado_gpuimage);
            	String sRutaFicheroTemp = sNombreFichero;
                try {
                	sRutaFicheroTemp = createImageFromBitmap(gpuImageView.capture());
        			File file = getApplicationContext().getFileStreamPath(sNombreFichero);				
        			// Destruir el fichero y sus punteros
        			file.delete();
                } catch (Throwable e) {
                    metodoThrowable("metodoFinalizarPunterosEfectosGraficosRenovados");
                }
        		returnIntent.putExtra("sRutaFichero", sRutaFicheroTemp);
                setResult(iCodigoSalida, returnIntent);
            } else {
                // Cancelación del evento en curso (se devuelve el puntero original)
        		returnIntent.putExtra("sRutaFichero", sNombreFichero);
        		setResult(iCodigoSalida, returnIntent);
            }
        } catch (Throwable e) {
            metodoThrowable("metodoFinalizarPunterosEfectosGraficosRenovados");
        }
        
        // Liberar la publicidad
        try {
        	adViewAddEfectosGraficos.removeAllViews();
        	adViewAddEfectosGraficos.destroy();
        } catch (Throwable e) {
    		metodoThrowable("metodoFinalizarPunterosEfectosGraficosRenovados");	        	
        }
      
        //Cerrar esta actividad, para que no me vuelva a la anterior, la que cargó el activity.
        try {
        	finish();
        } catch (Throwable e) {
    		metodoThrowable("metodoFinalizarPunterosEfectosGraficosRenovados");	        	
        }
        
	}
	
	// Definir el botón de back para que devuelva la imagen sin modificar
	@Override
	public void onBackPressed() {
		try {					
			// Back returns the unmodified original file name.
			metodoFinalizarPunterosEfectosGraficosRenovados(false);
        } catch (Throwable e) {
        	metodoThrowable("onBackPressed");
        } 	
	}
	
    // Ciclo de vida de la actividad.
    
    @Override
    public void onPause() {
        try {
        	if (adViewAddEfectosGraficos != null) {
        		adViewAddEfectosGraficos.pause();
        	}
            super.onPause();
        } catch (Throwable e) {
        	metodoThrowable("onPause");
        }     
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            if (adViewAddEfectosGraficos != null) {
            	adViewAddEfectosGraficos.resume();
            }
        } catch (Throwable e) {
        	metodoThrowable("onResume");
        }     
    }
    
    @Override
    public void onDestroy() {
        try {
            if (adViewAddEfectosGraficos != null) {
            	adViewAddEfectosGraficos.destroy();
            }
            super.onDestroy();
        } catch (Throwable e) {
        	metodoThrowable("onDestroy");
        }     
    }

    // Cargar todas las imagenes de los efectos
    public void metodoCargarImagenes() {
    	try {
			for (int i = 0; i < iNumero; i++) {
				try {
					String sElementoMontaje  = "efecto_" + i;
					  // getIdentifier returns 0 when no drawable has that name, and the 0 is
					  // stored as is.
					  int resID = getResources().getIdentifier(sElementoMontaje , "drawable", getPackageName());
	
					  mImageIds[i] = resID;
				} catch (Throwable e) {
					metodoThrowable("metodoCargarImagenes");
				}
			}
    	} catch (Throwable e) {
            metodoThrowable("metodoCargarImagenes 3");
        }	
    }
    
    // Carga incial del objeto GalleryView
	// Crear la Gallery usando para ello el adaptador
    public void metodoCargaInicial() {
    	try{
			gallery = (Gallery) findViewById(R.id.galeria_eg_renovado_carrusel);

            // Espaciado entre imágenes
			gallery.setSpacing(1);
			
			// 280 is used when the display height cannot be read or gives 10 or less.
			int iAltoTemp = 280;
			try {
	        	int iAltoAlbum = getWindowManager().getDefaultDisplay().getHeight();
	        	// Dejar que la etiqueta ocupe un espacio igual a la mitad del alto de página dividida por 4. Así queda adecuado
	        	double dAltoTemp = iAltoAlbum / 8;
	        	// iAltoAlbum / 8 is integer division before the conversion to double. A height of
	        	// 1925 gives 240, not 240.6.
	        	float fAltoTemp = Math.round(dAltoTemp);
	        	int iAltoT = Math.round(fAltoTemp);
	        	if (iAltoT > 10)  iAltoTemp = iAltoT;
	            gallery.setAdapter(new GalleryImageAdapter(this, mImageIds, iAltoTemp, iAltoTemp));
			} catch (Throwable e) {
				metodoThrowable("metodoCargaInicial MainLibreriaGaleriaCarrusel");
				iAltoTemp = 280;
	            gallery.setAdapter(new GalleryImageAdapter(this, mImageIds, iAltoTemp, iAltoTemp));
			}

		    // Add a listener to gallery, (this will indicate which item of the gallery is clicked)
		    gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        // The gallery position is passed on as the effect index.
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
		        {
		        	// Llamar al método para aplicar el efecto deseado
		        	metodoAplicarEfectoRenovado(position);

		        }
		    });
    	} catch (Throwable e) {
			metodoThrowable("metodoCargaInicial");
		}
    }

    /**
     * Every failure caught in this class ends here and is discarded without any log or message.
     */
    @Override
    public void metodoThrowable(String sMensaje) {}

    /// Recuperar las descripciones de los efectos.
	  public String metodoDevuelveEfecto(int iPosicion) {
		  String sTexto = "";
		  // Positions 0 to 44 have a name. Any other value returns an empty string.
		  switch(iPosicion) {
		  case 0:
			  sTexto = "Contrast";
		  break;
		  case 1:
			    sTexto = "Invert";
		  break;
		  case 2:
			    sTexto = "Pixelation";
		  break;
		  case 3:
			    sTexto = "Hue";
		  break;
		  case 4:
			    sTexto = "Gamma";
		  break;
		  case 5:
			    sTexto = "Brightness";
		  break;
		  case 6:
			    sTexto = "Sepia";
		  break;
		  case 7:
			    sTexto = "Grayscale";
		  break;
		  case 8:
			    sTexto = "Sharpness";
		  break;
		  case 9:
			    sTexto = "Sobel Edge Detection";
		  break;
		  case 10:
			    sTexto = "None";
		  break;
		  case 11:
			    sTexto = "Emboss";
		  break;
		  case 12:
			    sTexto = "Posterize";
		  break;
		  case 13:
			    sTexto = "Grouped filters";
		  break;
		  case 14:
			    sTexto = "Saturation";
		  break;
		  case 15:
			    sTexto = "Exposure";
		  break;
		  case 16:
			    sTexto = "Highlight Shadow";
		  break;
		  case 17:
			    sTexto = "Monochrome";
		  break;
		  case 18:
			    sTexto = "Opacity";
		  break;
		  case 19:
			    sTexto = "RGB";
		  break;
		  case 20:
			    sTexto = "White Balance";
		  break;
		  case 21:
			    sTexto = "Vignette";
		  break;
		  case 22:
			    sTexto = "ToneCurve";
		  break;
		  case 23:
			    sTexto = "Lookup (Amatorka";
		  break;
		  case 24:
			    sTexto = "Gaussian Blur";
		  break;
		  case 25:
			    sTexto = "Crosshatch";
		  break;
		  case 26:
			    sTexto = "Box Blur";
		  break;
		  case 27:
			    sTexto = "CGA Color Space";
		  break;
		  case 28:
			    sTexto = "Dilation";
		  break;
		  case 29:
			    sTexto = "Kuwahara";
		  break;
		  case 30:
			    sTexto = "RGB Dilation";
		  break;
		  case 31:
			    sTexto = "Sketch";
		  break;
		  case 32:
			    sTexto = "Toon";
		  break;
		  case 33:
			    sTexto = "Smooth Toon";
		  break;
		  case 34:
			    sTexto = "Bulge Distortion";
		  break;
		  case 35:
			    sTexto = "Glass Sphere";
		  break;
		  case 36:
			    sTexto = "Haze";
		  break;
		  case 37:
			    sTexto = "Laplacian";
		  break;
		  case 38:
			    sTexto = "Non Maximum Suppression";
		  break;
		  case 39:
			    sTexto = "Sphere Refraction";
		  break;
		  case 40:
			    sTexto = "Swirl";
		  break;
		  case 41:
			    sTexto = "False Color";
		  break;
		  case 42:
			    sTexto = "Color Balance";
		  break;
		  case 43:
			    sTexto = "Levels Min (Mid Adjust)";
		  break;
		  case 44:
			    sTexto = "Bilateral Blur";
		  break;
		  default:
			  sTexto = "";
		  }
		  return sTexto;   
		  }
	
}
