package Utils;

import java.awt.Font;

import javax.swing.JCheckBox;

public class CheckBoxTexto extends JCheckBox
{
	public CheckBoxTexto(String texto)
	{
		super (texto);
		this.setFont (new Font ("Dialog", Font.PLAIN, 12));
	}
}
