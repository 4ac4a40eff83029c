package installer;

import static installer.Pruebas.*;
import static org.junit.jupiter.api.Assertions.*;

import Utils.Cadenas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * La instalación tal como la hace el arranque: Instalar llena app con instalar(), y después se
 * ejecuta app.instalar(). Todo se escribe en la carpeta de trabajo.
 */
class InstalacionTest
{
	@AfterEach
	void cerrar()
	{
		cerrarVentanas();
	}

	/**
	 * Escribe nombre.zip con las entradas dadas como pares de ruta y contenido.
	 */
	static void crearZip(String nombre, String... entradas) throws IOException
	{
		try (ZipOutputStream zip = new ZipOutputStream (new FileOutputStream (nombre + ".zip")))
		{
			for (int i = 0; i < entradas.length; i += 2)
			{
				zip.putNextEntry (new ZipEntry (entradas [i]));
				zip.write (entradas [i + 1].getBytes());
				zip.closeEntry();
			}
		}
	}

	/**
	 * Elige la carpeta y los archivos y pulsa Instalar, que muestra la extracción.
	 */
	static void hastaExtraer(MainWindow mw, File carpeta, String... zips) throws Exception
	{
		mw.zipsNombres = zips;
		mw.zipsDestinos = new String [zips.length];
		Arrays.fill (mw.zipsDestinos, "");
		enEdt (() -> pantalla (mw, DirectorioWindow.class).lbDirectorio.setText (carpeta.getPath()));
		hastaIconos (mw);
		pulsar (mw.pnBotones.btSiguiente);
		assertTrue (pantalla (mw, ExtraerWindow.class).isShowing());
		assertTrue (mw.copiar);
	}

	static String leer(File f) throws IOException
	{
		return Files.readString (f.toPath());
	}

	@Test
	void instalaEnWindowsHastaElRegistro() throws Exception
	{
		MainWindow mw = abrir();
		String app = mw.NombreApp + "/";
		String texto = "uno\n".repeat (500);
		File carpeta = new File ("windows").getAbsoluteFile();
		File destino = new File (carpeta, mw.NombreApp);
		File home = new File (System.getProperty ("user.home"));

		crearZip ("uno", app, "", app + "uno.txt", texto, "../fuera.txt", "fuera");
		crearZip ("dos", app + "sub/", "", app + "sub/dos.txt", "dos");
		hastaExtraer (mw, carpeta, "uno", "falta", "dos");

		// Ejecutar regSave.bat solo puede hacerse en Windows.
		IOException e = assertThrows (IOException.class, mw.app::instalar);
		assertTrue (e.getMessage().contains ("regSave.bat"));

		assertEquals (texto, leer (new File (destino, "uno.txt")));
		assertEquals ("dos", leer (new File (destino, "sub/dos.txt")));
		assertFalse (new File ("fuera.txt").exists());
		assertTrue (pantalla (mw, ExtraerWindow.class).pbBarra.getValue() > 0);

		File[] escritorio = new File (home, "desktop").listFiles();
		assertEquals (1, escritorio.length);
		assertTrue (leer (escritorio [0]).contains ("target=" + destino + "\\" + mw.NombreExeApp));
		File[] menu = home.listFiles ((d, n) -> n.startsWith ("programs\\"));
		assertEquals (2, menu [0].list().length);

		assertTrue (leer (new File (carpeta, mw.NombreApp + "\\unInstall.bat")).startsWith ("cd " + destino + "\r\n"));
		assertTrue (leer (new File (carpeta, mw.NombreApp + "\\desinstalar.bat")).endsWith ("rmdir /s /q \"" + destino + "\""));
	}

	/**
	 * Arranca el instalador con su main e instala la versión para Mac, que no registra nada y
	 * llega al final.
	 */
	static MainWindow instalarMac(File carpeta) throws Exception
	{
		Thread arranque = new Thread (() -> {
			try
			{
				MainWindow.main (new String [0]);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		});
		arranque.start();
		esperar (() -> buscarVisible (MainWindow.class) != null);
		MainWindow mw = buscarVisible (MainWindow.class);

		mw.MacApp = true;
		crearZip ("mac", mw.NombreApp + "/", "", mw.NombreApp + "/mac.txt", "mac");
		hastaExtraer (mw, carpeta, "mac");
		arranque.join (10000);
		assertFalse (arranque.isAlive());
		return mw;
	}

	@Test
	void instalaEnMacHastaElFinal() throws Exception
	{
		File carpeta = new File ("mac").getAbsoluteFile();
		MainWindow mw = instalarMac (carpeta);
		ExtraerWindow extraer = pantalla (mw, ExtraerWindow.class);
		File destino = new File (carpeta, mw.NombreApp);
		File lanzador = new File (System.getProperty ("user.home"), mw.NombreApp + "/" + mw.NombreApp + ".sh");

		assertEquals (100, extraer.pbBarra.getValue());
		assertEquals ("INSTALL COMPLETE", extraer.lbArchivos.getText());
		assertTrue (mw.pnBotones.btCancelar.isEnabled());
		assertEquals (Cadenas.getCadena ("btFinalizar"), mw.pnBotones.btCancelar.getText());
		assertEquals ("mac", leer (new File (destino, "mac.txt")));
		assertTrue (leer (lanzador).contains ("java -jar " + destino + "/" + mw.NombreExeApp));
		// Lo ejecuta cualquiera y solo lo cambia su dueño.
		assertEquals (PosixFilePermissions.fromString ("rwxr-xr-x"), Files.getPosixFilePermissions (lanzador.toPath()));
		assertFalse (new File (carpeta, mw.NombreApp + "\\regSave.bat").exists());
	}

	@Test
	void finalizarAbreLaInformacion() throws Exception
	{
		MainWindow mw = instalarMac (new File ("mac").getAbsoluteFile());

		pulsar (mw.pnBotones.btCancelar);
		assertFalse (mw.isVisible());
		assertNotNull (buscarVisible (ayuda.class));
	}

	@Test
	void leeLaCarpetaInstalada() throws Exception
	{
		// En Windows leerReg.bat deja la carpeta con el echo de cmd, que añade un espacio y un
		// retorno de carro antes del salto de línea. Aquí un guion con ese nombre hace lo mismo.
		File leerReg = new File ("leerReg.bat");
		Files.writeString (leerReg.toPath(), "#!/bin/sh\nprintf '%s \\r\\n' \"$PWD/instalada/$1\" > directorio\n");
		leerReg.setExecutable (true);
		MainWindow mw = abrir();

		assertEquals (new File ("instalada").getAbsolutePath() + "/", mw.app.directorioActual());
	}
}
