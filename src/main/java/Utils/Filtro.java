package Utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro del selector de la carpeta de instalación: solo muestra carpetas.
 */
public class Filtro extends FileFilter
{
	public boolean accept(File f)
	{
		return f.isDirectory();
	}

	public String getDescription()
	{
		return "Carpetas";
	}
}
