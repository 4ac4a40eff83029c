package installer;

import Utils.BotonMain;
import Utils.Cadenas;
import Utils.Filtro;
import Utils.Graficos;
import Utils.LabelTexto;
import Utils.LabelTitulo2;
import Utils.Sizes;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Esta es la ventada donde se elige la ruta donde se va a instalar.
 */
public class DirectorioWindow extends JPanel implements ActionListener
{
    //Variables.
    private MainWindow parent;
    
    private JPanel				pnContenidos		= new JPanel();
    private JLabel 				img 				= new JLabel();
    private JLabel 				imgDirectorio 		= new JLabel();
    
    private LabelTitulo2 		lbTitulo 			= new LabelTitulo2(Cadenas.getCadena("tituloDirectorio"));
    private LabelTexto 			lbSubtitulo 		= new LabelTexto(Cadenas.getCadena("subtituloDirectorio"));
    private LabelTexto 			lbTexto 			= new LabelTexto(Cadenas.getCadena("introduccionDirectorio"));
    /**
     * The default path joins directorioDirectorio and nombreCarpeta with the system's separator and
     * has no trailing separator.
     */
    public LabelTexto 			lbDirectorio 		= new LabelTexto(Cadenas.directorioDirectorio + File.separator + Cadenas.nombreCarpeta);
    
    /**
     * One chooser is created once and reused. Each opening keeps the constructor settings plus the
     * directory set in btExaminar_action.
     */
    private JFileChooser 		chooser;
    
    private BotonMain 			btExaminar 			= new BotonMain(Cadenas.getCadena("btExaminar"));

    private Object origen;
    
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    
    /**
     * Constructor.
     * @param mw 	Recibe la MainWindow por parametro para poder llamar a sus metodos o obtener informacion.
     */
    
    public DirectorioWindow(MainWindow mw)
    {
    	parent = mw;
    	
    	//Panel
    	this.setBounds(0, 0, Sizes.ScreenWidth, Sizes.SecundaryScreenHeight);
    	this.setBackground(SystemColor.WHITE);
    	this.setLayout(null);
    	
    	//Panel2
    	pnContenidos.setBorder(Graficos.bordeScreen);
    	pnContenidos.setBounds(-10, 60, Sizes.ContenidosScreenWidth, Sizes.ContenidosScreenHeight+10);
    	pnContenidos.setBackground(SystemColor.control);
    	pnContenidos.setLayout(null);
    	
    	//Icono.
    	img.setBounds(430, 5, Sizes.IconWidth, Sizes.IconHeight);
    	img.setIcon(new ImageIcon(DirectorioWindow.class.getResource(Cadenas.pathIcono)));
    	
    	//Se pone el icono de la carpeta.
    	imgDirectorio.setBounds(50, 140, 32, 32);
    	imgDirectorio.setIcon(new ImageIcon(DirectorioWindow.class.getResource(Cadenas.getCadena("pathDirectorio"))));
    
    	//Se posicionan los titulos.
    	lbTitulo.setBounds(30, 8, 300, 25);
    	lbSubtitulo.setBounds(50, 25, 300, 25);
    	lbTexto.setBounds(30, 80, 300, 25);
    	lbDirectorio.setBounds(90, 145, 300, 25);
    	
    	//Se posicionan los botones.
    	btExaminar.setBounds(350, 190, 90, 25);
    	
    	//Se crea el JFileChooser y se le aplican las propiedades.
    	chooser = new JFileChooser();
		chooser.setApproveButtonText(Cadenas.getCadena("btAbrirChooserDirectorio"));
		// Turning off the accept-all filter leaves Filtro as the only filter offered.
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileFilter(new Filtro());
		// Only folders can be chosen, so getSelectedFile names a directory.
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    	
    	//Se activa el ActionListener para poder recibir en el actionPerformed lo que se pulsa.
 		btExaminar.addActionListener(this);
    	
    	//Se añaden todos los objetos.
    	this.add(img);
    	this.add(imgDirectorio);
    	this.add(lbTitulo);
    	this.add(lbSubtitulo);
    	this.add(lbTexto);
    	this.add(lbDirectorio);
    	this.add(btExaminar);
    	
    	this.add(pnContenidos);
    }
    
    //**************************************************************************************************************************************************

    /**
     * Metodo que se activa al pulsar sobre el boton explorar. Se activa un JFileChooser donde se puede elegir una ruta donde instalar.
     * @return void.
     */
    
    public void btExaminar_action()
    {
    	String pathAux 	  = Cadenas.directorioDirectorio + File.separator + Cadenas.nombreCarpeta;
    	int    valor 	  = 0;
    	
    	// While the label still shows the default path, the chooser opens in its parent, since the
    	// nombreCarpeta subfolder may not exist yet. Any other text is used as the start folder
    	// directly.
    	if ( this.lbDirectorio.getText().equals(pathAux) ) chooser.setCurrentDirectory(new File(Cadenas.directorioDirectorio)); else chooser.setCurrentDirectory(new File(this.lbDirectorio.getText()));
    	// Blocks until the dialog closes.
    	valor = this.chooser.showOpenDialog(this);
    	// Cancel or error leaves the label unchanged. An accepted folder is stored with the
    	// system's separator appended.
    	if ( valor == JFileChooser.APPROVE_OPTION ) this.lbDirectorio.setText(chooser.getSelectedFile() + File.separator);
    }
    
    //**************************************************************************************************************************************************

    /**
     * Metodo que indica con boton se ha pulsado. Se llama al metodo del boton que se pulso.
     * @param e 		ActionEvent del click sobre el boton. 
     * @return void.
     */
    
    public void actionPerformed(ActionEvent e)
    {
    	Object boton;
    	
    	if ( e != null ) boton = e.getSource(); else boton = origen;
    
    	if ( boton == this.btExaminar )
    	{
    		this.btExaminar_action();
    	}
    }
    
}
