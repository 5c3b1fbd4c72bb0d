/*
 * Per-pixel image effects that never change their input. Each hand-written effect copies the
 * source's ARGB pixels into an int array with metodoPixeles and rewrites them. The 3x3 convolution
 * writes into a second array instead. The result is wrapped in a new ARGB_8888 bitmap by
 * metodoBitmap, and channel formulas go through metodoLimitar to stay within 0..255. The JHLABS
 * wrappers copy the pixels into a BufferedImage, let the filter build a new image, and read back
 * its pixels at the output's own size.
 */
package com.pro.lib.libreriagraficos;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jhlabs.image.ContrastFilter;
import com.jhlabs.image.CrystallizeFilter;
import com.jhlabs.image.MarbleFilter;
import com.jhlabs.image.OffsetFilter;
import com.jhlabs.image.SolarizeFilter;
import com.jhlabs.image.TritoneFilter;
import com.jhlabs.image.TwirlFilter;
import com.jhlabs.image.WeaveFilter;
import com.pro.lib.global.LibreriaGlobal;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Efectos graficos clasicos del visor: cada metodo lee los pixeles (ARGB) del bitmap dado y
 * devuelve un bitmap nuevo con el resultado. Los efectos JHLABS pasan los pixeles a los filtros
 * de com.jhlabs.image, que solo trabajan sobre java.awt.image.BufferedImage.
 */
public class LibreriaEfectosGraficos extends LibreriaGlobal {

	//Pesos de luminancia para el gris
	private static final double GS_ROJO=0.299;
	private static final double GS_VERDE=0.587;
	private static final double GS_AZUL=0.114;

	//Lee los pixeles ARGB del bitmap
	private int[] metodoPixeles(Bitmap bOrigen){
		int iAncho=bOrigen.getWidth();
		int iAlto=bOrigen.getHeight();
		// Row-major with stride equal to the width, so pixel (x, y) is at index y*width+x.
		int[] iPixeles=new int[iAncho*iAlto];
		bOrigen.getPixels(iPixeles, 0, iAncho, 0, 0, iAncho, iAlto);
		return iPixeles;
	}

	//Bitmap nuevo a partir de los pixeles ARGB
	private Bitmap metodoBitmap(int[] iPixeles, int iAncho, int iAlto){
		// iPixeles must hold at least iAncho*iAlto values in the row-major order metodoPixeles
		// produces.
		return Bitmap.createBitmap(iPixeles, iAncho, iAlto, Bitmap.Config.ARGB_8888);
	}

	private static int metodoLimitar(double dValor){
		// Clamps to 0..255, then the cast truncates toward zero, for example 300.7 -> 255, -4 -> 0
		// and 129.5 -> 129.
		return (int)Math.max(0, Math.min(255, dValor));
	}

	private static int metodoGris(int iColor){
		// The weighted sum is rounded to nearest, for example (200, 50, 100) gives 59.8+29.35+11.4
		// = 100.55 -> 101.
		return (int)Math.round(GS_ROJO*Color.red(iColor)+GS_VERDE*Color.green(iColor)+GS_AZUL*Color.blue(iColor));
	}

	public Bitmap doGreyscale(Bitmap src){
		int[] p=metodoPixeles(src);
		for(int i=0;i<p.length;i++){
			int g=metodoGris(p[i]);
			p[i]=Color.argb(Color.alpha(p[i]), g, g, g);
		}
		return metodoBitmap(p, src.getWidth(), src.getHeight());
	}

	//value de -100 a 100: contraste=((100+value)/100)^2
	public Bitmap createContrast(Bitmap src, double value){
		// Value 0 gives factor 1 and leaves the image unchanged, 100 gives 4, and -100 gives 0.
		double contraste=Math.pow((100+value)/100, 2);
		int[] p=metodoPixeles(src);
		for(int i=0;i<p.length;i++){
			int c=p[i];
			// Each channel is centred on 0.5, scaled and shifted back; with factor 4, 128 ->
			// ((0.50196-0.5)*4+0.5)*255 = 129.5 -> 129.
			p[i]=Color.argb(Color.alpha(c),
					metodoLimitar((((Color.red(c)/255.0)-0.5)*contraste+0.5)*255.0),
					metodoLimitar((((Color.green(c)/255.0)-0.5)*contraste+0.5)*255.0),
					metodoLimitar((((Color.blue(c)/255.0)-0.5)*contraste+0.5)*255.0));
		}
		return metodoBitmap(p, src.getWidth(), src.getHeight());
	}

	//Gris mas depth por el peso de cada color
	public Bitmap createSepiaToningEffect(Bitmap src, int depth, double red, double green, double blue){
		int[] p=metodoPixeles(src);
		for(int i=0;i<p.length;i++){
			int g=metodoGris(p[i]);
			// Example: grey 100, depth 20 and weights (1, 0.5, 0) give (120, 110, 100).
			p[i]=Color.argb(Color.alpha(p[i]), metodoLimitar(g+depth*red), metodoLimitar(g+depth*green), metodoLimitar(g+depth*blue));
		}
		return metodoBitmap(p, src.getWidth(), src.getHeight());
	}

	/**
	 * Flipping the low 24 bits equals 255-c for each channel, for example 0xFFC83264 ->
	 * 0xFF37CD9B.
	 */
	public Bitmap doInvert(Bitmap src){
		int[] p=metodoPixeles(src);
		for(int i=0;i<p.length;i++){
			//Mantiene el alfa, invierte RGB
			p[i]=(p[i]&0xFF000000)|(~p[i]&0x00FFFFFF);
		}
		return metodoBitmap(p, src.getWidth(), src.getHeight());
	}

	//Cada canal al multiplo de bitOffset mas cercano (maximo 255)
	public Bitmap decreaseColorDepth(Bitmap src, int bitOffset){
		int[] p=metodoPixeles(src);
		for(int i=0;i<p.length;i++){
			int c=p[i];
			p[i]=Color.argb(Color.alpha(c),
					metodoLimitar(Math.round(Color.red(c)/(double)bitOffset)*bitOffset),
					metodoLimitar(Math.round(Color.green(c)/(double)bitOffset)*bitOffset),
					metodoLimitar(Math.round(Color.blue(c)/(double)bitOffset)*bitOffset));
		}
		return metodoBitmap(p, src.getWidth(), src.getHeight());
	}

	//Saturacion (HSV) multiplicada por level
	public Bitmap applySaturationFilter(Bitmap src, int level){
		int[] p=metodoPixeles(src);
		float[] hsv=new float[3];
		for(int i=0;i<p.length;i++){
			Color.colorToHSV(p[i], hsv);
			// The product is capped at 1; level 0 removes all colour and leaves a grey equal to
			// the HSV value, which is the largest channel.
			hsv[1]=Math.min(1f, hsv[1]*level);
			p[i]=Color.HSVToColor(Color.alpha(p[i]), hsv);
		}
		return metodoBitmap(p, src.getWidth(), src.getHeight());
	}

	public Bitmap engrave(Bitmap src){
		// -2 on the upper-left neighbour and 2 on the centre cancel on flat areas, which become
		// 95; edges move by twice the diagonal difference.
		return metodoConvolucion3x3(src, new double[]{-2,0,0, 0,2,0, 0,0,0}, 1, 95);
	}

	public Bitmap emboss(Bitmap src){
		// The four corners at -1 and the centre at 4 sum to 0 on flat areas, which end up as grey
		// 127.
		return metodoConvolucion3x3(src, new double[]{-1,0,-1, 0,4,0, -1,0,-1}, 1, 127);
	}

	public Bitmap applyGaussianBlur(Bitmap src){
		// The weights add up to 16, and the factor is 16, so flat areas keep their value.
		return metodoConvolucion3x3(src, new double[]{1,2,1, 2,4,2, 1,2,1}, 16, 0);
	}

	//Convolucion 3x3 por canal (bordes repetidos), resultado/factor+offset, alfa del centro
	private Bitmap metodoConvolucion3x3(Bitmap src, double[] matriz, double factor, double offset){
		int w=src.getWidth();
		int h=src.getHeight();
		int[] p=metodoPixeles(src);
		// Results go to a separate array so that every sum reads unmodified source pixels.
		int[] r=new int[p.length];
		for(int y=0;y<h;y++){
			for(int x=0;x<w;x++){
				double sR=0, sG=0, sB=0;
				for(int k=0;k<9;k++){
					// k walks the 3x3 block row by row: k%3-1 and k/3-1 are the x and y offsets
					// -1..1, clamped so border pixels reuse their nearest in-image neighbour.
					int xx=Math.max(0, Math.min(w-1, x+k%3-1));
					int yy=Math.max(0, Math.min(h-1, y+k/3-1));
					int c=p[yy*w+xx];
					sR+=Color.red(c)*matriz[k];
					sG+=Color.green(c)*matriz[k];
					sB+=Color.blue(c)*matriz[k];
				}
				r[y*w+x]=Color.argb(Color.alpha(p[y*w+x]), metodoLimitar(sR/factor+offset), metodoLimitar(sG/factor+offset), metodoLimitar(sB/factor+offset));
			}
		}
		return metodoBitmap(r, w, h);
	}

	//Sobreexponer color: min(255, (layer<<8)/(255-source)) por canal; 255 si source es 255
	public Bitmap colorDodgeBlend(Bitmap source, Bitmap layer){
		int[] s=metodoPixeles(source);
		int[] l=metodoPixeles(layer);
		// The loop runs over the source's pixels at the same index in both arrays, so layer needs
		// at least as many pixels, and the same width, for pixels to line up.
		for(int i=0;i<s.length;i++){
			s[i]=Color.argb(Color.alpha(s[i]),
					metodoSobreexponer(Color.red(s[i]), Color.red(l[i])),
					metodoSobreexponer(Color.green(s[i]), Color.green(l[i])),
					metodoSobreexponer(Color.blue(s[i]), Color.blue(l[i])));
		}
		return metodoBitmap(s, source.getWidth(), source.getHeight());
	}

	private static int metodoSobreexponer(int iFuente, int iCapa){
		if(iFuente==255){
			return 255;
		}
		// Shifting by 8 multiplies by 256: source 128 with layer 100 gives 25600/127 = 201; source
		// 0 with layer 100 gives 25600/255 = 100.
		return Math.min(255, (iCapa<<8)/(255-iFuente));
	}

	//Tablas de gamma (256 entradas) por canal
	public Bitmap doGamma(Bitmap src, double red, double green, double blue){
		// Each table is built once, so every pixel costs three lookups instead of three pow calls.
		int[] tR=metodoTablaGamma(red);
		int[] tG=metodoTablaGamma(green);
		int[] tB=metodoTablaGamma(blue);
		int[] p=metodoPixeles(src);
		for(int i=0;i<p.length;i++){
			int c=p[i];
			p[i]=Color.argb(Color.alpha(c), tR[Color.red(c)], tG[Color.green(c)], tB[Color.blue(c)]);
		}
		return metodoBitmap(p, src.getWidth(), src.getHeight());
	}

	private static int[] metodoTablaGamma(double dGamma){
		int[] t=new int[256];
		for(int i=0;i<256;i++){
			// The exponent 1/dGamma brightens when gamma is above 1; for example gamma 3 at 128
			// gives 255*0.50196^(1/3)+0.5 = 203.2 -> 203. The +0.5 followed by truncation rounds
			// to nearest.
			t[i]=metodoLimitar(255.0*Math.pow(i/255.0, 1.0/dGamma)+0.5);
		}
		return t;
	}

	//Efectos JHLABS con sus valores por defecto
	public Bitmap metodoJHLABSWeaveFilter(Bitmap src){
		return metodoJHLABS(src, new WeaveFilter());
	}

	public Bitmap metodoJHLABSTwirlFilter(Bitmap src){
		return metodoJHLABS(src, new TwirlFilter());
	}

	public Bitmap metodoJHLABSSolarizeFilter(Bitmap src){
		return metodoJHLABS(src, new SolarizeFilter());
	}

	public Bitmap metodoJHLABSCrystallizeFilter(Bitmap src){
		return metodoJHLABS(src, new CrystallizeFilter());
	}

	public Bitmap metodoJHLABSTritoneFilter(Bitmap src){
		return metodoJHLABS(src, new TritoneFilter());
	}

	public Bitmap metodoJHLABSContrastFilter(Bitmap src){
		return metodoJHLABS(src, new ContrastFilter());
	}

	public Bitmap metodoJHLABSMarbleFilter(Bitmap src){
		return metodoJHLABS(src, new MarbleFilter());
	}

	public Bitmap metodoJHLABSOffsetFilter(Bitmap src){
		return metodoJHLABS(src, new OffsetFilter());
	}

	//Pasa los pixeles a una BufferedImage ARGB, aplica el filtro y devuelve el bitmap del resultado
	private Bitmap metodoJHLABS(Bitmap src, BufferedImageOp filtro){
		int w=src.getWidth();
		int h=src.getHeight();
		BufferedImage biOrigen=new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		// With scansize w, the whole Android pixel array is copied row by row into the ARGB image.
		biOrigen.setRGB(0, 0, w, h, metodoPixeles(src), 0, w);
		// A null destination tells the filter to create its own output image; its size is read
		// back below because it may differ from the source.
		BufferedImage biDestino=filtro.filter(biOrigen, null);
		int wd=biDestino.getWidth();
		int hd=biDestino.getHeight();
		int[] p=new int[wd*hd];
		biDestino.getRGB(0, 0, wd, hd, p, 0, wd);
		return metodoBitmap(p, wd, hd);
	}
}
