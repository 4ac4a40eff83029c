/*
 * Builds a zip from a disk file and blobs with zipeador, extracts it into a folder, and checks the
 * contents, the returned names and the progress bar. The first name is read from disk and the rest
 * from the blob at the same index until the name fin. A null blob gives an empty entry. A missing
 * disk file must make creation throw IOException.
 */
package zipUtils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Blob;
import java.util.Arrays;

import javax.sql.rowset.serial.SerialBlob;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.jupiter.api.Test;

class zipeadorTest
{
	@Test
	void creaUnZipDeBlobsYLoAbre() throws Exception
	{
		Files.writeString (Path.of ("primero.txt"), "primero");
		Blob[] blobs = {null, new SerialBlob ("segundo".getBytes()), null, null, new SerialBlob ("nunca".getBytes())};
		zipeador zip = new zipeador ("blobs.zip");
		File destino = new File ("blobs");
		JProgressBar barra = new JProgressBar();

		// El primero se lee del disco, los demás de los blobs hasta la marca "fin".
		zip.crearBloBsZip (new String[] {"primero.txt", "segundo.txt", "vacio.txt", "fin", "nunca.txt"}, blobs);
		// getTam must equal the zip's size on disk after creation.
		assertEquals (new File ("blobs.zip").length(), zip.getTam());

		destino.mkdirs();
		zip.SetDestino (destino + "/");
		zip.setSalida (new JLabel());
		zip.setBarraProgreso (barra);
		// Copying to four compares the three names and expects nothing after them, whether the
		// array holds null there or is shorter.
		assertArrayEquals (new String[] {"primero.txt", "segundo.txt", "vacio.txt", null}, Arrays.copyOf (zip.abrirZip(), 4));
		assertEquals ("primero", Files.readString (new File (destino, "primero.txt").toPath()));
		assertEquals ("segundo", Files.readString (new File (destino, "segundo.txt").toPath()));
		assertEquals ("", Files.readString (new File (destino, "vacio.txt").toPath()));
		assertTrue (barra.getValue() > 0);

		// Sin el primer archivo no hay zip, y se dice.
		assertThrows (IOException.class, () -> new zipeador ("falta.zip").crearBloBsZip (new String[] {"falta.txt"}, new Blob [1]));
	}
}
