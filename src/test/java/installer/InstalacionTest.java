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

	/**
	 * Cuántas líneas de f contienen el texto; ninguna si f aún no se puede leer.
	 */
	static long contar(File f, String texto)
	{
		try
		{
			return Files.readAllLines (f.toPath()).stream().filter (l -> l.contains (texto)).count();
		} catch (IOException e)
		{
			return 0;
		}
	}

	/**
	 * Escribe f como un guion de shell ejecutable con las órdenes dadas.
	 */
	static void ejecutable(File f, String ordenes) throws IOException
	{
		Files.writeString (f.toPath(), "#!/bin/sh\n" + ordenes);
		f.setExecutable (true);
	}

	@Test
	void instalaEnWindowsConElRegistro() throws Exception
	{
		MainWindow mw = abrir();
		String app = mw.NombreApp + "/";
		String texto = "uno\n".repeat (500);
		// Con un espacio, como en Program Files.
		File carpeta = new File ("archivos de programa").getAbsoluteFile();
		File destino = new File (carpeta, mw.NombreApp);
		File home = new File (System.getProperty ("user.home"));
		File registro = new File ("registro.txt");

		registro.delete();
		crearZip ("uno", app, "", app + "uno.txt", texto, "../fuera.txt", "fuera");
		crearZip ("dos", app + "sub/", "", app + "sub/dos.txt", "dos");
		// Windows ejecuta regSave.bat y tiene cmd y regsvr32. Aquí regSave.bat ya existe ejecutable,
		// así que sh lo ejecuta al reescribirlo, y cmd y regsvr32 no hacen nada.
		carpeta.mkdirs();
		ejecutable (new File (carpeta, mw.NombreApp + "\\regSave.bat"), "");
		ejecutable (new File ("cmd"), "");
		ejecutable (new File ("regsvr32"), "");
		hastaExtraer (mw, carpeta, "uno", "falta", "dos");

		mw.app.instalar();
		assertEquals ("INSTALL COMPLETE", pantalla (mw, ExtraerWindow.class).lbArchivos.getText());
		// regSave.bat se ejecuta dos veces, y cada vez añade la carpeta al registro.
		esperar (() -> contar (registro, "/v Path /t REG_EXPAND_SZ /d " + destino + " /f") == 2);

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
		ejecutable (new File ("leerReg.bat"), "printf '%s \\r\\n' \"$PWD/instalada/$1\" > directorio\n");
		MainWindow mw = abrir();

		assertEquals (new File ("instalada").getAbsolutePath() + "/", mw.app.directorioActual());
	}
}
