/*
 * Checks that readTexture returns the size and the RGB bytes in row order for a 3x2 resource and
 * throws FileNotFoundException for a missing name. A further test runs Effect1 on a 64x64
 * offscreen GL2 drawable with one missing texture name and one image whose rows are 9 bytes. It
 * passes only if init, reshape and one frame complete without an exception.
 */
package nexus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;

import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLDrawableFactory;
import javax.media.opengl.GLOffscreenAutoDrawable;
import javax.media.opengl.GLProfile;

import org.junit.Test;

public class TextureReaderTest
{
  @Test
  public void readsSizeAndRgbBytesRowByRow() throws Exception
  {
	  // rgb.png is 3x2: red, green, blue over three dark colours whose channels all differ.
	  TextureReader.Texture texture=TextureReader.readTexture("rgb.png");
	  assertEquals(3, texture.getWidth());
	  assertEquals(2, texture.getHeight());
	  byte[] pixels=new byte[texture.getPixels().remaining()];
	  // duplicate reads the bytes without moving the texture's own buffer position.
	  texture.getPixels().duplicate().get(pixels);
	  // The top row comes first, three bytes per pixel, with no alpha.
	  assertArrayEquals(new byte[] {(byte)255,0,0, 0,(byte)255,0, 0,0,(byte)255,
	      10,20,30, 40,50,60, 70,80,90}, pixels);
  }

  @Test(expected=FileNotFoundException.class)
  public void missingFileThrows() throws Exception
  {
	  TextureReader.readTexture("no-such-texture.jpg");
  }

  @Test
  public void initGoesOnWhenATextureIsMissingOrHasUnpaddedRows()
  {
	  GLProfile profile=GLProfile.get(GLProfile.GL2);
	  GLOffscreenAutoDrawable drawable=GLDrawableFactory.getFactory(profile)
	      .createOffscreenAutoDrawable(null, new GLCapabilities(profile), null, 64, 64);
	  Effect1 effect=new Effect1();
	  // rgb.png rows are 9 bytes, not a multiple of 4
	  effect.textureNames=new String[] {"no-such-texture.jpg", "rgb.png"};
	  drawable.addGLEventListener(effect);
	  try
	  {
		  drawable.display(); // runs init, reshape and one frame
	  }
	  finally
	  {
		  // Releases the offscreen drawable and its context even when display throws.
		  drawable.destroy();
	  }
  }
}
