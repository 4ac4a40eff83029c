package Utils;

import java.awt.Font;

import javax.swing.JTextArea;

public class TextAreaTexto extends JTextArea
{
	public TextAreaTexto()
	{
		this.setFont (new Font ("Dialog", Font.PLAIN, 12));
		this.setLineWrap (true);
		this.setWrapStyleWord (true);
	}
}
