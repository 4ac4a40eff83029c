package installer;

import Utils.Cadenas;
import Utils.CheckBoxTexto;
import Utils.Graficos;
import Utils.LabelTexto;
import Utils.LabelTitulo2;
import Utils.Sizes;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Ventada donde se eligen los iconos a añadir en el ordenador.
 */
public class IconoWindow extends JPanel implements ActionListener
{
	// Inicializar Variables
	private MainWindow parent;

	private JPanel pnContenidos = new JPanel();

	private JLabel img = new JLabel();

	private LabelTitulo2 lbTitulo = new LabelTitulo2(Cadenas.getCadena("tituloIcono"));
	private LabelTexto lbSubtitulo = new LabelTexto(Cadenas.getCadena("subtituloIcono"));
	private LabelTexto lbTexto = new LabelTexto(Cadenas.getCadena("introduccionIcono"));

	/** Cada icono de los 4 posibles. */
	public CheckBoxTexto cbEscritorio = new CheckBoxTexto(Cadenas.getCadena("cbEscritorioIcono"));
	public CheckBoxTexto cbInicio = new CheckBoxTexto(Cadenas.getCadena("cbMenuInicioIcono"));
	public CheckBoxTexto cbRapido = new CheckBoxTexto(Cadenas.getCadena("cbInicioRapidoIcono"));
	public CheckBoxTexto cbArranque = new CheckBoxTexto(Cadenas.getCadena("cbArranqueIcono"));

	/** Visibilidad de cada icono de los 4 posibles. */
	public boolean isEscritorio = true;
	public boolean isMenuInicio = true;
	public boolean isInicioRapido = false;
	public boolean isArranque = false;

	private Object origen;

	// **************************************************************************************************************************************************
	// **************************************************************************************************************************************************
	// **************************************************************************************************************************************************
	/**
	 * Constructor.
	 * 
	 * @param mw
	 *            the mw
	 */

	public IconoWindow(MainWindow mw)
	{
		parent = mw;

		// Panel
		this.setBounds(0, 0, Sizes.ScreenWidth, Sizes.SecundaryScreenHeight);
		this.setBackground(SystemColor.WHITE);
		this.setLayout(null);

		// Panel2
		pnContenidos.setBorder(Graficos.bordeScreen);
		// The x of -10 pushes the left border edge outside this panel.
		pnContenidos.setBounds(-10, 60, Sizes.ContenidosScreenWidth, Sizes.ContenidosScreenHeight + 10);
		pnContenidos.setBackground(SystemColor.control);
		pnContenidos.setLayout(null);

		// Icono.
		img.setBounds(430, 5, Sizes.IconWidth, Sizes.IconHeight);
		img.setIcon(new ImageIcon(IconoWindow.class.getResource(Cadenas.pathIcono)));

		// Se posicionan los titulos.
		lbTitulo.setBounds(30, 8, 300, 25);
		lbSubtitulo.setBounds(50, 25, 300, 25);
		lbTexto.setBounds(30, 80, 300, 25);

		// Se posicionan todos los Checkbox.
		cbEscritorio.setBounds(50, 120, 300, 25);
		cbInicio.setBounds(50, 150, 300, 25);
		cbRapido.setBounds(50, 180, 300, 25);
		// Rows step 30 px from 120 to 180; the last checkbox sits 50 px lower, at 230.
		cbArranque.setBounds(50, 230, 300, 25);

		// Se añaden todos los objetos.
		this.add(img);
		this.add(lbTitulo);
		this.add(lbSubtitulo);
		this.add(lbTexto);
		this.add(cbEscritorio);
		this.add(cbInicio);
		this.add(cbRapido);
		this.add(cbArranque);

		// Added last so it sits lowest in the z-order, and the titles and checkboxes paint over
		// it.
		this.add(pnContenidos);
	}

	// **************************************************************************************************************************************************

	/**
	 * Se indica si se ve o no un Checkbox.
	 * 
	 * @param n1
	 *            the n1
	 * @param n2
	 *            the n2
	 * @param n3
	 *            the n3
	 * @param n4
	 *            the n4
	 * @return void.
	 */

	public void setVisibleIconos(boolean n1,boolean n2, boolean n3, boolean n4)
	{
		// The argument order is escritorio, inicio rápido, menú inicio, arranque, which differs
		// from the order the flags are declared in.
		this.isEscritorio 	= n1;
		this.isInicioRapido = n2;
		this.isMenuInicio 	= n3;
		this.isArranque 	= n4;

		// Hiding a checkbox does not change whether it is selected; selection is set separately
		// through setSelectedIconos.
		this.cbEscritorio.setVisible(this.isEscritorio);
		this.cbInicio.setVisible(this.isMenuInicio);
		this.cbRapido.setVisible(this.isInicioRapido);
		this.cbArranque.setVisible(this.isArranque);
	}

	// **************************************************************************************************************************************************

	/**
	 * Marca por Defecto los Checkbox.
	 * 
	 * @param n1
	 *            the n1
	 * @param n2
	 *            the n2
	 * @param n3
	 *            the n3
	 * @param n4
	 *            the n4
	 * @return void.
	 */

	public void setSelectedIconos(boolean n1, boolean n2, boolean n3, boolean n4)
	{
		// Arguments follow checkbox order: escritorio, inicio, rápido, arranque. This differs from
		// setVisibleIconos in the second and third positions.
		this.cbEscritorio.setSelected(n1);
		this.cbInicio.setSelected(n2);
		this.cbRapido.setSelected(n3);
		this.cbArranque.setSelected(n4);
	}

	// **************************************************************************************************************************************************

	/**
	 * Metodo que indica con boton se ha pulsado. Se llama al metodo del boton que
	 * se pulso.
	 * 
	 * @param e
	 *            ActionEvent del click sobre el boton.
	 * @return void
	 */

	public void actionPerformed(ActionEvent e)
	{
		@SuppressWarnings("unused")
		Object boton;

		if (e != null)
			boton = e.getSource();
		else
			boton = origen;
	}
}
