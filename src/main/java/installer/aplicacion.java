/*
 * Installs an application from one or more zip archives, then either sets it up on Windows
 * (shortcuts, uninstall batch files, registry entries, a shell extension) or, when versionMac is
 * set, writes a launch script and copies a jar. instalar runs the sequence: it normalises
 * rutaDestino, calls crearZip, then, unless update is set, calls crearIconos and, on Windows with
 * registrar set, registrar. The caller must set the fields first. zipsNombres, zipsDestinos,
 * jLabelExtraer, jProgressBar and boton are dereferenced, so they must be non-null. Progress is
 * passed between archives through jProgressBar's value.
 */
package installer;

import Utils.Cadenas;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import net.jimmc.jshortcut.JShellLink;

import zipUtils.zipeador;

public class aplicacion {

	/**
	 * One extractor per entry of zipsNombres, created in crearZip at the same index.
	 */
	zipeador[] zips;
	String nombreApp= null;
	String rutaDestino= "";
	String nombreIcon= null;
	String nombreIconDes= null;
	String nombreIconAso= null;
	String nombreExe= null;
	String extension= null;
	boolean update= false;
	boolean asociar= false;
	boolean java=true;
	boolean versionMac=false;
	boolean iconInicio= true;
	boolean iconDesk= true;
	boolean iconBoot= false;
	boolean registrar=true;
	boolean copiar=false;
	JLabel jLabelExtraer=null;
	JProgressBar jProgressBar=null;
	JButton boton=null;
	/**
	 * Entries are archive names without ".zip". zipsDestinos is read at the same index, so it must
	 * be at least as long. An empty destination means extract to rutaDestino.
	 */
	String zipsNombres[]= null;
	String zipsDestinos[]= null;
	/**
	 * Shared writer that crearIconos and registrar reassign for each file they write in turn.
	 */
	FileWriter w1;

	/**
	 * The path is used as given until instalar normalises it. nombreApp is appended to it to form
	 * the install folder.
	 */
	public aplicacion(String nombre,String path){
		this.nombreApp= nombre;
		this.rutaDestino=path;
	}

	/**
	 * Sums the byte sizes of all archives first so each extractor can report progress against the
	 * whole. For example, archives of 300 and 700 bytes give tamTotal 1000. File.length returns 0
	 * for a missing file, so such an archive adds nothing to the total.
	 */
	public void crearZip(){
		double tamTotal= 0;
		double tamAcumulado= 0;
		double tam=0;


		zips= new zipeador[zipsNombres.length];

		for(int i=0;i<zipsNombres.length;i++){
			File zipFile= new File(zipsNombres[i]+".zip");
			tam= zipFile.length();
			tamTotal+=tam;
		}

		for(int i=0;i<zips.length;i++){
			zips[i]= new zipeador(zipsNombres[i]+".zip");

			zips[i].setProgress(tamTotal, tamAcumulado);
			if(zipsDestinos[i].equals(""))
				zips[i].SetDestino(this.rutaDestino);
			else
				zips[i].SetDestino(zipsDestinos[i]);

			zips[i].setSalida(jLabelExtraer);
			zips[i].setBarraProgreso(jProgressBar);

			zips[i].abrirZip();
			// The bar's value after abrirZip returns becomes the starting offset for the next
			// archive, so progress is carried over through the bar rather than through byte
			// counts.
			tamAcumulado= jProgressBar.getValue();
		}
	}

	/**
	 * On Windows it copies helper files into the install folder, saves shortcuts according to the
	 * icon flags and writes unInstall.bat and desinstalar.bat. Otherwise it writes a launch script
	 * in the user's home and copies the app jar.
	 */
	public void crearIconos() throws IOException,InterruptedException{

		jLabelExtraer.setText("MAKING LINKS...");

		if(!versionMac){
			//copiar los archivos auxiliares
			Runtime.getRuntime().exec(new String[]{"xcopy","leerReg.bat",rutaDestino+nombreApp});
			Runtime.getRuntime().exec(new String[]{"xcopy","desinstalar.jar",rutaDestino+nombreApp});
			Runtime.getRuntime().exec(new String[]{"xcopy","lanzador.jar",rutaDestino+nombreApp});


			//accesos directos en el escritorio y inicio
			String FilePath = rutaDestino+this.nombreApp+"\\"+nombreExe;
			File f;
			// A single link is reused: setFolder changes the target before each save, so each
			// enabled flag saves the same shortcut into another folder.
			JShellLink link = new JShellLink();

			link.setName("nts thunder");
			link.setPath( FilePath );
			link.setArguments("\"menu\" \"vacio\"");
			link.setIconLocation(rutaDestino+this.nombreApp+"\\"+this.nombreIcon);

			if(iconDesk){
				link.setFolder(JShellLink.getDirectory( "desktop" ));//folder name must be specified
				link.save();
			}
			if(iconInicio){
				// The start-menu subfolder is created before saving into it. The mkdir result is
				// ignored, so an existing folder is fine.
				f= new File(JShellLink.getDirectory( "programs" )+"\\"+"nts thunder");
				f.mkdir();

				link.setFolder(JShellLink.getDirectory( "programs" )+"\\"+"nts thunder");
				link.save();
			}
			if(iconBoot){
				link.setFolder(JShellLink.getDirectory( "programs" )+"\\inicio");
				link.save();
			}
			//crear el acceso para desinstalar
			if(iconInicio){
					// The uninstall shortcut is only made with the start-menu group, because it is
					// saved into that same folder.
					FilePath = rutaDestino+this.nombreApp+"\\"+"desinstalar.jar";

					JShellLink link2 = new JShellLink();
					link2.setName("nts uninstall");
					link2.setPath( FilePath );
					link2.setIconLocation(rutaDestino+this.nombreApp+"\\"+nombreIconDes);
					link2.setFolder(JShellLink.getDirectory( "programs" )+"\\"+"nts thunder");//folder name must be specified
					link2.save();
			}
			String contenidoBat="";

			//escribir el archivo bat
			w1= new FileWriter(rutaDestino+this.nombreApp+"\\"+"unInstall.bat");
			// unInstall.bat changes into the install folder and uses lanzador.jar to start
			// desinstalar.jar. registrar registers this file as the UninstallString.
			contenidoBat="cd "+rutaDestino+this.nombreApp+"\r\n"+
						 "java -jar lanzador.jar java -jar"+" desinstalar.jar";


			// Every "ú" in the text, including any inside rutaDestino or nombreApp, becomes "£"
			// before writing.
			contenidoBat=contenidoBat.replaceAll("ú", "£");
			w1.write(contenidoBat);
			w1.close();

			//escribir el archiv bat
			w1= new FileWriter(rutaDestino+this.nombreApp+"\\"+"desinstalar.bat");

			// Undoes what this class sets up: it unregisters the DLL, deletes the two registry
			// keys written by registrar, and removes the startup and desktop shortcuts, the
			// start-menu folder and the install folder.
			String contenidoDesinst="\r\necho off"
									+ "\r\necho."
									+ "\r\necho Desinstalando!"
									+ "\r\necho"
									+ "\r\necho BORRANDO CLAVES DEL REGISTRO"
									+ "\r\nregsvr32 /s /u SimpleExt.dll"
									+ "\r\nreg delete HKLM\\Software\\"+this.nombreApp+" /f"
									+ "\r\nreg delete HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\"+this.nombreApp+" /f"
									+ "\r\necho BORRANDO ACCESOS DIRECTOS"
									+ "\r\ndel /q \""+JShellLink.getDirectory( "programs" )+"\\inicio\\"+"nts thunder"+".lnk\""
									+ "\r\ndel /q \""+JShellLink.getDirectory("desktop")+"\\"+"nts thunder"+".lnk\""
									+ "\r\nrmdir /s /q \""+JShellLink.getDirectory("programs")+"\\"+"nts thunder"+"\""
									+ "\r\necho ELIMINANDO LOS ARCHIVOS"
									+ "\r\nrmdir /s /q \""+rutaDestino+this.nombreApp+"\"";


			contenidoDesinst=contenidoDesinst.replaceAll("ú", "£");
			w1.write(contenidoDesinst);
			w1.close();
		}

		else{
			//crear carpeta
			File carpeta= new File(System.getProperty("user.home")+"/"+nombreApp);
			// The launch script lives in a folder named after the app in the user's home.
			carpeta.mkdir();

			//escribir el archivo de inicio
			FileWriter escritorSh= new FileWriter(System.getProperty("user.home")+"/"+nombreApp+"/"+nombreApp+".sh");

			String contenidoSh="";
			// The script changes into the install folder, then runs nombreExe with "java -jar"
			// when java is true and runs it directly otherwise.
			contenidoSh=contenidoSh+"echo off\necho Ejecutando "+ nombreApp+"\n cd "+rutaDestino+nombreApp;
			if(java)
				contenidoSh=contenidoSh+"\n java -jar "+rutaDestino+nombreApp+"/"+nombreExe;
			else
				contenidoSh=contenidoSh+"\n "+rutaDestino+nombreApp+"/"+nombreExe;
			contenidoSh=contenidoSh+"\necho.";
			escritorSh.write(contenidoSh);
			escritorSh.close();
			//cambiar un perioso al archivo de inicio

			String comandoChmod[]= new String[3];
			comandoChmod[0]="/bin/chmod";
			comandoChmod[1]="755";
			comandoChmod[2]=System.getProperty("user.home")+"/"+nombreApp+"/"+nombreApp+".sh";
			// chmod 755 makes the script executable. exec does not wait for it to finish.
			Runtime.getRuntime().exec(comandoChmod);

			//copiar el archivo al escritorio y a Applications
			String comandoCp[]= new String[4];
			comandoCp[0]="/bin/cp";
			comandoCp[1]="-f";
			// Copies the jar named after the app from the working directory. The same array is
			// reused below with only the target changed.
			comandoCp[2]="./"+this.nombreApp+".jar";
			comandoCp[3]=System.getProperty("user.home")+"/Desktop/";

			Runtime.getRuntime().exec(comandoCp);
			// exec returns without waiting, and this 100 ms pause is the only spacing between the
			// two copies.
			Thread.sleep(100);

			comandoCp[0]="/bin/cp";
			comandoCp[1]="-f";
			comandoCp[2]="./"+this.nombreApp+".jar";
			comandoCp[3]="/Applications/";

			Runtime.getRuntime().exec(comandoCp);
			Thread.sleep(100);
		}
	}

	/**
	 * Deletes the old submenu key, then writes and runs regSave.bat (path, icon, optional file
	 * association, uninstall entry). It writes two .reg files, maps image extensions to their
	 * classes, registers SimpleExt.dll, reruns the batch file and imports the main .reg file.
	 */
	public void registrar() throws IOException,InterruptedException{
		Runtime.getRuntime().exec(new String[]{"reg","delete",
						"HKLM\\Software\\ntsThunder\\submenu",
						"/f"});


		//crear un archivo bat
		jLabelExtraer.setText("SAVE REGISTRY.");
		// Kept in a variable because the same batch file is executed twice, here and at the end.
		String path= rutaDestino+this.nombreApp+"\\"+"regSave.bat";
		w1= new FileWriter(path);

		String contenido="";

		//agregar el registro al bat
		contenido= contenido
			+"echo off"
			+"\r\necho A–adiendo Al registro la Aplicacion "
			+"\r\necho Directorio de trabajo: "+rutaDestino
			+"\r\nreg add HKLM\\Software\\"+this.nombreApp+" /v Path /t REG_EXPAND_SZ /d \""+ rutaDestino+this.nombreApp  +"\" /f "
			+"\r\nreg add HKLM\\Software\\"+this.nombreApp+" /v Icon /t REG_EXPAND_SZ /d \""+rutaDestino+this.nombreApp+"\\"+this.nombreIcon+"\" /f ";

		//agregar las asociaciones de archivos al bat
		if(asociar){
			contenido=contenido
				+"\r\necho Asociando los archivos ";

			// Inside a batch file "%%1" is written to the registry as "%1", so the opened file's
			// path is passed to the native exe (java false) or to the app's .bat launcher (java
			// true).
			if(java==false)
				contenido = contenido+"\r\nFTYPE " +this.nombreApp+ "=\""+rutaDestino+this.nombreApp+"\\"+this.nombreExe+"\" \""+"%%"+"1\"";
			else
				contenido = contenido+"\r\nFTYPE " +this.nombreApp+ "=\""+rutaDestino+this.nombreApp+"\\"+this.nombreApp+".bat\" \""+"%%"+"1\"";

			// ASSOC maps ".extension" to the type named after the app, and ",0" in DefaultIcon
			// selects the first icon in nombreIconAso.
			contenido = contenido +
						"\r\nASSOC ."+this.extension+ "="+this.nombreApp+"" +
						"\r\nreg add HKCR\\"+this.nombreApp+"\\DefaultIcon /v \"\" /t REG_SZ /d \""+rutaDestino+this.nombreApp+"\\"+this.nombreIconAso+",0\" /f ";
		}
		//agregar la entrada en la el panel de control al bat
		contenido= contenido +
							  "\r\nreg add HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\"+this.nombreApp+" /v DisplayName /t REG_EXPAND_SZ /d \""+this.nombreApp+"\" /f "+
							  "\r\nreg add HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\"+this.nombreApp+" /v UninstallString /t REG_EXPAND_SZ /d \""+rutaDestino+this.nombreApp+"\\unInstall.bat"+"\" /f ";

		contenido= contenido +
						"\r\necho.";


		//escribir el archivo bat
		jLabelExtraer.setText("SAVE REGISTRY..");
		w1.write(contenido);
		w1.close();
		// The file is closed and there is a half-second pause before running it. Windows executes
		// a .bat path passed directly to exec.
		Thread.sleep(500);

		//ejecutar el bat
		jLabelExtraer.setText("SAVE REGISTRY...");
		Runtime.getRuntime().exec(new String[]{path});


		String path2= rutaDestino+nombreApp+"\\"+"ntsThunder.reg";
		w1= new FileWriter(path2);

		String path3=rutaDestino+nombreApp+"\\"+"ntsThunderExt.reg";
			FileWriter escritorExt= new FileWriter(path3);

		// Doubles every backslash as .reg string values require, using '!' as a temporary marker:
		// "C:\Apps\" becomes "C:\\Apps\\".
		String destino=rutaDestino.replace('\\','!');
		destino=destino.replaceAll("!","!!");
		destino=destino.replace('!','\\');

		String claveExt=
			"\r\n[HKEY_CLASSES_ROOT\\jpegfile\\shellex\\ContextMenuHandlers\\ntsThunder]"+
		"\r\n@=\"{5E2121EE-0300-11D4-8D3B-444553540000}\"";
		escritorExt.write(claveExt);
		escritorExt.close();

		//escribir el submenu
		String contenidoReg=
				"Windows Registry Editor Version 5.00\r\n"
				+"[HKEY_LOCAL_MACHINE\\SOFTWARE\\ntsThunder\\menu]\r\n"
				+"\""+Cadenas.getCadena("reducir")+"\"=\"javaw,-jar \\\""+destino+"ntsThunder\\\\image.jar\\\" %1 \\\""+destino+"ntsThunder\\\\red.txt\\\"\""
				+"\r\n\""+Cadenas.getCadena("reducirF")+"\"=\"javaw,-jar \\\""+destino+"ntsThunder\\\\image.jar\\\" %1 \\\""+destino+"ntsThunder\\\\redF.txt\\\"\""
				+"\r\n\""+Cadenas.getCadena("reducirZ")+"\"=\"javaw,-jar \\\""+destino+"ntsThunder\\\\image.jar\\\" %1 \\\""+destino+"ntsThunder\\\\redZ.txt\\\"\""

				+"\r\n[HKEY_LOCAL_MACHINE\\SOFTWARE\\ntsThunder\\submenu]"
				+"\r\n\""+Cadenas.getCadena("nuevoBoton")+"\"=\"javaw,-jar \\\""+destino+"ntsThunder\\\\image.jar\\\" nuevoBoton vacio \""
				+"\r\n\""+Cadenas.getCadena("nuevoBoton")+"f\"=\"javaw,-jar \\\""+destino+"ntsThunder\\\\image.jar\\\" nuevoBoton vacio \""
				+"\r\n\""+Cadenas.getCadena("nuevoBoton")+"z\"=\"javaw,-jar \\\""+destino+"ntsThunder\\\\image.jar\\\" nuevoBoton vacio \""

				+"\r\n[HKEY_CLASSES_ROOT\\Paint.Picture\\shellex\\ContextMenuHandlers\\ntsThunder]"
				+"\r\n@=\"{5E2121EE-0300-11D4-8D3B-444553540000}\""

				+"\r\n[HKEY_CLASSES_ROOT\\pngfile\\shellex\\ContextMenuHandlers\\ntsThunder]"
				+"\r\n@=\"{5E2121EE-0300-11D4-8D3B-444553540000}\""

				+"\r\n[HKEY_CLASSES_ROOT\\jpegfile\\shellex\\ContextMenuHandlers\\ntsThunder]"
				+"\r\n@=\"{5E2121EE-0300-11D4-8D3B-444553540000}\""


				+"\r\n[HKEY_CLASSES_ROOT\\Directory\\shellex\\ContextMenuHandlers\\ntsThunder]"
				+"\r\n@=\"{5E2121EE-0300-11D4-8D3B-444553540000}\""

				+"\r\n[HKEY_CLASSES_ROOT\\Directory\\shellex\\ContextMenuHandlers\\ntsThunder]"
				+"\r\n@=\"{5E2121EE-0300-11D4-8D3B-444553540000}\"";
		// The .reg text names the menu and submenu values from Cadenas and gives each a javaw
		// command under destino. It then binds the same handler CLSID to several file classes and
		// to directories. It is only imported at the end.
		w1.write(contenidoReg);
		w1.close();


		//REALIZAR LAS ASOCIACIONES ----------------

		Runtime.getRuntime().exec(new String[]{"cmd", "/c","assoc",".bmp=Paint.Picture"});
		// Points these extensions at the classes that the .reg file gives the context-menu
		// handler, so the menu appears for those files.
		Runtime.getRuntime().exec(new String[]{"cmd", "/c","assoc",".jpg=jpegfile"});
		Runtime.getRuntime().exec(new String[]{"cmd", "/c","assoc",".jpeg=jpegfile"});
		Runtime.getRuntime().exec(new String[]{"cmd", "/c","assoc",".png=pngfile"});

		// regsvr32 /s registers the extension DLL without dialogs, followed by a one-second pause
		// before the batch file is rerun.
		Runtime.getRuntime().exec(new String[]{"regsvr32","/s",rutaDestino+this.nombreApp+"\\SimpleExt.dll"});
		Thread.sleep(1000);
		//volver a ejecutar el bat y meter el submenu
		jLabelExtraer.setText("SAVE REGISTRY...");
		Runtime.getRuntime().exec(new String[]{path});
		// Imports the file written above. The path is wrapped in quotes inside the single
		// argument.
		Runtime.getRuntime().exec(new String[]{"reg","import","\""+rutaDestino+this.nombreApp+"\\ntsThunder.reg\""});
	}

	public void instalar()throws IOException,InterruptedException{
		// Normalizes the path to the system's separator with a trailing one, e.g. "C:/Apps" becomes
		// "C:\Apps\" on Windows. An empty path throws at charAt.
		this.rutaDestino= rutaDestino.replace('/',File.separatorChar);
		if((this.rutaDestino.charAt(this.rutaDestino.length()-1))!=File.separatorChar)
			this.rutaDestino+=File.separator;

		// Every occurrence of that literal lowercase name is removed, case-sensitively, before
		// nombreApp is appended by the later steps.
		this.rutaDestino= this.rutaDestino.replaceAll("ntsthunder","");
		//crear el zip(s)
		crearZip();

		// An update only extracts archives. Shortcuts, batch files and registry entries are left
		// as they are.
		if(update==false){
			crearIconos();

			if(this.registrar==true && this.versionMac==false)
				registrar();
		}

		// Reached only if no step threw. It forces the bar to 100 and re-enables the button.
		this.jProgressBar.setValue(100);
		this.jLabelExtraer.setText("INSTALL COMPLETE");
		boton.setEnabled(true);
	}

	/**
	 * Runs leerReg.bat with the app name, waits one second, then reads the file "directorio" from
	 * the working directory. It drops line feeds, cuts the last two characters and removes the
	 * first match of nombreApp, which replaceFirst treats as a regex. A file under two characters
	 * long throws at substring.
	 */
	public String directorioActual() throws IOException, InterruptedException{

		Runtime.getRuntime().exec(new String[]{"leerReg.bat",nombreApp});
		Thread.sleep(1000);
		String cadena="";
		FileInputStream entrada= new FileInputStream("directorio");

		int caracter;

		while((caracter=entrada.read())!=-1){
			// Each byte is cast to a char, so multi-byte characters are not decoded as one.
			if(caracter!=10)
				cadena= cadena+(char)caracter;
		}
		entrada.close();

		cadena= cadena.substring(0,cadena.length()-2);
		cadena=cadena.replaceFirst(nombreApp, "");
		System.out.println("->"+cadena+"<-");

		return cadena;
	}

}
