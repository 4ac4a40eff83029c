package Utils;

/**
 * Medidas en píxeles de la ventana del instalador y de sus partes.
 */
public class Sizes
{
	public static final int ScreenWidth = 500;
	public static final int ScreenHeight = 410;
	/**
	 * Alto de las pantallas; debajo empieza la barra de botones.
	 */
	public static final int SecundaryScreenHeight = 320;
	public static final int ButtonsScreenWidth = 520;
	public static final int ButtonsScreenHeight = 60;
	public static final int ContenidosScreenWidth = 520;
	public static final int ContenidosScreenHeight = 250;
	public static final int ImageWidth = 180;
	public static final int IconWidth = 55;
	public static final int IconHeight = 50;
}
