/*
 * Runs a promotional slideshow screen that cycles through nine drawables named promo1 to promo9
 * and lets the user open the feature linked to the photo on screen. onCreate loads the layout,
 * sizes the buttons from the screen width, then shows the first photo. The previous and next
 * buttons call metodoPintarFoto with -1 or 1, which updates the shared static iFoto and loads its
 * drawable through getIdImagen. metodoIrPromocion reads that same iFoto to choose which feature
 * method to call. Failures in each step are caught and reported through metodoThrowable.
 */
package com.pro.lib.global;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class MainPromocion extends LibreriaGlobal {
	
	/**
	 * Upper bound of the photo index, which runs from 1 to 9 and matches the promoN drawable
	 * names.
	 */
	public static final int iNumeroFotos=9;
	/**
	 * Static, so the current photo outlives this activity instance; a new onCreate steps forward
	 * from the last photo shown rather than starting over from 0.
	 */
	public static int iFoto=0;
	private int iRecursoImagenCompartir	= 0;
	
// METHOD onCreate	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before metodoAjustaVisualizacionPromocion, because that method
		// finds its buttons with findViewById.
		setContentView(R.layout.activity_main_promocion);
		
		metodoAjustaVisualizacionPromocion();
		
		try	{
			// Cargamos la primera foto.
			metodoPintarFoto(1);
		} catch (Throwable t)	{	
			metodoThrowable("onCreate1.6");				
		}
	}

// METHOD onBackPressed 
	
	@Override
	public void onBackPressed(){
		try{			
			// Closes the screen without calling super.onBackPressed.
			finish();
		}catch (Throwable t){	
			
			try{
				metodoThrowable("onCreate3.5");
			}catch (Throwable t2){	
				
				metodoThrowable("onBackPressed");
				finish();
			}
		}
	}

// METHOD onPause 

	@Override
	public void onPause(){	
		
		try{
			super.onPause();
		}catch (Throwable t){ }			
	}
	
// METHOD onResume 

	@Override
	public void onResume(){				
		try{
			super.onResume();
		} catch (Throwable t){			
			metodoThrowable("onResume");				
		}		 
	}	
	
	@Override
	protected void onStop (){	
		super.onStop();
	}				
	
// METHOD onDestroy 
	
	@Override
	public void onDestroy(){	
		try{			
			super.onDestroy();
		}catch (Throwable t){			
			metodoThrowable("onDestroy");
		}
					
	}

// METHOD CierreFinalPromocion
	public void CierreFinalPromocion()	{
		
		try	{
			ImageView	imagen_central_promo=(ImageView)findViewById(R.id.imagen_central_promo);		
			// Drops the view's reference to the drawable before the activity finishes.
			imagen_central_promo.setBackgroundDrawable(null);
		}catch (Throwable t) { }
				
		try {
			finish();
		} catch (Throwable t)	{		
			metodoThrowable("onBackPressed");
			finish();
		}		
	}
	
	public void metodoBotonAnterior(View view)	{
		metodoPintarFoto(-1);
	}// Fin metodoBotonAnterior
	
	public void metodoBotonSiguiente(View view)	{
		metodoPintarFoto(1);
	}// Fin metodoBotonSiguiente

//METHOD getIdImagen
	public  int  getIdImagen (int iPosicion) {
		
		int 	res					= 1;		// id de la imagen que devolver.
		
		// Set before the lookup so the catch still has a value to return.
		iRecursoImagenCompartir=1;							
		
		// Cargamos la foto.
		try	{
			String sImagen = "promo"+iPosicion;
			// The name is built from the position, so position 3 looks up the drawable "promo3" in
			// this package.
			iRecursoImagenCompartir = getResources().getIdentifier(sImagen, "drawable", getPackageName());
			res	= iRecursoImagenCompartir;
		}catch (Throwable t){			
			metodoThrowable ("getIdImagen");
			res	=iRecursoImagenCompartir;
		}	
			
		return  res; 
	}
	
// METHOD metodoPintarFoto
	public void metodoPintarFoto(Integer iPosicion)	{
		
		try	{
			// Wraps in both directions: from 9, a step of 1 gives 10, which becomes 1; from 1, a
			// step of -1 gives 0, which becomes 9.
			iFoto=iFoto+iPosicion;
			if (iFoto<1)		{
				iFoto=iNumeroFotos;
			}// Fin if
			if (iFoto>iNumeroFotos)		{
				iFoto=1;
			}// Fin if
			ImageView		imagenCentral;
			imagenCentral=(ImageView)findViewById(R.id.imagen_central_promo);
			imagenCentral.setBackgroundResource(getIdImagen(iFoto)); 
			
		}catch (Throwable t)	{
			metodoThrowable("metodoPintarFoto");
		}// Fin try/catch general metodoPintarFoto
		
			
	}// Fin metodoPintarFoto

	public void metodoBotonHomePromocion(View view)	{
		 		
		try	{
			finish();
		} catch (Throwable t) {
			metodoThrowable("metodoBotonApagar");
		}
	}//Fin metodoBotonHomePromocion
	
	public void metodoIrPromocion(View view)	{
		 		
		try	{
			// Each case passes null as the view and must stay in the same order as the promo1 to
			// promo9 drawables; any other value does nothing.
			switch (iFoto)		{
				case 1: {
					
					metodoBotonMagicCamera(null);
				}
				break;
				case 2: {					
					metodoBotonOpcionFotoMontajesSanValen2(null);
					
				}
				break;
				case 3: {					
					metodoBotonOpcionFotosDisfraces(null);					
				}
				break;
				case 4: {					
					metodoBotonOpcionMontajesDos(null);					
				}
				break;
				case 5: {					    				
					metodoBotonBillboardDos(null);					
				}
				break;
				case 6: {	
					metodoBotonOpcionFunLoveFrames(null);
				}
				break;
				case 7: {
					metodoBotonOpcionFotosKids3(null);
				}
				break;
				case 8: {
					metodoBotonOpcionFotosSanValentin(null);	
				}
				break;
				case 9: {
					metodoBotonFunPhotoCollageStudio(null);	
				}
				break;
				default:
					break;
			}//Fin switch
			
		} catch (Throwable t)	{
			metodoThrowable("metodoBotonApagar");
		}
	}//Fin metodoIrPromocion

// METHOD metodoAjustaVisualizacionPromocion
		public void metodoAjustaVisualizacionPromocion() 
		{			
			try{						
								
				// Obtenemos el display por defecto
				int 		w  								= getWindowManager().getDefaultDisplay().getWidth(); 
				ImageButton	boton_go_promo						=(ImageButton)			findViewById(R.id.boton_go_promo);
				ImageButton	boton_anterior_promo				=(ImageButton)			findViewById(R.id.boton_anterior_promo);
				ImageButton	boton_siguiente_promo				=(ImageButton)			findViewById(R.id.boton_siguiente_promo);
				ImageButton	imagen_home_promo					=(ImageButton)			findViewById(R.id.imagen_home_promo);																								 
				
				// Both sizes scale with the screen width: at 720 pixels, 720 × 0.18 = 129.6 rounds
				// to 130 for the bottom buttons, and 720 × 0.35 = 252 for the go button.
				int iTamanoBotoneraInferior = Math.round(Math.round(w*0.18));	
				int iTercio  = Math.round(Math.round(w*0.35));	
			    // Changes to the layout params take effect here without requestLayout because
			    // onCreate runs this before the first layout pass.
			    boton_go_promo.getLayoutParams().width				=  iTercio;			    					    				    									
				boton_go_promo.getLayoutParams().height				=  iTercio;	
				boton_anterior_promo.getLayoutParams().width		=  iTamanoBotoneraInferior;	
				boton_anterior_promo.getLayoutParams().height		=  iTamanoBotoneraInferior;					    					    											    				
			    boton_siguiente_promo.getLayoutParams().width		=  iTamanoBotoneraInferior;		
			    boton_siguiente_promo.getLayoutParams().height		=  iTamanoBotoneraInferior;
			    imagen_home_promo.getLayoutParams().width			=  iTamanoBotoneraInferior;			    					    		
			    imagen_home_promo.getLayoutParams().height			=  iTamanoBotoneraInferior;							    					    
						
			}catch (Throwable t){				
				
				metodoThrowable("metodoAjustaVisualizacion");	
			}
		} // Fin metodoAjustaVisualizacionPromocion
}
