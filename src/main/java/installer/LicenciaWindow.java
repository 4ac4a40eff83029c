package installer;

import Utils.Cadenas;
import Utils.Graficos;
import Utils.LabelTexto;
import Utils.LabelTitulo2;
import Utils.RadioBtTexto;
import Utils.Sizes;
import Utils.TextAreaTexto;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p style="color:#008000;"> Descripción: Ventana de Licencia.</p>
 */

public class LicenciaWindow extends JPanel implements ActionListener
{
//ATRIBUTOS_
	private MainWindow parent;

	/**
	 * <p style="color:#008000;">Panel que contiene las demás componentes gráficas de la ventana.</p>
	 */
	private JPanel pnContenidos = new JPanel();

	/**
	 * <p style="color:#008000;">Icono que identifica la pantalla.</p>
	 */
	private JLabel img = new JLabel();

	/**
	 * <p style="color:#008000;">Título de la ventana.</p>
	 */
	private LabelTitulo2 lbTitulo = new LabelTitulo2(Cadenas.getCadena ("tituloLicencia"));

	/**
	 * <p style="color:#008000;">Subtítulo de la ventana.</p>
	 */
	private LabelTexto lbSubtitulo = new LabelTexto(Cadenas.getCadena ("subtituloLicencia"));

	/**
	 * <p style="color:#008000;">Texto introductorio de la ventana.</p>
	 */
	private LabelTexto lbTexto = new LabelTexto(Cadenas.getCadena ("introduccionLicencia"));

	/**
	 * <p style="color:#008000;">Area de texto en la que se muestra el contenido de la licencia.</p>
	 */
	private TextAreaTexto taTexto = new TextAreaTexto();

	/**
	 * <p style="color:#008000;">Scroll que contiene el Area de texto en la que se muestra el contenido de la licencia.</p>
	 */
	private JScrollPane spTexto = new JScrollPane();

	/**
	 * <p style="color:#008000;">Grupo que contiene las dos opciones (botones de opción) de que el usuario acepta o no las condiciones de la licencia.</p>
	 */
	private ButtonGroup rbGrupo = new ButtonGroup();

	/**
	 * <p style="color:#008000;">Botón de opción en el que se indica que el usuario acepta las condiciones de licencia.</p>
	 */
	public RadioBtTexto rbAceptar = new RadioBtTexto();

	/**
	 * <p style="color:#008000;">Botón de opción en el que se indica que el usuario rechaza las condiciones de licencia. Además, es el valor por defecto.</p>
	 */
	private RadioBtTexto rbRechazar = new RadioBtTexto();

    private Object origen;
    
	//CONTRUCTOR_
	public LicenciaWindow(MainWindow mw)
	{
		parent = mw;

		//this son las variables que tiene la ventana principal.
		this.setBounds (0, 0, Sizes.ScreenWidth, Sizes.SecundaryScreenHeight);
		this.setBackground (SystemColor.WHITE);
		// With a null layout, every child must get explicit bounds through setBounds, or it has
		// zero size and does not show.
		this.setLayout (null);

		//pnContenidos son los bordes de la ventana.
		pnContenidos.setBorder (Graficos.bordeScreen);
		// The negative x places the panel's left edge outside this panel, so that side of its
		// border is clipped.
		pnContenidos.setBounds (-10, 60, Sizes.ContenidosScreenWidth, Sizes.ContenidosScreenHeight + 10);
		pnContenidos.setBackground (SystemColor.control);
		pnContenidos.setLayout (null);

		//Configuración de Img
		img.setBounds (430, 5, Sizes.IconWidth, Sizes.IconHeight);

		// The icon path is resolved through this class with getResource, so it is looked up on the
		// classpath and not in the file system.
		img.setIcon (new ImageIcon (LicenciaWindow.class.getResource (Cadenas.pathIcono)));

		lbTitulo.setBounds (30, 8, 300, 25);
		lbSubtitulo.setBounds (50, 25, 300, 25);
		lbTexto.setBounds (30, 80, 300, 25);
		taTexto.setBounds (30, 120, 440, 120);
		spTexto.setBounds (30, 120, 440, 120);
		taTexto.setEditable (false);
        
		taTexto.setText (Cadenas.textoLicencia);

		spTexto.setBorder (Graficos.bordeTexto);
		spTexto.setBackground (Color.WHITE);

		rbAceptar.setBounds (30, 250, 100, 25);
		rbRechazar.setBounds (30, 275, 100, 25);
		rbAceptar.setText (Cadenas.getCadena ("aceptaLicencia"));
		rbRechazar.setText (Cadenas.getCadena ("rechazaLicencia"));
		// Reject is selected at first, so Next stays disabled until the user explicitly accepts.
		rbRechazar.setSelected (true);
		rbAceptar.addActionListener(this);
             rbRechazar.addActionListener(this);
		// The group makes Accept and Reject mutually exclusive.
		rbGrupo.add (rbAceptar);
		rbGrupo.add (rbRechazar);

		this.add (img);
		this.add (lbTitulo);
		this.add (lbSubtitulo);
		this.add (lbTexto);
		this.add (rbAceptar);
		this.add (rbRechazar);
		this.add (taTexto, null);
		this.add (spTexto, null);
		// Adding taTexto to the viewport takes it out of this panel, so it is shown only inside
		// the scroll pane.
		spTexto.getViewport().add (taTexto, null);
		// Added last so that, under the null layout, it is painted beneath the components added
		// before it.
		this.add (pnContenidos);
        
        
	}

	//ACCIONES_
   
	public void rbAceptar_action()
	{
		parent.pnBotones.btSiguiente.setEnabled (true);
	}

	public void rbRechazar_action()
	{
		parent.pnBotones.btSiguiente.setEnabled (false);
	}
    

	//METODOS_
	public void actionPerformed(ActionEvent e)
	{
		Object boton;
                

		// With no event, the source falls back to origen.
		if ( e != null)

		boton = e.getSource();

		else

		boton = origen;

		// Only the two radio buttons change the state of Next; other sources are ignored.
		if(boton == rbAceptar)

		rbAceptar_action ();

		else

		if(boton == rbRechazar)

		rbRechazar_action ();

		}

	}
