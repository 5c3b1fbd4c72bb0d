package com.pro.lib.ligreriagaleriafolderpicasso;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pro.lib.global.LibreriaGlobal;

public class MainLibreriaGaleriaFolderPicasso extends LibreriaGlobal{
	/**
	 * Result code handed to setResult. It is always RESULT_OK in this class.
	 */
	private int iValorDevuelto=RESULT_OK;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  	  try
	  	  {
	  		  setContentView(R.layout.activity_main_libreria_folder_picasso);
	  		  iValorDevuelto=RESULT_OK;
	  	        GridView gridView = (GridView) findViewById(R.id.grid_view);

		              // Init the view adapter
		              final SampleGridViewAdapter adapter = new SampleGridViewAdapter(this);
		              gridView.setAdapter(adapter);

		              gridView.setOnScrollListener(new SampleScrollListener(this));
		              gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		                  @Override
		                  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		  	        		String sURL = adapter.getItem(position);
		  	                metodoIntentFullScreen(position,sURL);
		                  }
		              });
		      
	  	  }catch(Throwable e)
	  	  {
	  		  metodoThrowable("onCreate1");
		  	   	// Setup failure closes the screen through the same path as Back, with RESULT_OK.
		  	   	onBackPressed();
	  	  }
	}

    


      /*
   * Metodo que gestiona que imagen se ha de mostrar en la ventana del
   * FullScreen; la posicion 0 sale de la libreria
   */
   public void metodoIntentFullScreen(int iPosition,String sRutaImagen)
  {
	   try
	   {
		   // Position 0 closes the library instead of opening full screen. Other positions pass
		   // the item string under the "sruta" extra.
		   if(iPosition==0)
		   {
			   

			   /*Fuerza el SalirLibreriaFolderPicasso */
			   metodoSalirLibreriaFolderPicasso();

		   }else
		   {
				  Intent intent = new Intent(MainLibreriaGaleriaFolderPicasso.this, MainLibreriaGaleriaFolderPicassoFullScreen.class);
				  /*Se pasa la ruta de la imagen seleccionada*/
				  intent.putExtra("sruta",sRutaImagen);
				  startActivity(intent);	
				 
		   }
		   
		   
	   }catch(Throwable e)
	   {
			  metodoThrowable("onCreate1");   
	   }
  }
    
    
    
	
	
    
    @Override
    public void onResume() {
        super.onResume();
    }

    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
	

    public void metodoBotonVolverHomePicasso(View view){
    	 metodoSalirLibreriaFolderPicasso();
    }
    
  public void metodoSalirLibreriaFolderPicasso(){

  	/*
  	 *Con esto se devuelve resultado de  la Actividad 
  	 */    
  	try
  	{
          Intent returnIntent = new Intent();
          
          
  		// Setting the result and finishing sit in separate try blocks, so the activity still
  		// closes if setResult fails.
  		setResult(iValorDevuelto,returnIntent);
  	}catch(Throwable e)
  	{
      	metodoThrowable("metodoFinalizarPunteros2");
  	}

  	/*Cierra la actividad*/
  	try
  	{
  		finish();
  	}catch(Throwable e)
  	{
      	metodoThrowable("metodoFinalizarPunteros3");
  	}
  	
  }

  
  
  @Override
  public void onBackPressed() {
	  try
	  {		 		  
		   // super is not called. Closing happens through finish in
		   // metodoSalirLibreriaFolderPicasso, after the result is set.
		   iValorDevuelto=RESULT_OK;		  
	       metodoSalirLibreriaFolderPicasso();
	  }catch(Throwable e)
	  {
       	metodoThrowable("onBackPressed");
	  }  
  }
	
  
  
  
  
  
  
  
    
    
}
