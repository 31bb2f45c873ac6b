package nexus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;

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
	  texture.getPixels().duplicate().get(pixels);
	  assertArrayEquals(new byte[] {(byte)255,0,0, 0,(byte)255,0, 0,0,(byte)255,
	      10,20,30, 40,50,60, 70,80,90}, pixels);
  }

  @Test(expected=FileNotFoundException.class)
  public void missingFileThrows() throws Exception
  {
	  TextureReader.readTexture("no-such-texture.jpg");
  }
}
