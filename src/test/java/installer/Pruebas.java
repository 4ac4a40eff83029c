/*
 * Shared helpers for the wizard tests. Every change to Swing components goes through
 * invokeAndWait, so a step returns only after the event thread has run it and the next assertion
 * sees its effect. Components are found by class with a depth-first walk, either under one
 * container or across every showing window. Waiting polls a condition and fails the test if it
 * never holds. cerrarVentanas disposes every window the JVM holds, so tests start with no
 * leftovers.
 */
package installer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Ayudas de las pruebas: abren el asistente, pulsan en el hilo de la interfaz y buscan componentes.
 */
class Pruebas
{
	static MainWindow abrir() throws Exception
	{
		// A one-element array lets the lambda hand the window back, as captured locals must be
		// effectively final.
		MainWindow[] mw = new MainWindow[1];

		SwingUtilities.invokeAndWait (() -> {
			mw[0] = new MainWindow();
			mw[0].setVisible (true);
		});
		return mw[0];
	}

	static void enEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait (r);
	}

	static <T extends Component> T pantalla(MainWindow mw, Class<T> clase)
	{
		// Takes the first match in tree order and throws IndexOutOfBoundsException when the class
		// is absent.
		return buscar (mw.getContentPane(), clase).get (0);
	}

	/**
	 * De la bienvenida a los accesos directos, aceptando la licencia.
	 */
	static void hastaIconos(MainWindow mw) throws Exception
	{
		pulsar (mw.pnBotones.btSiguiente);
		pulsar (pantalla (mw, LicenciaWindow.class).rbAceptar);
		pulsar (mw.pnBotones.btSiguiente);
		// Both clicks come after accepting: one reaches the directory screen, the other the
		// shortcuts screen.
		pulsar (mw.pnBotones.btSiguiente);
	}

	static void pulsar(AbstractButton b) throws Exception
	{
		enEdt (b::doClick);
	}

	/**
	 * Los componentes de la clase dada bajo c, en el orden en que se añadieron.
	 */
	static <T extends Component> List<T> buscar(Container c, Class<T> clase)
	{
		List<T> lista = new ArrayList<>();

		// Each child is listed before its own descendants, giving a preorder walk.
		for (Component hijo : c.getComponents())
		{
			if (clase.isInstance (hijo))
			{
				lista.add (clase.cast (hijo));
			}
			if (hijo instanceof Container)
			{
				lista.addAll (buscar ((Container) hijo, clase));
			}
		}
		return lista;
	}

	static <T extends Component> T buscarVisible(Class<T> clase)
	{
		for (Window w : Window.getWindows())
		{
			// Hidden and disposed windows are skipped, so a closed dialog no longer counts.
			if (!w.isShowing())
			{
				continue;
			}
			// A window that is itself of the class is returned before anything inside it.
			if (clase.isInstance (w))
			{
				return clase.cast (w);
			}
			List<T> dentro = buscar (w, clase);
			if (!dentro.isEmpty())
			{
				return dentro.get (0);
			}
		}
		return null;
	}

	static void esperar(BooleanSupplier condicion) throws InterruptedException
	{
		// Up to 100 checks 100 ms apart, about ten seconds, then one last check decides the
		// assertion.
		for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++)
		{
			Thread.sleep (100);
		}
		assertTrue (condicion.getAsBoolean());
	}

	static void cerrarVentanas()
	{
		for (Window w : Window.getWindows())
		{
			w.dispose();
		}
	}
}
