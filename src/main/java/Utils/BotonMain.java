package Utils;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * Botón de la barra de botones, de tamaño fijo.
 */
public class BotonMain extends JButton
{
	public BotonMain(String texto)
	{
		super (texto);
		this.setFont (new Font ("Dialog", Font.PLAIN, 12));
		this.setMargin (new Insets (2, 2, 2, 2));
	}

	/**
	 * Coloca el botón en x, y con su tamaño.
	 */
	public void setPosicion(int x, int y)
	{
		this.setBounds (x, y, 90, 25);
	}
}
