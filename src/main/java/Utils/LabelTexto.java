/*
 * Label that shows its text in the installer's shared text font.
 */
package Utils;

import javax.swing.JLabel;

public class LabelTexto extends JLabel
{
	public LabelTexto(String texto)
	{
		super (texto);
		this.setFont (Graficos.fuenteTexto);
	}
}
