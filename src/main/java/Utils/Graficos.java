package Utils;

import java.awt.Color;
import java.awt.Font;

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

	/**
	 * Letra de los textos, campos y botones.
	 */
	public static Font fuenteTexto = new Font ("Dialog", Font.PLAIN, 12);
}
