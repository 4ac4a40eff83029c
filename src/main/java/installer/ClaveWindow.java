package installer;

import Utils.Cadenas;
import Utils.Graficos;
import Utils.LabelTexto;
import Utils.LabelTitulo2;
import Utils.Sizes;
import Utils.TextFieldTexto;

import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Esta es la ventana donde se introduce la clave de instalacion.
 * Si es correcta se puede pasar a la siguiente pantalla, si no el boton siguiente estara desactivado.
 */
public class ClaveWindow extends JPanel implements KeyListener
{
    //Variables
    private MainWindow parent;
    
    private JPanel				pnContenidos		= new JPanel();
    private JLabel 				img 				= new JLabel();
    private JLabel 				imgCorrecta 		= new JLabel();
    private JLabel 				imgNoCorrecta 		= new JLabel();
    
    private LabelTitulo2 		lbTitulo 			= new LabelTitulo2(Cadenas.getCadena("tituloClave"));
    private LabelTexto 			lbSubtitulo 		= new LabelTexto(Cadenas.getCadena("subtituloClave"));
    private LabelTexto 			lbTexto 			= new LabelTexto(Cadenas.getCadena("introduccionClave"));
    private LabelTexto 			lbClave 			= new LabelTexto(Cadenas.getCadena("claveClave"));
    private LabelTexto 			lbSeparado1 		= new LabelTexto("-");
    private LabelTexto 			lbSeparado2 		= new LabelTexto("-");
    private LabelTexto 			lbSeparado3 		= new LabelTexto("-");
    private LabelTexto 			lbSeparado4 		= new LabelTexto("-");
    
    private TextFieldTexto 		tfClave1 			= new TextFieldTexto();
    private TextFieldTexto 		tfClave2 			= new TextFieldTexto();
    private TextFieldTexto 		tfClave3 			= new TextFieldTexto();
    private TextFieldTexto 		tfClave4 			= new TextFieldTexto();
    private TextFieldTexto 		tfClave5 			= new TextFieldTexto();
    
    private Object origen;
    
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    
    /**
     * Constructor.
     * @param mw 	Recibe la MainWindow por parametro para poder llamar a sus metodos o obtener informacion.
     */
    
    public ClaveWindow(MainWindow mw)
    {
    	parent = mw;
    	
    	//Panel
    	this.setBounds(0, 0, Sizes.ScreenWidth, Sizes.SecundaryScreenHeight);
    	this.setBackground(SystemColor.WHITE);
    	this.setLayout(null);
    	
    	//Panel2
    	pnContenidos.setBorder(Graficos.bordeScreen);
    	// The x of -10 pushes the left border edge outside this panel.
    	pnContenidos.setBounds(-10, 60, Sizes.ContenidosScreenWidth, Sizes.ContenidosScreenHeight+10);
    	pnContenidos.setBackground(SystemColor.control);
    	pnContenidos.setLayout(null);

    	//Icono.
    	img.setBounds(430, 5, Sizes.IconWidth, Sizes.IconHeight);
    	img.setIcon(new ImageIcon(ClaveWindow.class.getResource(Cadenas.pathIcono)));
    
    	//Iconos de correcta y no correcta.
    	imgCorrecta.setBounds(445, 154, 16, 16);
    	imgCorrecta.setIcon(new ImageIcon(ClaveWindow.class.getResource(Cadenas.getCadena("pathCorrecta"))));
    	// Both status icons share the same 16x16 spot to the right of the last field.
    	// comprobarClave shows at most one of them.
    	imgNoCorrecta.setBounds(445, 154, 16, 16);
    	imgNoCorrecta.setIcon(new ImageIcon(ClaveWindow.class.getResource(Cadenas.getCadena("pathNoCorrecta"))));

    	//Se posicionan los titulos.
    	lbTitulo.setBounds(30, 8, 300, 25);
    	lbSubtitulo.setBounds(50, 25, 300, 25);
    	lbTexto.setBounds(30, 80, 300, 25);
    	lbClave.setBounds(30, 150, 50, 25);
    	lbSeparado1.setBounds(120, 150, 10, 25);
    	lbSeparado2.setBounds(200, 150, 10, 25);
    	lbSeparado3.setBounds(280, 150, 10, 25);
    	lbSeparado4.setBounds(360, 150, 10, 25);
    	
    	//Se posicionan los campos de la clave.
    	tfClave1.setBounds(50, 150, 65, 25);
    	tfClave2.setBounds(130, 150, 65, 25);
    	tfClave3.setBounds(210, 150, 65, 25);
    	tfClave4.setBounds(290, 150, 65, 25);
    	tfClave5.setBounds(370, 150, 65, 25);
    
    	//Se les añaden los KeyListener para poder comprobar si son correctos.
    	tfClave1.addKeyListener(this);
    	tfClave2.addKeyListener(this);
    	tfClave3.addKeyListener(this);
    	tfClave4.addKeyListener(this);
    	tfClave5.addKeyListener(this);
    	
    	//Se añaden todos los objetos.
    	this.add(img);
    	this.add(imgCorrecta);
    	this.add(imgNoCorrecta);
    	this.add(lbTitulo);
    	this.add(lbSubtitulo);
    	this.add(lbTexto);
    	this.add(lbSeparado1);
    	this.add(lbSeparado2);
    	this.add(lbSeparado3);
    	this.add(lbSeparado4);
    	this.add(tfClave1);
    	this.add(tfClave2);
    	this.add(tfClave3);
    	this.add(tfClave4);
    	this.add(tfClave5);
    	
    	// Added last so it sits lowest in the z-order. Swing paints earlier-added children over
    	// it, so the fields and labels stay on top.
    	this.add(pnContenidos);
    }    

    //**************************************************************************************************************************************************

    /**
     * Metodo que indica si la clave introducida en los 5 campos es correcta.
     * @return 		boolean, indicando 'true' si es correcta y 'false' si no lo es.
     */
    
    public boolean claveCorrecta()
    {
    	boolean retorno = false;
    	
    	// Each field must equal its part of parent.clave exactly: case and spaces count, and
    	// nothing is trimmed. parent.clave needs at least five entries, and a null entry never
    	// matches.
    	if ( tfClave1.getText().equals(parent.clave[0]) &&
        	 tfClave2.getText().equals(parent.clave[1]) &&
        	 tfClave3.getText().equals(parent.clave[2]) &&
        	 tfClave4.getText().equals(parent.clave[3]) &&
        	 tfClave5.getText().equals(parent.clave[4]) ) retorno = true;
    	
    	return retorno;
    }   
    
    //**************************************************************************************************************************************************

    /**
     * Método que comprueba si la clave introducida es la correcta.
     * @see 'claveCorrecta'
     * @return 		boolean.
     */
    
    public boolean comprobarClave()
    {
    	boolean retorno = false;
    	
    	// All five fields must hold exactly five characters before the key is judged. Until then,
    	// or if any field is longer, both icons stay hidden so no verdict shows while typing.
    	if ( ( tfClave1.getText().length() == 5 ) &&
    		 ( tfClave2.getText().length() == 5 ) &&
    		 ( tfClave3.getText().length() == 5 ) &&
    		 ( tfClave4.getText().length() == 5 ) &&
    		 ( tfClave5.getText().length() == 5 ) ) 
    	{
    		//Si la clave es correcta se muestra el icono correcto y se activa el boton de siguiente.
    		//Si es incorrecta se muestra el icono incorrecto y se desactiva el boton de siguiente.
    		if ( this.claveCorrecta() ) 
    		{
    			this.imgCorrecta.setVisible(true);
    			this.imgNoCorrecta.setVisible(false);
    			// Siguiente is enabled only on this path; every other outcome disables it.
    			parent.pnBotones.btSiguiente.setEnabled(true);
    			
    		} else {
    			this.imgCorrecta.setVisible(false);
    			this.imgNoCorrecta.setVisible(true);
    			parent.pnBotones.btSiguiente.setEnabled(false);
    		}
    		
    	} else {
    		//Si algún campo no tiene 5 caracteres se ocultan ambos iconos y se desactiva el boton de siguiente.
    		
    		this.imgCorrecta.setVisible(false);
			this.imgNoCorrecta.setVisible(false);
			parent.pnBotones.btSiguiente.setEnabled(false);
    	}
    	
    	return retorno;
    }
    
    //**************************************************************************************************************************************************
    
    public void keyPressed(KeyEvent e) {}
    
    //**************************************************************************************************************************************************
    
    public void keyReleased(KeyEvent e) 
    {
    	// This runs on key release rather than keyTyped because by then the field text already
    	// includes the typed or deleted character.
    	this.comprobarClave();
    }
    
    //**************************************************************************************************************************************************
    
    public void keyTyped(KeyEvent e) {}
    
}
