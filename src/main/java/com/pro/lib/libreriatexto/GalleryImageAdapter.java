/*
 * A BaseAdapter that gives a Gallery one ImageView per drawable resource id in the supplied array.
 * Each cell is scaled to fill the configured width and height, and positions past the array length
 * wrap around to the start.
 */
package com.pro.lib.libreriatexto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapter extends BaseAdapter {
    
	
	private Context mContext;
	private Integer[] mImageIds;
	private int iAlto;
	private int iAncho;

	
	
    public GalleryImageAdapter(Context c, Integer[] mImageIdsOrigen, int iValorAlto, int iValorAncho) {
        mContext = c;
        mImageIds = mImageIdsOrigen;
        iAlto=iValorAlto;
        iAncho=iValorAncho;
    }
    

    
    
    @Override
	public int getCount() {
	  return mImageIds.length;
	}
	
	@Override
	public Object getItem(int position) {
	  // Returns the position itself, not the resource id stored there.
	  return position;
	}
	
	@Override
	public long getItemId(int position) {
	  return position;
	}
	

	
	
    public View getView(int iPosi, View convertView, ViewGroup parent) {
        
    	// convertView is ignored, so a new ImageView is built on every call.
    	ImageView i = new ImageView(mContext);
        try
        {
        	// Las posiciones fuera del rango vuelven a empezar por el principio
        	int iPosicion=iPosi >= mImageIds.length ? iPosi % mImageIds.length : iPosi;
        	
            // With five ids, position 7 becomes 7 % 5 = 2.
            i.setImageResource(mImageIds[iPosicion]);
            // Gallery.LayoutParams takes the width first, so iAncho is the width and iAlto is the
            // height, both in pixels.
            i.setLayoutParams(new Gallery.LayoutParams(iAncho, iAlto));

            i.setPadding(0, 1, 2, 1);
            
            i.setScaleType(ImageView.ScaleType.FIT_XY);
            
            i.setBackgroundColor(0xFF0A2229);


        }catch (Throwable e){
        }
            // If anything in the try block throws, the error is swallowed and the view is returned
            // with only the settings applied before the failure.
            return i;
    }
    
    

    
    
    /**
     * Returns the position unchanged.
     */
    public int checkPosition(int iPosi) {
        return iPosi;
    }
    
    
    
    
}
