/*
 * Supplies the image views for an Android Gallery. Each position shows the resource id at the same
 * index of the array given to the constructor, drawn at a fixed width and height with FIT_XY
 * scaling. The count is fixed at 46, whatever the array's length, and each item and item id is
 * simply the position.
 */
package com.pro.lib.libreriagraficos.renovado;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapter extends BaseAdapter {
	 
    private Context			mContext;
    private Integer[] 		mImageIds;	
    private int iAlto=0 ;
    private int iAncho=0 ;
    public GalleryImageAdapter(Context c, Integer[] mImageIdsOrigen, int iValorAlto, int iValorAncho) {
        mContext = c;        
        // Keeps the caller's array reference, so later changes to that array show up in views
        // built afterwards.
        mImageIds= mImageIdsOrigen;
        iAlto=iValorAlto;
        iAncho=iValorAncho;
    }
 
    public int getCount() {
        return 46;
    }
 
    public Object getItem(int position) {
        return position;
    }
 
    public long getItemId(int position) {
        return position;
    }
 
    public View getView(int index, View view, ViewGroup parent) {
 
        // A fresh view is built on every call, and the recycled view passed in is not reused.
        ImageView i = new ImageView(mContext);
                    
        // Posiciones sin imagen quedan como una vista vacia.
        try{
            i.setImageResource(mImageIds[index]);
            // Gallery.LayoutParams takes the width first, so iAncho is the width and iAlto is the
            // height.
            i.setLayoutParams(new Gallery.LayoutParams(iAncho,iAlto));                                                                                                                                                                                                                                                           
            i.setPadding(0, 1, 1, 1);
            i.setScaleType(ImageView.ScaleType.FIT_XY);
            i.setBackgroundColor(0xFF0A2229);
        }catch(Throwable t) {
        	
        }
        
        return i;
    }
    
    public int checkPosition (int iPosicion){ 
		// Returns the position unchanged.
		return iPosicion;
	}
}
