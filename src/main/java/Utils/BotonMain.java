package Utils;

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
		this.setFont (Graficos.fuenteTexto);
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
