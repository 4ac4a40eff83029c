package installer;

import Utils.Cadenas;
import Utils.LabelTitulo;
import Utils.Sizes;
import Utils.TextAreaTexto;

import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Esta es la ventana de bienvenida.
 */
public class BienvenidaWindow extends JPanel
{
    //Variables
    private MainWindow parent;
    
    private JLabel 				img 	 	= new JLabel();
    private LabelTitulo			lbTitulo 	= new LabelTitulo(Cadenas.getCadena("tituloBienvenida"));
    private TextAreaTexto 		lbTexto 	= new TextAreaTexto();
    
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    
    /**
     * Constructor.
     * @param mw 	Recibe la MainWindow por parametro para poder llamar a sus metodos o obtener informacion.
     */
    
    public BienvenidaWindow(MainWindow mw)
    {
    	parent = mw;
    	
    	//Panel
    	this.setBounds(0, 0, Sizes.ScreenWidth, Sizes.SecundaryScreenHeight);
    	this.setBackground(SystemColor.WHITE);
    	// With no layout manager, each child shows only where its own setBounds puts it. A child
    	// without bounds stays zero-sized and invisible.
    	this.setLayout(null);
    	
    	//Se coge la imagen y se pone en el label.
    	img.setBounds(0, 0, Sizes.ImageWidth, Sizes.SecundaryScreenHeight);
    	// If the image resource is missing, getResource returns null and building the ImageIcon
    	// fails, so the constructor throws.
    	img.setIcon(new ImageIcon(BienvenidaWindow.class.getResource(Cadenas.pathImagen)));
    	
    	lbTexto.setEditable(false);
    	lbTexto.setWrapStyleWord(true);
    	// The welcome text is joined as introduction, then application name and version, then
    	// closing text. No separators are added here.
    	lbTexto.setText(Cadenas.getCadena("introduccionBienvenida") + Cadenas.nombreAplicacionVersion + Cadenas.getCadena("finalizacionBienvenida"));
    	
    	//Se posiciona todo.
    	lbTitulo.setBounds(200, 20, 300, 25);
    	lbTexto.setBounds(200, 85, 260, 300);
    	
    	//Se añaden todos los objetos.
    	this.add(img);
    	this.add(lbTitulo);
    	this.add(lbTexto);
    }    
    
}
