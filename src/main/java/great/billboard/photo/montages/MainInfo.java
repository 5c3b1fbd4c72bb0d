/*
 * Shows an info screen from a layout and closes it either on back press or through a click
 * handler. Both paths first clear the info image's background and then finish the activity,
 * handing any failure to metodoThrowable.
 */
package great.billboard.photo.montages;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class MainInfo extends Billboard {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_info);
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_info, menu);
		return true;
	}
	
	
	   @Override
	   public void onBackPressed() {
			
			  metodoFinalizarPunterosMainInfo(); 
			  
			  try{
		 
			    finish();
		 
			  }catch(Throwable e){
		 
				  metodoThrowable("onBackPressed");		
			  }

		}

		
	   /**
	    * Has the public void (View) signature that Android requires for a handler named in a
	    * layout onClick attribute.
	    */
	   public void metodoCerrarInfo(View view) {

		   metodoFinalizarPunterosMainInfo();
		   
		   try{
		  
		     finish();
		   
		  }catch(Throwable e){
		      
			  metodoThrowable("onBackPressed");		
		  }
		   
		}

	   
	   /**
	    * If the image view is absent, findViewById returns null, and the resulting exception is
	    * caught here.
	    */
	   private void metodoFinalizarPunterosMainInfo(){
		   
		 try{
			 
		     //Kill pointers...
		    ((ImageView) findViewById(R.id.imagen_fondo_info)).setBackgroundDrawable(null);
		
		 }catch(Throwable e){
	      
		     metodoThrowable("onBackPressed");
		 }
		   
		   
	   }
	   
}
