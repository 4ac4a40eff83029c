package Utils;

import java.awt.Font;

import javax.swing.JLabel;

public class LabelTexto extends JLabel
{
	public LabelTexto(String texto)
	{
		super (texto);
		this.setFont (new Font ("Dialog", Font.PLAIN, 12));
	}
}
