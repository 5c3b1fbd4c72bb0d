package great.billboard.photo.montages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The constructor needs a Camera, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {


 private SurfaceHolder mHolder;
 private Camera mCamera;

/**
 * Every failure is routed here and currently ignored, so camera errors never reach the caller.
 */
public void metodoThrowable(String sMensaje){
	   
		// Informe de error: actualmente no hace nada.
	   
   }

public CameraPreview(Context context, Camera camera) {
    super(context);
    mCamera = camera;

    // Install a SurfaceHolder.Callback so we get notified when the
    // underlying surface is created and destroyed.
    try{
    if (mHolder!= null){
        mHolder.removeCallback(this);
        mHolder=null;
    }
    mHolder = getHolder();
    mHolder.addCallback(this);
    // deprecated setting
    mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }catch(Throwable e){

    	metodoThrowable("onCreated CameraPreview");
    }
}

/**
 * The preview is stopped before it is rebound to the new surface. A null camera makes this a
 * no-op.
 */
public void surfaceCreated(SurfaceHolder holder) {
    // The Surface has been created, now tell the camera where to draw the preview.

    try {
    	
        if (mCamera != null){       
    		mCamera.stopPreview();
    	}	

    } catch (Throwable e){

    	metodoThrowable("surfaceCreated CameraPreview 1");

    }
    

    try {
        // create the surface and start camera preview
        if (mCamera != null) {

        	mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        }
        
    } catch (Throwable e) {

        metodoThrowable("surfaceCreated CameraPreview 2");
    }
}

/**
 * The camera is neither stopped nor released here. Its owner must do that.
 */
public void surfaceDestroyed(SurfaceHolder holder) {

	try{

		if(mCamera!=null){
	
		}	
	
	}catch(Throwable e){

		metodoThrowable("surfaceDestroyed CameraPreview");

	}
	
}


/**
 * The order is stop, apply parameters, bind display, start, then autofocus. autoFocus is only
 * valid while the preview is running.
 */
public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    // Make sure to stop the preview before reformatting it.
	
	try{
	  // A missing surface ends the call early. If the check itself throws, the method carries on.
	  if (mHolder.getSurface() == null){
    
	    return;
     }
    }catch(Throwable e){

    	metodoThrowable("surfaceChanged 1 CameraPreview");  	
    }
	
    // stop preview before making changes
    try {
    	
    	if (mCamera != null) {
    		
    		mCamera.stopPreview();
    	}  
    	
    } catch (Throwable e){

       metodoThrowable("surfaceChanged 2 CameraPreview");  	
    }

    // start preview with new settings
    try {
    	
        if (mCamera != null){
        	
            Camera.Parameters parameters = mCamera.getParameters();
              // Some devices report no focus modes. Auto focus is only set when it is listed,
              // otherwise the current mode is kept.
              if(parameters.getSupportedFocusModes() != null){
                
            	if(parameters.getSupportedFocusModes().contains(
              	        Camera.Parameters.FOCUS_MODE_AUTO)) {
                  parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
             }

        	mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            mCamera.autoFocus(null);
        }

    } catch (Throwable e) {
    	 
    	metodoThrowable("surfaceChanged 4 CameraPreview");  	
    }
}

}
