/*
 * Shows a borderless 700x550 info image centred on the screen. Releasing the mouse anywhere on it
 * exits with status 0, and closing the window exits with status -1.
 */
package installer;

import Utils.Cadenas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ayuda extends JFrame implements MouseListener{
	private JLabel img= new JLabel();

	public ayuda(){
		setUndecorated(true);
		addMouseListener(this);

		Dimension tamanio= Toolkit.getDefaultToolkit().getScreenSize();

		int x=0;
		int y=0;

		if(tamanio!=null){
			// With a 1920x1080 screen this gives x=610 and y=265. If no screen size is returned,
			// the window stays at 0,0.
			x=  (tamanio.width
					-700)/2;
			y=  (tamanio.height
					-550)/2;
		}

		setBounds(x,y,700,550);
		setBackground(Color.WHITE);
		setTitle("nts | thunder info");
		setIconImage(new ImageIcon(ClaveWindow.class.getResource(Cadenas.pathIcono)).getImage());
		img.setBounds(0,0,700,550);
		img.setIcon(new ImageIcon(ClaveWindow.class.getResource(Cadenas.pathInfo)));

		add(img);

		// The default close is disabled so that the listener below decides the exit code.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(
			new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					System.exit(-1);
				}
			}
		);
	}

	public void mouseClicked(MouseEvent arg0) {}
	public void mousePressed(MouseEvent arg0) {}
	public void mouseReleased(MouseEvent arg0) {System.exit(0);}
	public void mouseEntered(MouseEvent arg0) {}
	public void mouseExited(MouseEvent arg0) {}

}
