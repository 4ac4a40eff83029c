package Utils;

import java.awt.Font;

import javax.swing.JTextField;

public class TextFieldTexto extends JTextField
{
	public TextFieldTexto()
	{
		this.setFont (new Font ("Dialog", Font.PLAIN, 12));
	}
}
