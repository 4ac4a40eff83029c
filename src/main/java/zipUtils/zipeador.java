package zipUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class zipeador {

	String[] ficheros ; 
	String nombre ;
	String destino = "./";
	
	boolean salidaGrafica = true ;
	
	JLabel  salida = null ;
	JProgressBar jProgressBar = null ;
	double tamVarios = 0;
	double progressVarios = 0 ;


	

	/**
	 * Constructor con el nombre del archivo
	 * @param nom --> nombre del archivo ZIP
	  */
	public zipeador(String nom){
		nombre = nom ;
	}

	/**
	 * 
	 * @param sal --> texto que se pondrá en pantalla durante el proceso
	 */
	public void setSalida( JLabel sal){
		salida = sal ;
	}
	public double getTam(){
		return new File(nombre).length() ;
	}
	public void setProgress(double tam,double progress){
		tamVarios = tam ;
		progressVarios = progress ;
	}
	public void setBarraProgreso(JProgressBar sal){
		jProgressBar = sal ;
	}
	public void SetDestino(String nuevoDestino){
		destino= nuevoDestino;
		
	}
		 

	/**
	 * Only a name ending in '/' counts as a directory. The backward scan stops at that trailing
	 * slash (i = 0 ends the loop), so direcs is the name without it. A name whose second character
	 * is ':' is used as given; any other name is prefixed with destino. An empty name returns
	 * false.
	 */
	public boolean crearDirectorios(String ruta){
		String direcs ="";
		boolean crear = false;

		for(int i=ruta.length()-1;i>=0;i--){
			// primero buscamos el ultimo caracter que será una barra
			if(ruta.charAt(ruta.length()-1)=='/'){
				// la barra hay que asignarla si el directorio acaba en /
				if(ruta.charAt(i)=='/'||ruta.charAt(i)=='\\'){
					// se mira por el formato de la ruta, en windows la segunda letra sera los (:) dos puntos y en linux sera algo genérico
					if(ruta.charAt(1)==':')
						direcs = ruta.substring(0, i);
					else
						direcs = destino + ruta.substring(0, i);
					crear= true;
					i = 0;
				}
				crear= true;
			}
		}
		if(crear){
			File directorio = new File(direcs);
			// crea el directorio
			if(salidaGrafica)
				salida.setText("Making Directory: "+destino+ruta);
			else
				System.out.println("Making Directory: "+destino+ruta);
			directorio.mkdirs();
			return true ;
		}
		return false;
	}
	/**
	 * Abre el zip y extrae su contenido en el destino
	 * @return nombres de las entradas del zip
	 */
	public String[] abrirZip(){

		int BUFFER = 2048;
		
		int archivo=0;
		// Slots after the last entry stay null.
		String[]ficheros = new String[100000];
		try {

			File w1 = new File(nombre);
			// comprueba que el archivo es un zip valido
			new ZipFile(nombre).close() ;
		 	double tt = 0;
		 	double tp = 0 ;
			double tam = w1.length();
			double factorCompresion = 1 ;
			// A nonzero total from setProgress makes several archives share one bar. The bar
			// starts at progressVarios and is scaled by tamVarios instead of this file's size.
			if(tamVarios != 0 ){
				tt = progressVarios ;
				tam = tamVarios ;
			}
		   // out put file
			BufferedOutputStream dest = null;
			// input stream to read file - with 8k buffer 
			FileInputStream fis = new FileInputStream(nombre);

			// class to read zip file
			try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
			ZipEntry entry;
			// for each entry to be extracted
			while ((entry = zis.getNextEntry()) != null) {
				
				// The name is recorded before the destination check, so skipped entries still
				// appear in the result.
				ficheros[archivo] = entry.toString();
				archivo++;

				 
				 try{
					if(!dentroDeDestino(entry.getName())){
						System.out.println("Skipping entry outside destination: "+entry.getName());
						continue;
					}
					// A true result means the entry was a directory, so no file is written for it.
					if(!crearDirectorios(entry.getName())){
		
						File ow = new File(destino+entry);
						// An existing file is deleted before it is rewritten.
						if(ow.exists()){
							ow.delete();
							System.out.println("File Exists:"+destino+entry);
						}
						if(salidaGrafica)
							salida.setText("Extracting: "+destino+entry);
						else
							System.out.println("Extracting: "+destino+entry);

						int count;
						byte data[] = new byte[BUFFER];
						// write the files to the disk
						 try (FileOutputStream fos = new FileOutputStream(destino+entry.getName())) {
						 dest = new BufferedOutputStream(fos, BUFFER);
					     while ((count = zis.read(data, 0, BUFFER)) != -1) {
					    	   dest.write(data, 0, count);
					    	   // Each chunk adds count*100/tam percent. For example, a 2048-byte
					    	   // chunk with tam 204800 adds 1.0 to tt.
					    	   tp = (count*100*factorCompresion)/(tam);
					    	   tt += tp ;
					    	   // actualiza la barra de progreso con el porcentaje acumulado
								
									if(salidaGrafica)
										this.jProgressBar.setValue((int)(tt));
								
							   }
						 
					     
					     dest.flush();
					     dest.close();
						 }
						    	 
					}
				 } catch(Exception e){
					e.printStackTrace();
				 }
			    }
			 
			}
		return ficheros;
		} catch (Exception e) {
			e.printStackTrace();
		}
	      return ficheros;
	  
	}
	/**
	 * Both paths are canonicalized so "..", "." and links are resolved before comparing. The
	 * separator is appended so a sibling such as "/out2" does not pass as being inside "/out". The
	 * destination itself also counts as inside.
	 */
	private boolean dentroDeDestino(String nombreEntrada) throws IOException {
		String base = new File(destino).getCanonicalPath();
		String ruta = new File(destino + nombreEntrada).getCanonicalPath();
		String prefijo = base.endsWith(File.separator) ? base : base + File.separator;
		return ruta.equals(base) || ruta.startsWith(prefijo);
	}
	public void crearZip(){
		
	}
	public void crearBloBsZip(String[] ficheros,Blob[] blobs)throws SQLException, IOException{
		this.ficheros = ficheros ;
			    byte[] buf = new byte[1024];

			    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(nombre))) {

			      // Compress the files until the "fin" marker
			      for (int i = 0; i < ficheros.length && !"fin".equals(ficheros[i]); i++) {
			    	  if (ficheros[i] == null) 
			    		 ficheros[i] = "";
			    	  InputStream in = null;
			    	  // Only index 0 is read from disk. Other entries take their bytes from
			    	  // blobs[i], and a null blob leaves the entry empty.
			    	  if(i==0)
			    		  in = new FileInputStream(ficheros[i]);
			    	  // Add ZIP entry to output stream.
			    		  	        
			        out.putNextEntry(new ZipEntry(ficheros[i]));
					// Transfer bytes from the file to the ZIP file
			        if(i==0){
				        int len;
				        while ((len = in.read(buf)) > 0) {
				        	out.write(buf, 0, len);
				        }
			        }
			        else{
			        	 if(blobs[i]!=null)
		        			 out.write(blobs[i].getBytes(1, (int) blobs[i].length()));
			        		
			        }
			        // Complete the entry
			        out.closeEntry();
			        if(i==0)
			        	in.close();
			      }
			      
			      // Complete the ZIP file
			      out.close();
			    }
		  
	}
}
