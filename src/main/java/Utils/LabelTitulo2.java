package Utils;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Título de las demás pantallas.
 */
public class LabelTitulo2 extends JLabel
{
	public LabelTitulo2(String texto)
	{
		super (texto);
		this.setFont (new Font ("Dialog", Font.BOLD, 13));
	}
}
