/*
 * Radio button created without text, drawn in the shared installer font.
 */
package Utils;

import javax.swing.JRadioButton;

public class RadioBtTexto extends JRadioButton
{
	public RadioBtTexto()
	{
		this.setFont (Graficos.fuenteTexto);
	}
}
