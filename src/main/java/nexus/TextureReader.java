/*
 * Loads a named image through the class loader and repacks it into a Texture that holds the image
 * size and a direct buffer of tightly packed red, green and blue bytes, row by row from the top. A
 * missing resource raises FileNotFoundException before any decoding is tried.
 */
package nexus;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.net.URL;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * Reads an image from the class path into RGB bytes for glTexImage2D.
 */
class TextureReader
{
public static Texture readTexture(String name) throws Exception{
  URL url=TextureReader.class.getClassLoader().getResource(name);
  if (url==null)
      throw new FileNotFoundException(name);
  BufferedImage image=ImageIO.read(url);
  int width=image.getWidth(), height=image.getHeight();
  // Three bytes per pixel with no row padding, so a 3x2 image needs 18 bytes.
  ByteBuffer pixels=ByteBuffer.allocateDirect(width*height*3);
  for (int y=0; y<height; y++)
  {
      for (int x=0; x<width; x++)
      {
          int rgb=image.getRGB(x, y);
          // getRGB returns packed ARGB, and each byte cast keeps only the low 8 bits, so alpha is
          // dropped; 0xFF0A141E yields 10, 20, 30.
          pixels.put((byte)(rgb>>16)).put((byte)(rgb>>8)).put((byte)rgb);
      }
  }
  // Sets the limit to the bytes written and the position to zero, so readers see the whole image
  // from its start.
  pixels.flip();
  return new Texture(width, height, pixels);
}

static class Texture
{
  int width, height;
  ByteBuffer pixels;

  Texture(int width, int height, ByteBuffer pixels){
    this.width=width;
    this.height=height;
    this.pixels=pixels;
  }

  public int getWidth(){
    return width;
  }

  public int getHeight(){
    return height;
  }

  public ByteBuffer getPixels(){
    return pixels;
  }
}
}
