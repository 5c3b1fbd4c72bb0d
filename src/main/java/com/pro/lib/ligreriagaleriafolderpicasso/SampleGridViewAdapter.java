package com.pro.lib.ligreriagaleriafolderpicasso;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Grid adapter that shows the images of the photo folder.
 */
final class SampleGridViewAdapter extends BaseAdapter {

  /**
   * Holds the gallery entries in display order. Index 0 is the home-button resource URI, and the
   * photo file URIs follow it.
   */
  private final Context        context;
  private final List<String>   urls = new ArrayList<String>();

 public SampleGridViewAdapter(Context context) {
    this.context = context;

    // If the folder is missing, listFiles fails or the scan returns null, the error is swallowed
    // and the grid stays empty.
    try{
	  Collections.addAll(urls,getSRutasImagenes());
	}catch(Throwable e){


	}
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    // The cast holds because this adapter only ever creates SquaredImageView cells.
    SquaredImageView view = (SquaredImageView) convertView;
    if (view == null) {
      view = new SquaredImageView(context);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    // Get the image URL for the current position.
    String url = getItem(position);

    // Trigger the download of the URL asynchronously into the image view.
    Picasso.with(context) //
        .load(url) //
        .placeholder(R.drawable.placeholder) //
        .error(R.drawable.placeholder) //
        .fit() //
        .tag(context) //
        .into(view);

    return view;
  }
    
  @Override public int getCount() {
    return urls.size();
  }

  @Override public String getItem(int position) {
    return urls.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }
  
  // Obtiene array con las rutas absolutas de las imagenes de la carpeta fotos. Tambien se agrega una posicion en el array en donde se ubica
  //una ruta a la imagen deseada para el visor la cual se carga la primera cuando la aplicacion esta se ejecuta.
  public String[] getSRutasImagenes(){
	  
	  String[] sRutaImagenes = null;
	  String[] sRutaImagenesInvertida = null;
	  
	  File[] arrayFotos = null;
	  File mediaStorageDir = null;
	  String sCarpeta = "MyCameraApp";
	  String sTemp;
	  int i;
	  int j;
  	  
      try {
		
			try{	
			// A missing or blank resource leaves the default folder name in place.
			sCarpeta = context.getString(R.string.carpeta_fotos);
			  if (sCarpeta.trim().length()==0){
				  sCarpeta = "MyCameraApp";
			  }
			}catch(Throwable e){
			}
		

      mediaStorageDir = new File(
    		  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
    		  sCarpeta);


        if(mediaStorageDir.exists())
         {

        	
         arrayFotos = mediaStorageDir.listFiles();
         // listFiles gives no order: oldest first, so the reversal below puts the newest first.
         Arrays.sort(arrayFotos, new Comparator<File>() {
           public int compare(File f1, File f2) {
             return Long.compare(f1.lastModified(), f2.lastModified());
           }
         });
        		
        	
   		    // One extra slot is reserved at index 0 for the home-button URI. An empty folder
   		    // therefore yields just that one entry.
   		    sRutaImagenes = new String[arrayFotos.length + 1];
        	sRutaImagenesInvertida = new String[arrayFotos.length + 1];

	        try{
        	sTemp = context.getPackageName();
        	
        	  // Se agrega una posicion en el indice 0 del array para una ruta a una imagen del
        	  // visor cuando se inicializa la aplicacion.
    		  sRutaImagenes[0] = (Uri.parse("android.resource://" + sTemp + "/" + R.drawable.boton_home_galeria_picasso)).toString();
        	    
        	}catch(Throwable e){

    		}
	        
	        j=1;
      
		    for(i=1;i<(arrayFotos.length + 1);i++){

		    

			    try{
			    
		   		    // Entries with a blank path are skipped without advancing j, which leaves null
		   		    // slots at the end of the array.
		   		    if (arrayFotos[i - 1].getAbsolutePath().trim().length()>0){
		    
		    		   sRutaImagenes[j] = "file://" + arrayFotos[i - 1].getAbsolutePath();
		    		   j++;
		   		    }

			      }catch(Throwable e){
			    

			      }
		    
		    }

		    
        }


 	  }catch(Throwable e){
        
 	  }
      
      
      
    // Any failure below returns the unreversed array unchanged. This includes a null array when
    // the folder is absent.
    try{

        // Se genera una vista de la galeria con las ultimas fotos al primeras, primero se ubica el icono home, recordando que la primera posicion del array es la ruta completa
    	//hacia el boton home, que va al visor cuando se arranca la aplicación.
        for(i=0;i<(sRutaImagenes.length-1);i++){	
            
           // Reverses everything after index 0. For example, [home, f1, f2, f3] becomes [home, f3,
           // f2, f1].
           sRutaImagenesInvertida[i+1]=sRutaImagenes[(sRutaImagenes.length-1)-i];
            
        }
        
        
   		   sRutaImagenesInvertida[0] = sRutaImagenes[0];
   		   // A trailing null from a skipped file moves to index 1 after the reversal. In that case
   		   // it is dropped by copying slots 2 and up one place down.
   		   if(sRutaImagenesInvertida[1]!=null){
   		       sRutaImagenes = sRutaImagenesInvertida;
   		   }else{
   		    
   		      try{
    	          sRutaImagenes = new String[sRutaImagenesInvertida.length-1];
     	      
    	          sRutaImagenes[0] = sRutaImagenesInvertida[0];

   		       for(i=1;i<sRutaImagenesInvertida.length-1;i++){
            	   sRutaImagenes[i] = sRutaImagenesInvertida[i+1];
               }
   		      }catch(Throwable e){
   		          sRutaImagenes = sRutaImagenesInvertida;
   		      }
         		  
   		   }

           
   		
    }catch(Throwable e){

    
    }

	return sRutaImagenes;

  }
  
  
  
}
