/*
 * Stand-in for the Windows shortcut library net.jimmc.jshortcut, which no registry serves.
 * It holds only what the installer calls: save() writes a plain text link file, the name plus
 * ".lnk", into the folder set, holding the target, the arguments and the icon; getDirectory
 * names a folder under the user's home, made when missing, as Windows' own folders always exist.
 */
package net.jimmc.jshortcut;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class JShellLink
{
	private String nombre;
	private String ruta;
	private String argumentos = "";
	private String icono = "";
	private String carpeta;

	public void setName(String nombre)
	{
		this.nombre = nombre;
	}

	public void setPath(String ruta)
	{
		this.ruta = ruta;
	}

	public void setArguments(String argumentos)
	{
		this.argumentos = argumentos;
	}

	public void setIconLocation(String icono)
	{
		this.icono = icono;
	}

	public void setFolder(String carpeta)
	{
		this.carpeta = carpeta;
	}

	public void save() throws IOException
	{
		FileWriter w = new FileWriter (new File (carpeta, nombre + ".lnk"));

		w.write ("target=" + ruta + "\narguments=" + argumentos + "\nicon=" + icono + "\n");
		w.close();
	}

	public static String getDirectory(String nombre)
	{
		File f = new File (System.getProperty ("user.home"), nombre);

		f.mkdirs();
		return f.getPath();
	}
}
