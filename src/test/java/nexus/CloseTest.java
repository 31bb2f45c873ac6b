/*
 * Runs the program in a child JVM, waits until its animator has drawn a few frames, then posts a
 * window-closing event. The parent captures the child's output in a temporary log, waits up to a
 * minute, and checks three things: the child ended, it exited with zero, and a shutdown hook
 * reported that the animator had stopped. The log text is the message for every assertion.
 */
package nexus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CloseTest
{
  /** Runs the program in this child JVM, then closes its window once it animates. */
  public static class Child
  {
	public static void main(String[] args) throws Exception
	{
	  Main.main(args);
	  // Assumes the program's frame is the first frame created in this JVM.
	  MainFrame frame=(MainFrame)Frame.getFrames()[0];
	  // Five drawn frames prove the animator is running before the close arrives.
	  while (frame.animator.getTotalFPSFrames()<5)
		  Thread.sleep(100);
	  // The hook runs only when the JVM exits, so it reports the animator's state after the
	  // window-close handling has finished.
	  Runtime.getRuntime().addShutdownHook(new Thread(() ->
		  System.out.println("animating on exit: "+frame.animator.isAnimating())));
	  EventQueue queue=Toolkit.getDefaultToolkit().getSystemEventQueue();
	  // Posting to the system queue takes the same path as a user closing the window; main then
	  // returns and the child must exit on its own.
	  queue.postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
	}
  }

  @Test
  public void closingTheWindowStopsAnimatorAndExitsWithZero() throws Exception
  {
	  File log=File.createTempFile("close", ".log");
	  log.deleteOnExit();
	  Process child=new ProcessBuilder(System.getProperty("java.home")+"/bin/java",
	      "-cp", System.getProperty("java.class.path"), Child.class.getName())
	      .redirectErrorStream(true).redirectOutput(log).start();
	  boolean ended=child.waitFor(60, TimeUnit.SECONDS);
	  // Kills a child that did not end in time so it cannot outlive the test.
	  child.destroyForcibly();
	  String out=Files.readString(log.toPath());
	  assertTrue(out, ended);
	  assertEquals(out, 0, child.exitValue());
	  assertTrue(out, out.contains("animating on exit: false"));
  }
}
