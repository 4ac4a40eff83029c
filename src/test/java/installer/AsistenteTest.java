/*
 * Drives the installer wizard through its screens on the Swing event thread and checks what each
 * screen shows and how Next, Back and Cancel react. Each test opens a fresh MainWindow with abrir
 * and walks it with the Pruebas helpers. Screens are found by class in the content pane, so a test
 * can hold one before it is shown. The key screen is left out of the default walk; one test
 * switches it on by reflection before stepping to it.
 */
package installer;

import static installer.Pruebas.*;
import static org.junit.jupiter.api.Assertions.*;

import Utils.BotonMain;
import Utils.Cadenas;
import Utils.RadioBtTexto;
import Utils.TextAreaTexto;
import Utils.TextFieldTexto;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AsistenteTest
{
	/**
	 * Runs after every test, even a failed one, so no window is left open for the next test.
	 */
	@AfterEach
	void cerrar()
	{
		cerrarVentanas();
	}

	/**
	 * Title and icon come from the strings file and the window, and the welcome text must hold the
	 * name and version joined by one space, e.g. App and 1.0 give App 1.0.
	 */
	@Test
	void abreEnLaBienvenida() throws Exception
	{
		MainWindow mw = abrir();
		BienvenidaWindow bienvenida = pantalla (mw, BienvenidaWindow.class);

		assertEquals (Cadenas.getCadena ("tituloAplicacion"), mw.getTitle());
		assertNotNull (mw.getIconImage());
		assertTrue (bienvenida.isShowing());
		assertNotNull (buscar (bienvenida, JLabel.class).get (0).getIcon());
		assertTrue (buscar (bienvenida, TextAreaTexto.class).get (0).getText().contains (mw.NombreApp + " " + Cadenas.getCadena ("versionAplicacion")));
	}

	/**
	 * Three Next clicks after the license land on the shortcuts screen, where Next reads Install.
	 * Back then returns to Directory, and Next reads Next again there.
	 */
	@Test
	void siguienteYAtrasSaltanLaClave() throws Exception
	{
		MainWindow mw = abrir();
		BotonesWindow b = mw.pnBotones;

		hastaIconos (mw);
		assertTrue (pantalla (mw, IconoWindow.class).isShowing());
		assertEquals (Cadenas.getCadena ("btInstalar"), b.btSiguiente.getText());
		pulsar (b.btAtras);
		assertTrue (pantalla (mw, DirectorioWindow.class).isShowing());
		assertEquals (Cadenas.getCadena ("btSiguiente"), b.btSiguiente.getText());
		pulsar (b.btAtras);
		// From the directory screen Back reaches the license without stopping at the key screen.
		assertEquals (mw.kLicencia, mw.pantallaActual);
		assertTrue (b.btAtras.isEnabled());
		pulsar (b.btSiguiente);
		assertEquals (mw.kDirectorio, mw.pantallaActual);
		pulsar (b.btAtras);
		pulsar (b.btAtras);
		assertTrue (pantalla (mw, BienvenidaWindow.class).isShowing());
		// On the first screen there is nothing to go back to, so Back must be disabled.
		assertFalse (b.btAtras.isEnabled());
	}

	@Test
	void laLicenciaGobiernaSiguiente() throws Exception
	{
		MainWindow mw = abrir();
		BotonesWindow b = mw.pnBotones;
		LicenciaWindow licencia = pantalla (mw, LicenciaWindow.class);
		// The second radio button in tree order is taken as the reject option.
		RadioBtTexto rechazar = buscar (licencia, RadioBtTexto.class).get (1);

		pulsar (b.btSiguiente);
		assertEquals (Cadenas.textoLicencia, buscar (licencia, TextAreaTexto.class).get (0).getText());
		// Reject is chosen on arrival, so Next stays disabled until the license is accepted.
		assertTrue (rechazar.isSelected());
		assertFalse (b.btSiguiente.isEnabled());
		pulsar (licencia.rbAceptar);
		assertTrue (b.btSiguiente.isEnabled());
		pulsar (rechazar);
		assertFalse (b.btSiguiente.isEnabled());

		// Al volver a la licencia, Siguiente sigue la opción elegida.
		pulsar (b.btAtras);
		pulsar (b.btSiguiente);
		assertFalse (b.btSiguiente.isEnabled());
		// Accepting, moving on and coming back must leave Next enabled.
		pulsar (licencia.rbAceptar);
		pulsar (b.btSiguiente);
		pulsar (b.btAtras);
		assertTrue (b.btSiguiente.isEnabled());
	}

	/**
	 * Enables the key screen, then checks that typed parts show the right mark, the wrong mark or
	 * neither, and that Next follows the right mark.
	 */
	@Test
	void laClaveSeComprueba() throws Exception
	{
		MainWindow mw = abrir();
		// The screens are a private boolean array indexed by the k constants; setting the kClave
		// slot makes the walk below reach the key screen.
		Field pantallas = MainWindow.class.getDeclaredField ("pantalla");
		pantallas.setAccessible (true);
		((boolean[]) pantallas.get (mw)) [mw.kClave] = true;
		ClaveWindow clave = pantalla (mw, ClaveWindow.class);
		List<TextFieldTexto> campos = buscar (clave, TextFieldTexto.class);
		// The right and wrong marks are told apart by how their icons' descriptions end.
		JLabel correcta = marca (clave, "/correcta.png");
		JLabel noCorrecta = marca (clave, "/noCorrecta.png");

		pulsar (mw.pnBotones.btSiguiente);
		pulsar (pantalla (mw, LicenciaWindow.class).rbAceptar);
		pulsar (mw.pnBotones.btSiguiente);
		assertTrue (clave.isShowing());
		assertFalse (mw.pnBotones.btSiguiente.isEnabled());

		// Cloning lets the test change single parts without touching mw.clave.
		String[] texto = mw.clave.clone();
		escribir (campos, texto);
		assertTrue (correcta.isVisible());
		assertFalse (noCorrecta.isVisible());
		assertTrue (mw.pnBotones.btSiguiente.isEnabled());

		// A complete but wrong fifth part shows the wrong mark and keeps Next disabled.
		texto [4] = "00000";
		escribir (campos, texto);
		assertFalse (correcta.isVisible());
		assertTrue (noCorrecta.isVisible());
		assertFalse (mw.pnBotones.btSiguiente.isEnabled());

		// With a three-character third part the test expects neither mark, unlike the wrong-key
		// case above.
		texto [2] = "333";
		escribir (campos, texto);
		assertFalse (correcta.isVisible());
		assertFalse (noCorrecta.isVisible());
		assertFalse (mw.pnBotones.btSiguiente.isEnabled());
	}

	/**
	 * Returns the first label under the screen whose icon description ends with the given name, or
	 * null when none does; every icon met is cast to ImageIcon.
	 */
	private static JLabel marca(ClaveWindow clave, String imagen)
	{
		for (JLabel l : buscar (clave, JLabel.class))
		{
			if (l.getIcon() != null && ((ImageIcon) l.getIcon()).getDescription().endsWith (imagen))
			{
				return l;
			}
		}
		return null;
	}

	/**
	 * Rellena los cinco campos y suelta una tecla en el último, como al teclear.
	 */
	private static void escribir(List<TextFieldTexto> campos, String[] texto) throws Exception
	{
		enEdt (() -> {
			for (int i = 0; i < 5; i++)
			{
				campos.get (i).setText (texto [i]);
			}
			// setText raises document changes but no key events, so a key release is sent on the
			// last field for the screen to react as to real typing.
			campos.get (4).dispatchEvent (new KeyEvent (campos.get (4), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
		});
	}

	/**
	 * The default folder is built from ProgramFiles and the app name, and Browse must open a
	 * folders-only chooser whose choice reaches the label.
	 */
	@Test
	void laCarpetaPorDefectoYExaminar() throws Exception
	{
		MainWindow mw = abrir();
		DirectorioWindow directorio = pantalla (mw, DirectorioWindow.class);
		// A real folder in the working directory is made so the chooser has something to approve.
		File elegida = new File ("elegida").getAbsoluteFile();
		elegida.mkdirs();

		// E.g. ProgramFiles C:\Program Files and app name MyApp give C:\Program Files\myapp.
		assertEquals (System.getenv ("ProgramFiles") + File.separator + mw.NombreApp.toLowerCase(), directorio.lbDirectorio.getText());
		// The click goes through invokeLater because, if the chooser opens as a modal dialog,
		// invokeAndWait would not return until it closed.
		SwingUtilities.invokeLater (buscar (directorio, BotonMain.class).get (0)::doClick);
		esperar (() -> buscarVisible (JFileChooser.class) != null);
		JFileChooser chooser = buscarVisible (JFileChooser.class);
		assertEquals (JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
		enEdt (() -> {
			chooser.setSelectedFile (elegida);
			chooser.approveSelection();
		});
		// The label must hold the chosen path plus a trailing separator; it is polled because it
		// changes only after the dialog closes.
		esperar (() -> directorio.lbDirectorio.getText().equals (elegida + File.separator));
	}

	/**
	 * Both default-checked boxes are shown on the shortcuts screen, and unchecking one must reach
	 * the app when instalar copies the choices.
	 */
	@Test
	void losAccesosDirectosLleganAlInstalar() throws Exception
	{
		MainWindow mw = abrir();
		IconoWindow iconos = pantalla (mw, IconoWindow.class);

		hastaIconos (mw);
		assertTrue (iconos.cbEscritorio.isShowing() && iconos.cbEscritorio.isSelected());
		assertTrue (iconos.cbInicio.isShowing() && iconos.cbInicio.isSelected());
		assertTrue (iconos.cbRapido.isShowing() && iconos.cbArranque.isShowing());
		pulsar (iconos.cbInicio);
		mw.instalar();
		assertTrue (mw.app.iconDesk);
		assertFalse (mw.app.iconInicio);

		// Orden de setVisibleIconos: escritorio, inicio rápido, menú inicio, arranque.
		enEdt (() -> iconos.setVisibleIconos (true, false, true, false));
		// cbInicio follows the third flag and cbRapido the second.
		assertTrue (iconos.cbInicio.isShowing());
		assertFalse (iconos.cbRapido.isShowing());
	}

	/**
	 * The Cancel button and the window's close event must both ask first, and answering No each
	 * time keeps the window open.
	 */
	@Test
	void cancelarPideConfirmacion() throws Exception
	{
		MainWindow mw = abrir();

		SwingUtilities.invokeLater (mw.pnBotones.btCancelar::doClick);
		responderNo();
		SwingUtilities.invokeLater (() -> mw.dispatchEvent (new WindowEvent (mw, WindowEvent.WINDOW_CLOSING)));
		responderNo();
		assertTrue (mw.isShowing());
	}

	/**
	 * Waits for the dialog, checks its message and presses its second button as No. It then waits
	 * until the dialog is gone, so the next dialog is not mistaken for this one.
	 */
	private static void responderNo() throws Exception
	{
		esperar (() -> buscarVisible (JOptionPane.class) != null);
		JOptionPane pregunta = buscarVisible (JOptionPane.class);
		assertEquals (Cadenas.getCadena ("confirmacionSalir"), pregunta.getMessage());
		pulsar (buscar (pregunta, JButton.class).get (1));
		esperar (() -> buscarVisible (JOptionPane.class) == null);
	}
}
