package Utils;

import java.awt.Font;

import javax.swing.JRadioButton;

public class RadioBtTexto extends JRadioButton
{
	public RadioBtTexto()
	{
		this.setFont (new Font ("Dialog", Font.PLAIN, 12));
	}
}
