package installer;

import Utils.Cadenas;
import Utils.Sizes;
import Utils.VariablesSys;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * <p style="color:#008000;">Descripción: Ventana principal del instalador.</p>
 */
public class MainWindow extends JFrame
{
	//ATRIBUTOS_
	/**
	 * <p style="color:#008000;">atributo donde se indica si se instala la versión para Mac.
	 */
	public boolean MacApp = false;
	
	/**
	 * <p style="color:#008000;">atributo donde se indica si se va a crear un icono en el escritorio.
	 */
	public boolean EscritorioIcoApp = true;
	
	/**
	 * <p style="color:#008000;">atributo donde se indica si se va a crear un acceso directo en el menú de inicio.
	 */
	public boolean MenuInicioIcoApp = false;
	
	/**
	 * <p style="color:#008000;">atributo donde se indica si se va a crear un acceso directo en el menú de inicio rápido.
	 */
	public boolean MenuInicioRapidoIcoApp = true;
	
	/**
	 * <p style="color:#008000;">atributo donde se indica si está marcada la opción de arranque de la aplicación.
	 */
	public boolean ArranqueApp = false;
	
	/**
	 * <p style="color:#008000;">atributo donde se indica si se va a asociar automaticamente la aplicación con una extensión concreta.
	 */
	public boolean Asociar = false;
	
	/**
	 * <p style="color:#008000;">atributo donde se indica si la aplicación es Java.
	 */
	public boolean Java = true;
	
	/**
	 * <p style="color:#008000;">atributo donde se almacena el nombre que se le da a la aplicación.
	 */
	public String NombreApp = "ntsThunder";
	
	/**
	 * <p style="color:#008000;">atributo donde se almacena el nombre del archivo que se va ejecutar.
	 */
	public String NombreExeApp = "image.jar";
	public String NombreIcoApp = "icono.ico";
	public String NombreIcoDes = "icono2.ico";
	public String NombreIcoAso = "icono3.ico";
	public String ExtensionApp = "eh";
	/**
	 * This copies NombreApp when the field is initialized, so a later change to NombreApp does not
	 * reach this array.
	 */
	public String[] zipsNombres = {NombreApp};
	public String[] zipsDestinos = {""};
	public String PathApp = null;
	public String PathIcoApp = null;
	public String PathIcoAsoApp = null;
	private JPanel pnMain;
	public BotonesWindow pnBotones;
	private BienvenidaWindow pnBienvenida;
	private LicenciaWindow pnLicencia;
	private ClaveWindow pnClave;
	private DirectorioWindow pnDirectorio;
	private IconoWindow pnIcono;
	private ExtraerWindow pnExtraer;
	/**
	 * <p style="color:#008000;">atributo donde se indica la pantalla que voy a visualizar.
	 */
	public int pantallaActual = 0;
	/**
	 * Built while PathApp is still null; instalar sets nombreApp and rutaDestino again before
	 * installing.
	 */
	aplicacion app = new aplicacion (NombreApp, PathApp);
	public boolean copiar = false;
	/**
	 * These constants index pantalla and are the values pantallaActual takes.
	 */
	final int kBienvenida = 0;
	final int kLicencia = 1;
	final int kClave = 2;
	final int kDirectorio = 3;
	final int kIcono = 4;
	final int kExtraer = 5;
	/**
	 * A false entry means that screen is skipped when moving forward or back.
	 */
	private boolean[] pantalla = new boolean[6];
	/**
	 * <p style="color:#008000;">atributo donde se almacenan las clave para la aplicacion.
	 */
	public String[] clave= new String [5];
	private boolean isReiniciar = true;

	/**
	 * Abre el instalador y, cuando instalar() ha configurado app, instala fuera del hilo de la
	 * interfaz para que la pantalla de extracción se vaya actualizando.
	 */
	public static void main(String[] args) throws IOException, InterruptedException
	{
		MainWindow mw = new MainWindow();
		mw.setVisible (true);

		while (!mw.copiar)
		{
			Thread.sleep (100);
		}

		mw.app.instalar();
	}

	//CONSTRUCTOR_
	public MainWindow()
	{
		Properties p = VariablesSys.getEnvVars();

		// Properties.getProperty returns null when ProgramFiles is not defined.
		Cadenas.directorioDirectorio = p.getProperty ("ProgramFiles");
		Cadenas.nombreCarpeta = NombreApp.toLowerCase();
		Cadenas.nombreAplicacionVersion = NombreApp + " " + Cadenas.getCadena ("versionAplicacion");
		this.setSize (Sizes.ScreenWidth, Sizes.ScreenHeight);
		this.setTitle (Cadenas.getCadena ("tituloAplicacion"));
		this.setBackground (Color.BLACK);
		this.setResizable (false);
		this.setIconImage (new ImageIcon (MainWindow.class.getResource (Cadenas.pathIconoInstalador)).getImage());

		pnMain = (JPanel) this.getContentPane();
		pnMain.setLayout (null);
		// Created before any navigation method runs, because they all reach its buttons.
		pnBotones = new BotonesWindow (this);

		//Creación de las ventanas pantallas.
		pnBienvenida = new BienvenidaWindow (this);
		pnLicencia = new LicenciaWindow (this);
		pnClave = new ClaveWindow (this);
		pnDirectorio = new DirectorioWindow (this);
		pnIcono = new IconoWindow (this);
		pnExtraer = new ExtraerWindow (this);

		pnMain.add (pnBienvenida);
		pnMain.add (pnLicencia);
		pnMain.add (pnClave);
		pnMain.add (pnDirectorio);
		pnMain.add (pnIcono);
		pnMain.add (pnExtraer);

		pnMain.add (pnBotones);

		clave [0] = "11111";     //CONTRASEÑAPA
		clave [1] = "22222";     //CONTRASEÑAPA2
		clave [2] = "33333";     //CONTRASEÑACA
		clave [3] = "44444";     //CONTRASEÑAEM
		clave [4] = "55555";     //CONTRASEÑASR

		//Seleccion de los paneles o pantallas.
		pantalla [kBienvenida] = true;
		pantalla [kLicencia] = true;
		// The key screen is disabled, so navigation steps from Licencia straight to Directorio and
		// back.
		pantalla [kClave] = false;
		pantalla [kDirectorio] = true;
		pantalla [kIcono] = true;
		pantalla [kExtraer] = true;

		//Seleccion de los iconos para la aplicacion.
		pnIcono.setVisibleIconos (true, true, true, true);
		pnIcono.setSelectedIconos (true, true, false, false);
		isReiniciar = true;
		visualizarPantalla();

		//Acciones a la hora de cerrar el Jframe
		this.setDefaultCloseOperation (DO_NOTHING_ON_CLOSE);
		this.addWindowListener (new WindowAdapter() {
		public void windowClosing (WindowEvent e){
			btCancelar_action();
		}
		});
	}

	public void btCancelar_action()
	{
		int retorno = JOptionPane.showConfirmDialog (this, Cadenas.getCadena ("confirmacionSalir"), Cadenas.getCadena ("abandonar"), JOptionPane.YES_NO_OPTION);

		if (retorno == JOptionPane.YES_OPTION)
		{
			// The process exits with a nonzero status even when the user cancels on purpose.
			System.exit (-1);
		}
	}

	public void btFinalizar_action()
	{
		isReiniciar=false;
		if (isReiniciar)
		{
			int retorno = JOptionPane.showConfirmDialog (this, Cadenas.getCadena ("confirmacionReiniciar"), Cadenas.getCadena ("reiniciar"), JOptionPane.YES_NO_OPTION);

			if (retorno == JOptionPane.YES_OPTION)
			{
				String[] par = new String[5];
				par [0] = "shutdown";
				par [1] = "-r";
				par [2] = "-t";
				par [3] = "0";
				par [4] = "-f";

				try
				{
					Runtime.getRuntime().exec (par);
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				System.exit (-1);
			}
		}
		else
		{
			ayuda a = new ayuda();
			a.setVisible (true);
			this.setVisible (false);
		}
	}

	public void btSiguiente_action() throws IOException, InterruptedException
	{
		// The order is advance, then show, then adjust the buttons for the screen that is now
		// current.
		incrementarPantalla();
		visualizarPantalla();

		switch (pantallaActual)
		{
			case kLicencia:
				// Next follows the radio button state each time this screen is shown, because
				// LicenciaWindow updates Next only when a radio button is clicked.
				if (pnLicencia.rbAceptar.isSelected())
				{
					pnBotones.btSiguiente.setEnabled (true);
				}
				else
				{
					pnBotones.btSiguiente.setEnabled (false);
				}

				pnBotones.btAtras.setEnabled (true);
				break;

			case kClave:
				pnClave.comprobarClave();

				pnBotones.btAtras.setEnabled (true);
				break;

			case kExtraer:
				// Cancel is disabled before instalar runs, and afterwards it is relabeled as
				// Finish while Next and Back are hidden.
				pnBotones.btCancelar.setEnabled (false);
				instalar();
				pnBotones.btCancelar.setText(Cadenas.getCadena ("btFinalizar"));
				pnBotones.btSiguiente.setVisible (false);
				pnBotones.btAtras.setVisible (false);
				break;

			default:
				pnBotones.btAtras.setEnabled (true);
				break;
		}
	}

	public void btAtras_action()
	{
		decrementarPantalla();
		visualizarPantalla();

		switch (pantallaActual)
		{
			// Screen 0 has no previous screen, so Back is disabled there.
			case kBienvenida:
				pnBotones.btSiguiente.setEnabled (true);
				pnBotones.btAtras.setEnabled (false);
				break;

			case kLicencia:
				if (pnLicencia.rbAceptar.isSelected())
				{
					pnBotones.btSiguiente.setEnabled (true);
				}
				else
				{
					pnBotones.btSiguiente.setEnabled (false);
				}

				break;

			case kClave:
				pnClave.comprobarClave();
				break;

			default:
                            

				break;
		}
	}

	public boolean isSiguienteExtraer()
	{
		boolean retorno = false;
		int i = 0;
		int num = -1;

		for (i = pantallaActual;i < pantalla.length && num == -1;i++)
			{
				if (pantalla [i])
				{
					num = i;
				}
			}

		if (num + 1 == kExtraer)
		{
			retorno = true;
		}

		return retorno;
	}

	public void incrementarPantalla()
	{
		pantallaActual++;

		if (isSiguienteExtraer())
		{
			pnBotones.btSiguiente.setText (Cadenas.getCadena ("btInstalar"));
		}

		// Screens whose pantalla flag is false are skipped.
		while (!pantalla [pantallaActual] && pantallaActual < pantalla.length)
		{
			pantallaActual++;
		}
	}

	public void decrementarPantalla()
	{
		pantallaActual--;

		// Disabled screens are skipped, stopping at 0. For example, from 3 with pantalla[2] false,
		// the result is 1.
		while (!pantalla [pantallaActual] && pantallaActual > 0)
		{
			pantallaActual--;
		}

		// Going back always restores the Next label, because only moving forward toward the last
		// screens sets it to Install.
		pnBotones.btSiguiente.setText (Cadenas.getCadena ("btSiguiente"));
	}

	public void visualizarPantalla()
	{
		//Se establecen todas las pantallas a false ( no visible)
		pnBienvenida.setVisible (false);
		pnLicencia.setVisible (false);
		pnClave.setVisible (false);
		pnDirectorio.setVisible (false);
		pnIcono.setVisible (false);
		pnExtraer.setVisible (false);

		//Se establece la pantalla actual a true (visible)
		switch (pantallaActual)
		{
			case kBienvenida:
				pnBienvenida.setVisible (true);
				break;

			case kLicencia:
				pnLicencia.setVisible (true);
				break;

			case kClave:
				pnClave.setVisible (true);
				break;

			case kDirectorio:
				pnDirectorio.setVisible (true);
				break;

			case kIcono:
				pnIcono.setVisible (true);
				// Showing screen 4 labels Next as Install, since the next step reaches screen 5,
				// which runs instalar.
				pnBotones.btSiguiente.setText (Cadenas.getCadena ("btInstalar"));
				break;

			case kExtraer:
				pnExtraer.setVisible (true);
				break;

			default:
				break;
		}
	}

	//Actualiza las conf. De la app. Con las conf. De las pantallas.
	public void actualizarConf()
	{
		EscritorioIcoApp = pnIcono.cbEscritorio.isSelected();
		MenuInicioIcoApp = pnIcono.cbInicio.isSelected();
		MenuInicioRapidoIcoApp = pnIcono.cbRapido.isSelected();
		ArranqueApp = pnIcono.cbArranque.isSelected();
		// PathApp and PathIcoApp both take the directory chosen on the Directorio screen.
		PathApp = pnDirectorio.lbDirectorio.getText();
		PathIcoApp = pnDirectorio.lbDirectorio.getText();
	}

	//Configuración de la aplicacion con los datos de actualizarConf y de las pantallas.
	public void instalar() throws IOException, InterruptedException
	{
		// This must run first so that PathApp holds the chosen directory before it is copied into
		// app.rutaDestino.
		actualizarConf();

		app.nombreApp = NombreApp;
		app.rutaDestino = PathApp;

		app.versionMac = MacApp;
		app.java = Java;
		app.asociar = Asociar;

		if (pnIcono.cbEscritorio.isSelected())
		{
			app.iconDesk = true;
		}
		else
		{
			app.iconDesk = false;
		}

		if (pnIcono.cbInicio.isSelected())
		{
			app.iconInicio = true;
		}
		else
		{
			app.iconInicio = false;
		}

		// iconBoot is always false, whatever cbArranque holds.
		app.iconBoot = false;

		app.nombreExe = NombreExeApp;

		app.nombreIcon = NombreIcoApp;
		app.nombreIconDes = NombreIcoDes;
		app.nombreIconAso = NombreIcoAso;

		// Hands the extraction screen's label and progress bar to app.
		app.jLabelExtraer = pnExtraer.lbArchivos;
		app.jProgressBar = pnExtraer.pbBarra;

		app.zipsNombres=zipsNombres;
		app.zipsDestinos=zipsDestinos;

		app.extension=ExtensionApp;

		app.boton=pnBotones.btCancelar;
		pnBotones.btCancelar.setEnabled(false);
		// Set only after all of app's settings have been filled in.
		copiar = true;
	}

}
