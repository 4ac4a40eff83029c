package Utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Textos del instalador, leídos del fichero cadenas.properties de este paquete, y rutas de sus imágenes.
 */
public class Cadenas
{
	private static Properties cadenas = new Properties();

	static
	{
		try
		{
			cadenas.load (new InputStreamReader (Cadenas.class.getResourceAsStream ("cadenas.properties"), StandardCharsets.UTF_8));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Carpeta donde se instala por defecto; MainWindow la toma de la variable ProgramFiles.
	 */
	public static String directorioDirectorio;

	/**
	 * Nombre por defecto de la carpeta de instalación; MainWindow pone el nombre de la aplicación en minúsculas.
	 */
	public static String nombreCarpeta;

	/**
	 * Nombre y versión de la aplicación para el texto de bienvenida; MainWindow los une.
	 */
	public static String nombreAplicacionVersion;

	public static String textoLicencia = getCadena ("textoLicencia");

	public static String pathIconoInstalador = "/Utils/imagenes/iconoInstalador.png";
	public static String pathIcono = "/Utils/imagenes/icono.png";
	public static String pathImagen = "/Utils/imagenes/imagen.png";
	public static String pathInfo = "/Utils/imagenes/info.png";

	public static String getCadena(String clave)
	{
		return cadenas.getProperty (clave);
	}
}
