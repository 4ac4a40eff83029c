package Utils;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class Graficos
{
	/**
	 * Borde de los paneles de contenidos y de la barra de botones.
	 */
	public static Border bordeScreen = BorderFactory.createEtchedBorder();

	/**
	 * Borde del texto de la licencia.
	 */
	public static Border bordeTexto = BorderFactory.createLineBorder (Color.GRAY);
}
