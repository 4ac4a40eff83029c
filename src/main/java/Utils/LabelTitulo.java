package Utils;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Título grande de la pantalla de bienvenida.
 */
public class LabelTitulo extends JLabel
{
	public LabelTitulo(String texto)
	{
		super (texto);
		this.setFont (new Font ("Dialog", Font.BOLD, 16));
	}
}
