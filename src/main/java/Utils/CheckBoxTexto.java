/*
 * Check box that shows its text in the shared installer font.
 */
package Utils;

import javax.swing.JCheckBox;

public class CheckBoxTexto extends JCheckBox
{
	public CheckBoxTexto(String texto)
	{
		super (texto);
		this.setFont (Graficos.fuenteTexto);
	}
}
