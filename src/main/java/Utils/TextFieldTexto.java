/*
 * Empty text field that uses the shared installer font for input.
 */
package Utils;

import javax.swing.JTextField;

public class TextFieldTexto extends JTextField
{
	public TextFieldTexto()
	{
		this.setFont (Graficos.fuenteTexto);
	}
}
