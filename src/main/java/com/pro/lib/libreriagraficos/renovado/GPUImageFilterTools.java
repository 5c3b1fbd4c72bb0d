/*
 * Builds GPUImage filters by carousel index and tunes the built filter from a 0..100 slider value.
 * showDialog2 passes the result of metodoCrearFiltro to the caller's listener at once; it is null
 * for an index outside 0..44. FilterAdjuster wraps that filter and uses one instanceof chain both
 * to tell whether the type has a tunable parameter (canAdjust) and to set it (adjust). adjust maps
 * the percentage linearly into that type's range, so callers should check canAdjust before
 * offering a slider.
 */
package com.pro.lib.libreriagraficos.renovado;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.*;

/**
 * Filtros GPUImage del carrusel del editor de efectos: showDialog2 crea el filtro de la posición
 * iEfecto (los nombres de metodoDevuelveEfecto) y FilterAdjuster lo regula con la barra.
 */
public class GPUImageFilterTools {

	public interface OnGpuImageFilterChosenListener {
		/**
		 * May receive null when the index has no filter.
		 */
		void onGpuImageFilterChosenListener(GPUImageFilter filter);
	}

	// No hay ventana: se crea el filtro de la posición y se entrega al listener.
	public static void showDialog2(final Context context, final OnGpuImageFilterChosenListener listener, int iEfecto) {
		// Runs synchronously on the calling thread; context is only used to load the lookup image
		// for index 23.
		listener.onGpuImageFilterChosenListener(metodoCrearFiltro(context, iEfecto));
	}

	// Filtro de cada posición del carrusel (0..44). Fuera de rango, sin filtro (null).
	private static GPUImageFilter metodoCrearFiltro(Context context, int iEfecto) {
		switch (iEfecto) {
		case 0: return new GPUImageContrastFilter();
		case 1: return new GPUImageColorInvertFilter();
		case 2: return new GPUImagePixelationFilter();
		case 3: return new GPUImageHueFilter();
		case 4: return new GPUImageGammaFilter();
		case 5: return new GPUImageBrightnessFilter();
		case 6: return new GPUImageSepiaFilter();
		case 7: return new GPUImageGrayscaleFilter();
		case 8: return new GPUImageSharpenFilter();
		case 9: return new GPUImageSobelEdgeDetection();
		// A plain GPUImageFilter matches no branch of the adjuster, so canAdjust reports false for
		// it.
		case 10: return new GPUImageFilter();
		case 11: return new GPUImageEmbossFilter();
		case 12: return new GPUImagePosterizeFilter();
		// Contrast, directional Sobel and grayscale run one after another in list order as a
		// single filter; the group type matches no adjuster branch, so it cannot be adjusted.
		case 13:
			List<GPUImageFilter> filtros = new ArrayList<GPUImageFilter>();
			filtros.add(new GPUImageContrastFilter());
			filtros.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
			filtros.add(new GPUImageGrayscaleFilter());
			return new GPUImageFilterGroup(filtros);
		case 14: return new GPUImageSaturationFilter();
		case 15: return new GPUImageExposureFilter();
		case 16: return new GPUImageHighlightShadowFilter();
		case 17: return new GPUImageMonochromeFilter();
		case 18: return new GPUImageOpacityFilter();
		case 19: return new GPUImageRGBFilter();
		case 20: return new GPUImageWhiteBalanceFilter();
		case 21: return new GPUImageVignetteFilter();
		case 22: return new GPUImageToneCurveFilter();
		case 23:
			// Imagen de consulta de relleno (la tabla Amatorka no viene con la librería).
			GPUImageLookupFilter lookup = new GPUImageLookupFilter();
			// The resource is decoded again each time index 23 is built, so every lookup filter
			// gets its own bitmap.
			lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_efecto));
			return lookup;
		case 24: return new GPUImageGaussianBlurFilter();
		case 25: return new GPUImageCrosshatchFilter();
		case 26: return new GPUImageBoxBlurFilter();
		case 27: return new GPUImageCGAColorspaceFilter();
		case 28: return new GPUImageDilationFilter();
		case 29: return new GPUImageKuwaharaFilter();
		case 30: return new GPUImageRGBDilationFilter();
		case 31: return new GPUImageSketchFilter();
		case 32: return new GPUImageToonFilter();
		case 33: return new GPUImageSmoothToonFilter();
		case 34: return new GPUImageBulgeDistortionFilter();
		case 35: return new GPUImageGlassSphereFilter();
		case 36: return new GPUImageHazeFilter();
		case 37: return new GPUImageLaplacianFilter();
		case 38: return new GPUImageNonMaximumSuppressionFilter();
		case 39: return new GPUImageSphereRefractionFilter();
		case 40: return new GPUImageSwirlFilter();
		case 41: return new GPUImageFalseColorFilter();
		case 42: return new GPUImageColorBalanceFilter();
		case 43: return new GPUImageLevelsFilter();
		case 44: return new GPUImageBilateralFilter();
		// Unknown positions yield null; canAdjust returns false for a null filter.
		default: return null;
		}
	}

	// Regula el valor principal del filtro con un porcentaje (0..100) sobre su rango útil.
	public static class FilterAdjuster {
		/**
		 * The filter being tuned; it may be null.
		 */
		private final GPUImageFilter filtro;

		public FilterAdjuster(final GPUImageFilter filter) {
			filtro = filter;
		}

		public boolean canAdjust() {
			// -1 makes metodoAjustar only test whether the type is handled, without changing the
			// filter.
			return filtro != null && metodoAjustar(-1);
		}

		public void adjust(final int percentage) {
			// The boolean result is dropped: on an unhandled type, or with a negative percentage,
			// nothing changes.
			metodoAjustar(percentage);
		}

		private static float rango(int iPorcentaje, float fMin, float fMax) {
			// Linear map: 50 % of 2000..8000 gives 5000, and 25 % of -1..1 gives -0.5. Values
			// above 100 go past fMax, since nothing clamps them.
			return fMin + (fMax - fMin) * iPorcentaje / 100.0f;
		}

		// Con iPorcentaje < 0 solo responde si el filtro es ajustable, sin tocarlo.
		private boolean metodoAjustar(int p) {
			// false means query only: the matching branch is found, but no setter runs.
			boolean b = p >= 0;
			GPUImageFilter f = filtro;
			// The first matching instanceof is the only branch applied, and each branch sets one
			// parameter while the others keep the filter's defaults. Integer parameters are
			// rounded, for example 50 % of 1..50 = 25.5 -> 26 colour levels.
			if (f instanceof GPUImageContrastFilter) { if (b) ((GPUImageContrastFilter) f).setContrast(rango(p, 0.0f, 2.0f)); }
			else if (f instanceof GPUImagePixelationFilter) { if (b) ((GPUImagePixelationFilter) f).setPixel(rango(p, 1.0f, 100.0f)); }
			else if (f instanceof GPUImageHueFilter) { if (b) ((GPUImageHueFilter) f).setHue(rango(p, 0.0f, 360.0f)); }
			else if (f instanceof GPUImageGammaFilter) { if (b) ((GPUImageGammaFilter) f).setGamma(rango(p, 0.0f, 3.0f)); }
			else if (f instanceof GPUImageBrightnessFilter) { if (b) ((GPUImageBrightnessFilter) f).setBrightness(rango(p, -1.0f, 1.0f)); }
			else if (f instanceof GPUImageSepiaFilter) { if (b) ((GPUImageSepiaFilter) f).setIntensity(rango(p, 0.0f, 2.0f)); }
			else if (f instanceof GPUImageSharpenFilter) { if (b) ((GPUImageSharpenFilter) f).setSharpness(rango(p, -4.0f, 4.0f)); }
			else if (f instanceof GPUImageSobelEdgeDetection) { if (b) ((GPUImageSobelEdgeDetection) f).setLineSize(rango(p, 0.0f, 5.0f)); }
			else if (f instanceof GPUImageEmbossFilter) { if (b) ((GPUImageEmbossFilter) f).setIntensity(rango(p, 0.0f, 4.0f)); }
			else if (f instanceof GPUImagePosterizeFilter) { if (b) ((GPUImagePosterizeFilter) f).setColorLevels(Math.round(rango(p, 1.0f, 50.0f))); }
			else if (f instanceof GPUImageSaturationFilter) { if (b) ((GPUImageSaturationFilter) f).setSaturation(rango(p, 0.0f, 2.0f)); }
			else if (f instanceof GPUImageExposureFilter) { if (b) ((GPUImageExposureFilter) f).setExposure(rango(p, -10.0f, 10.0f)); }
			else if (f instanceof GPUImageHighlightShadowFilter) { if (b) ((GPUImageHighlightShadowFilter) f).setShadows(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageMonochromeFilter) { if (b) ((GPUImageMonochromeFilter) f).setIntensity(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageOpacityFilter) { if (b) ((GPUImageOpacityFilter) f).setOpacity(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageRGBFilter) { if (b) ((GPUImageRGBFilter) f).setRed(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageWhiteBalanceFilter) { if (b) ((GPUImageWhiteBalanceFilter) f).setTemperature(rango(p, 2000.0f, 8000.0f)); }
			else if (f instanceof GPUImageVignetteFilter) { if (b) ((GPUImageVignetteFilter) f).setVignetteStart(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageGaussianBlurFilter) { if (b) ((GPUImageGaussianBlurFilter) f).setBlurSize(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageCrosshatchFilter) { if (b) ((GPUImageCrosshatchFilter) f).setCrossHatchSpacing(rango(p, 0.01f, 0.06f)); }
			else if (f instanceof GPUImageBoxBlurFilter) { if (b) ((GPUImageBoxBlurFilter) f).setBlurSize(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageKuwaharaFilter) { if (b) ((GPUImageKuwaharaFilter) f).setRadius(Math.round(rango(p, 1.0f, 10.0f))); }
			else if (f instanceof GPUImageToonFilter) { if (b) ((GPUImageToonFilter) f).setThreshold(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageSmoothToonFilter) { if (b) ((GPUImageSmoothToonFilter) f).setThreshold(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageBulgeDistortionFilter) { if (b) ((GPUImageBulgeDistortionFilter) f).setRadius(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageGlassSphereFilter) { if (b) ((GPUImageGlassSphereFilter) f).setRadius(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageHazeFilter) { if (b) ((GPUImageHazeFilter) f).setDistance(rango(p, -0.3f, 0.3f)); }
			else if (f instanceof GPUImageSphereRefractionFilter) { if (b) ((GPUImageSphereRefractionFilter) f).setRadius(rango(p, 0.0f, 1.0f)); }
			else if (f instanceof GPUImageSwirlFilter) { if (b) ((GPUImageSwirlFilter) f).setAngle(rango(p, 0.0f, 2.0f)); }
			else if (f instanceof GPUImageColorBalanceFilter) { if (b) ((GPUImageColorBalanceFilter) f).setMidtones(new float[] {rango(p, -1.0f, 1.0f), 0.0f, 0.0f}); }
			else if (f instanceof GPUImageLevelsFilter) { if (b) ((GPUImageLevelsFilter) f).setMin(0.0f, rango(p, 0.0f, 5.0f), 1.0f); }
			else if (f instanceof GPUImageBilateralFilter) { if (b) ((GPUImageBilateralFilter) f).setDistanceNormalizationFactor(rango(p, 0.0f, 15.0f)); }
			else return false;
			// Reached by every handled type, whether or not a setter ran.
			return true;
		}
	}
}
