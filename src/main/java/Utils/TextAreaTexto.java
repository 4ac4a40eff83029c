/*
 * Text area in the shared font that wraps long lines between words.
 */
package Utils;

import javax.swing.JTextArea;

public class TextAreaTexto extends JTextArea
{
	public TextAreaTexto()
	{
		this.setFont (Graficos.fuenteTexto);
		this.setLineWrap (true);
		this.setWrapStyleWord (true);
	}
}
