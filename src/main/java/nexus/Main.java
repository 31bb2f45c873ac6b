/*
 * Entry point; constructing MainFrame opens the window and starts rendering.
 */
package nexus;

public class Main 
{
  public static void main(String[] args) 
  {
	  new MainFrame();
   
  }

}
