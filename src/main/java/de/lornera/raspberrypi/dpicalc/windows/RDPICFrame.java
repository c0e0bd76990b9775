package de.lornera.raspberrypi.dpicalc.windows;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * A JFrame Object for the RPi DPI-Calculator
 * 
 */
public class RDPICFrame extends JFrame{

	/**
	 * Constructor
	 */
	public RDPICFrame(){
		super();
		// Initialize the Frame Object
		this.setTitle("RPi DPI-Calculator");
		this.setSize(550, 750);
		// Passing null centers the frame on screen; it follows setSize so centering uses the
		// 550x750 size.
		this.setLocationRelativeTo(null);
		this.setVisible(true);
		// Closing this window exits the whole program.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	/**
	 * Adds a given JComponent to the GUI of the RPi DPI-Calculator
	 * @param component The JComponent to add.
	 */
	public void addComponent(JComponent component){
		// Add Component to ContentPane
		this.getContentPane().add(component);
		// The frame is already shown, so lay it out again for the new component to appear.
		this.revalidate();
	}
	
}
