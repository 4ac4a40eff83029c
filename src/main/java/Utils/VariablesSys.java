package Utils;

import java.util.Properties;

public class VariablesSys
{
	/**
	 * Devuelve las variables de entorno del sistema.
	 */
	public static Properties getEnvVars()
	{
		Properties p = new Properties();

		p.putAll (System.getenv());
		return p;
	}
}
