package installer;

import Utils.Cadenas;
import Utils.Graficos;
import Utils.LabelTexto;
import Utils.LabelTitulo2;
import Utils.Sizes;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Es la ventana donde se muestra el progreso de la extracción de los ficheros.
 */
public class ExtraerWindow extends JPanel implements ActionListener
{
	/** Variables. */
	private MainWindow parent;

	private JPanel							pnContenidos		= new JPanel();
	
	private JLabel 							img 				= new JLabel();
	
	private LabelTitulo2 					lbTitulo 			= new LabelTitulo2(Cadenas.getCadena("tituloExtraer"));
	
	private LabelTexto 						lbSubtitulo 		= new LabelTexto(Cadenas.getCadena("subtituloExtraer") + "...");
	
	private LabelTexto 						lbTexto 			= new LabelTexto("");
	
	/** Barra de progreso de la extraccion. */
	public JProgressBar 					pbBarra				= new JProgressBar();
	
	public LabelTexto 						lbArchivos          = new LabelTexto("");
	
	private Object origen;

	/**
	 * Constructor.
	 * 
	 * @param mw
	 *            the mw
	 */
	public ExtraerWindow(MainWindow mw) {
		// This runs before setBounds, so the 522x196 size it sets is overwritten by the bounds
		// below.
		initialize();
		parent = mw;

		// Panel
		this.setBounds(0, 0, Sizes.ScreenWidth, Sizes.SecundaryScreenHeight);
		this.setBackground(SystemColor.WHITE);
		this.setLayout(null);

		// Panel2
		pnContenidos.setBorder(Graficos.bordeScreen);
		pnContenidos.setBounds(-10, 60, Sizes.ContenidosScreenWidth,
				Sizes.ContenidosScreenHeight + 10);
		pnContenidos.setBackground(SystemColor.control);
		pnContenidos.setLayout(null);

		// Icono.
		img.setBounds(430, 5, Sizes.IconWidth, Sizes.IconHeight);
		img.setIcon(new ImageIcon(ExtraerWindow.class
				.getResource(Cadenas.pathIcono)));

		// Se posicionan los titulos.
		lbTitulo.setBounds(30, 8, 300, 25);
		lbSubtitulo.setBounds(50, 25, 300, 25);
		lbTexto.setBounds(30, 80, 300, 25);
		// lbArchivos and pbBarra are placed inside pnContenidos, so their coordinates are relative
		// to it. With pnContenidos at (-10, 60), lbArchivos at (30, 80) lands at (20, 140) of this
		// panel, and the bar at (20, 180).
		lbArchivos.setBounds(30,80, 460, 25);
		pbBarra.setBounds(30, 120, 460, 25);

		// Se añaden todos los objetos.
		this.add(img);
		this.add(lbTitulo);
		this.add(lbSubtitulo);
		this.add(lbTexto);
		// Added after the titles so it paints beneath them.
		this.add(pnContenidos);
		pnContenidos.add(pbBarra);
		pnContenidos.add(lbArchivos);
	}

	/**
	 * Initialize.
	 */
	private void initialize()
	{
		this.setSize(new Dimension(522, 196));
	}
    
    /**
 * Metodo que indica con boton se ha pulsado. Se llama al metodo del boton que se
	 * pulso.
	 * 
	 * @param e
	 *            ActionEvent del click sobre el boton.
	 * @return void
	 */
    
    public void actionPerformed(ActionEvent e)
    {
    	@SuppressWarnings("unused")
		Object boton;
    	
    	if ( e != null ) boton = e.getSource(); else boton = origen;
    }
    
}
