package installer;

import Utils.BotonMain;
import Utils.Cadenas;
import Utils.Graficos;
import Utils.Sizes;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JPanel;

/**
 * Esta es la ventana donde estan los botones Siguiente, Atras y Cancelar.
 */
public class BotonesWindow extends JPanel implements ActionListener
{
    //Variables
    private MainWindow parent;
    
    public BotonMain btSiguiente;
    public BotonMain btAtras;
    public  BotonMain btCancelar;
    
    private Object origen;
    
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    //**************************************************************************************************************************************************
    
    /**
     * Constructor.
     * @param mw 	Recibe la MainWindow por parametro para poder llamar a sus metodos o obtener informacion.
     */
    
    public BotonesWindow(MainWindow mw)
    {
    	parent = mw;
    	
        //Panel.
        this.setBounds(-10, Sizes.SecundaryScreenHeight, Sizes.ButtonsScreenWidth, Sizes.ButtonsScreenHeight);
        this.setBackground(SystemColor.control);
        this.setLayout(null);
        this.setBorder(Graficos.bordeScreen);
        
        //Se ponen los textos.
        btSiguiente 	= new BotonMain(Cadenas.getCadena("btSiguiente"));
        btAtras 			= new BotonMain(Cadenas.getCadena("btAtras"));
        btCancelar 		= new BotonMain(Cadenas.getCadena("btCancelar"));

       
        //Se posicionan los botones.
        btSiguiente.setPosicion(305, 15);
        btAtras.setPosicion(210, 15);
        btCancelar.setPosicion(400, 15);
        
        //Se desactiva el boton atras.
        btAtras.setEnabled(false);
        
        //Se activan sus ActionListener para poder recibir en el actionPerformed lo que se pulsa.
        btSiguiente.addActionListener(this);
        btAtras.addActionListener	 (this);
		btCancelar.addActionListener (this);
        
        //Se añaden todos los objetos.
        this.add(btSiguiente);
        this.add(btAtras);
        this.add(btCancelar);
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
    	
    	// A null event makes the source origen. When that is null, no branch below matches and
    	// nothing happens.
    	if ( e != null ) boton = e.getSource(); else boton = origen;
    
    	// Buttons are matched by reference, so only these three instances are recognised.
    	if ( boton == this.btSiguiente )
    	{
    		// Checked exceptions from btSiguiente_action are printed and swallowed, and the click
    		// has no further effect here.
    		try 
    		{
    			parent.btSiguiente_action();
    		} 
    		catch (IOException e1) 
    		{
    			e1.printStackTrace();
    		} 
    		catch (InterruptedException e1) 
    		{
    			e1.printStackTrace();
    		}
    	}
    	else if ( boton == this.btAtras )
    	{
    		parent.btAtras_action();
    	}
    	else if ( boton == this.btCancelar )
    	{
    		//En la pantalla 5 el boton cancelar finaliza.
    		if ( parent.pantallaActual == parent.kExtraer ) parent.btFinalizar_action(); else parent.btCancelar_action();
    	}
    }
}
