/*
 * Starts the program once for the whole class and finds its MainFrame, the GL panel at component 0
 * and that panel's first Effect1 listener, all shared by every test. Setup then waits until the
 * animator has turned the camera past 0.5. The tests check three things against this shared state:
 * the window size and how much of the screen shows drawn scene, the exact per-frame changes from
 * one display call while the animator is paused, and the viewport and projection after a resize.
 */
package nexus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.media.opengl.GL2;
import javax.media.opengl.awt.GLJPanel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Starts the program as Main does and checks the running frame. */
public class MainFrameTest
{
  static MainFrame frame;
  static GLJPanel panel;
  static Effect1 effect;

  @BeforeClass
  public static void start() throws Exception
  {
	  Main.main(new String[0]);
	  for (Frame f : Frame.getFrames())
		  if (f instanceof MainFrame)
			  frame=(MainFrame)f;
	  panel=(GLJPanel)frame.getComponent(0);
	  effect=(Effect1)panel.getGLEventListener(0);
	  // The animator, not the test, turns the camera here.
	  for (int i=0; i<300 && effect.camR.x<=0.5f; i++)
		  Thread.sleep(100);
	  // The loop allows up to 300 sleeps of 100 ms, about 30 seconds, before this fails.
	  assertTrue(effect.camR.x>0.5f);
  }

  @Test
  public void startShowsTheScene() throws Exception
  {
	  assertEquals(800, frame.getWidth());
	  assertEquals(600, frame.getHeight());
	  BufferedImage shot=new Robot().createScreenCapture(
	      new Rectangle(panel.getLocationOnScreen(), panel.getSize()));
	  // Count pixels that are neither the black clear colour nor the fog colour (38, 51, 13).
	  int drawn=0;
	  for (int y=0; y<shot.getHeight(); y++)
		  for (int x=0; x<shot.getWidth(); x++)
		  {
			  int rgb=shot.getRGB(x, y), r=rgb>>16&255, g=rgb>>8&255, b=rgb&255;
			  boolean clear=r+g+b<8;
			  // A pixel counts as fog when the summed channel differences from (38, 51, 13) are
			  // under 8.
			  boolean fog=Math.abs(r-38)+Math.abs(g-51)+Math.abs(b-13)<8;
			  if (!clear && !fog)
				  drawn++;
		  }
	  // More than half the captured panel must show scene pixels.
	  assertTrue(drawn>shot.getWidth()*shot.getHeight()/2);
  }

  @Test
  public void eachFrameWavesTentaclesAndTurnsCamera() throws Exception
  {
	  // Pausing stops the animator from calling display alongside the test; finally resumes it
	  // even when an assertion fails.
	  frame.animator.pause();
	  try
	  {
		  // On the event thread no repaint can draw a frame between the reads and display().
		  EventQueue.invokeAndWait(() -> {
			  float camX=effect.camR.x;
			  // Reads five tentacles per creature, with creature i/5 and tentacle i%5.
			  float[] phases=new float[effect.numCreatures*5];
			  for (int i=0; i<phases.length; i++)
				  phases[i]=effect.creatures[i/5].tentacles[i%5].phase;
			  panel.display();
			  // One display adds exactly 0.12 to camR.x and copies it to camR.z.
			  assertEquals(camX+0.12f, effect.camR.x, 0f);
			  assertEquals(effect.camR.x, effect.camR.z, 0f);
			  for (int i=0; i<phases.length; i++)
			  {
				  Tentacle t=effect.creatures[i/5].tentacles[i%5];
				  // Phase grows by 0.05, and segment j sits at height cos(j*1.5/4+phase), so
				  // segment 0 is at cos(phase).
				  assertEquals(phases[i]+0.05f, t.phase, 0f);
				  for (int j=0; j<t.segments; j++)
					  assertEquals(Math.cos(j*1.5f/4+t.phase), t.segmentsT[j].y, 1e-6);
			  }
		  });
	  }
	  finally
	  {
		  frame.animator.resume();
	  }
  }

  @Test
  public void resizeResetsViewportAndPerspective() throws Exception
  {
	  // validate lays the panel out at its new size before its dimensions are read.
	  EventQueue.invokeAndWait(() -> { frame.setSize(640, 400); frame.validate(); });
	  int w=panel.getWidth(), h=panel.getHeight();
	  int[] viewport=new int[4];
	  float[] projection=new float[16];
	  // Runs on the GL thread with the context current and blocks until the reads finish.
	  panel.invoke(true, drawable -> {
		  GL2 gl=(GL2)drawable.getGL();
		  gl.glGetIntegerv(GL2.GL_VIEWPORT, viewport, 0);
		  gl.glGetFloatv(GL2.GL_PROJECTION_MATRIX, projection, 0);
		  return true;
	  });
	  assertArrayEquals(new int[] {0, 0, w, h}, viewport);
	  // f is the cotangent of 20 degrees, about 2.747, so projection[0] is f divided by the aspect
	  // w/h.
	  double f=1/Math.tan(Math.toRadians(20));
	  assertEquals(f*h/w, projection[0], 1e-4);
	  assertEquals(f, projection[5], 1e-4);
  }
}
