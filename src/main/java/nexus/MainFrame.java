/*
 * Opens an 800 by 600 AWT window holding a GLJPanel rendered by Effect1, repainted by an
 * FPSAnimator aiming at 60 frames per second. Closing the window stops the animator and exits the
 * program.
 */
package nexus;

import com.jogamp.opengl.util.FPSAnimator;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.media.opengl.awt.GLJPanel;

public class MainFrame extends Frame
{
  private static final long serialVersionUID = 1L;
  FPSAnimator animator;
  Effect1 e1;

  MainFrame()
  {
	  super("Toxic Nexus");
	  
	  setSize(800, 600);
	  
	  final GLJPanel glPanel = new GLJPanel(); 
	  glPanel.addGLEventListener(new Effect1());
	  add(glPanel);
	  
	  animator = new FPSAnimator(glPanel, 60);
	  addWindowListener(new WindowAdapter() {
	  @Override
	  public void windowClosing(WindowEvent e) 
	  {
	      // stop the animator and exit from a separate thread
	      new Thread(new Runnable() 
	      {
	          public void run() {
	              // Runs off the AWT event thread, so stopping the animator does not hold up
	              // window event handling.
	              animator.stop();
	              System.exit(0);
	          }
	      }).start();
	  }
	  });
	  show(true);
	  animator.start(); // start the animation loop
  }

 
}
