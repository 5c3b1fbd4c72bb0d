/*
 * Supplies a Gallery with image views built from drawable resource ids, each given the fixed width
 * and height passed to the constructor. getView builds a fresh ImageView on every call, wraps an
 * index past the end of the array back into it, and styles it with padding, stretch scaling and a
 * dark background.
 */
package great.billboard.photo.montages;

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

    public GalleryImageAdapter(Context context, Integer[] mImageIdsOrigen, int iValorAlto, int iValorAncho) {
        mContext = context;
        
        mImageIds = mImageIdsOrigen;
 
        iAlto = iValorAlto;
        iAncho = iValorAncho;        

    }
 
    @Override
    public int getCount() {
        return mImageIds.length;
    }
 
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the resource id at that position.
        return position;
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        
    	// The recycled view argument is not reused, so each call allocates a new view.
    	ImageView imageView = new ImageView(mContext);
    	
    	
    	try{
    		
    	  	

        	if(index>=mImageIds.length){
        	  // Example: with 5 ids, index 7 becomes 2. With an empty array, the modulo by zero
        	  // throws, and the catch returns an unstyled image view.
        	  index = index%mImageIds.length;
        	}

    		
    		
    		imageView.setImageResource(mImageIds[index]);

        // Poner en esta linea valores de altura y ancho de cada imagen
        imageView.setLayoutParams(new Gallery.LayoutParams(iAncho, iAlto));
        // Definir el espaciado de la imagen respecto a las contiguas
        imageView.setPadding(0, 1, 2, 1);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(0xFF0A2229);
    	}catch(Throwable e){
    		
    	}
        return imageView;
    }

    public int checkPosition(int position) {
        return position;
    }
}
