/*
 * Renders an animated scene of creatures inside a textured sphere. init loads the two named
 * textures, enables depth testing, one positional light, object-linear texture coordinate
 * generation and exponential fog, then builds thirteen creatures using the first texture and an
 * environment using the second. reshape sets a 40 degree perspective from near 1 to far 300. Each
 * display call first advances every creature and the camera angles, then clears, applies the
 * inverse camera transform, and draws the environment followed by the creatures. display reads the
 * creatures array that init fills, so init must run before it.
 */
package nexus;

import com.jogamp.opengl.util.gl2.GLUT;

import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;

public class Effect1 implements GLEventListener 
{
	GLU glu;
	GLUT glut;
	
	/**
	 * Camera position; display translates the scene by its negation, moving everything 90 units
	 * away along -z.
	 */
	Vec3 camT=new Vec3(0, 0, 90);
	/**
	 * Camera angles in degrees; each grows by 0.12 per frame and is applied negated.
	 */
	Vec3 camR=new Vec3(0,0,0);
	Vec3 light1Pos=new Vec3(0,0,-50);
	
	final int numCreatures=13;
	Creature[] creatures;
	
	Environment  env=new Environment();
	
	//ordered list of textures
	String[] textureNames={"alien41.jpg", "001.jpg",};
	//assign an ID for each texture
	int[] textures=new int[textureNames.length];
	
	public void init(GLAutoDrawable drawable) 
	{
		 GL2 gl = (GL2) drawable.getGL();		
		 glu = new GLU();
		 glut=new GLUT();
		 //generate texture ID's for the array of textures
		 gl.glGenTextures(textureNames.length, textures, 0);
		 // TextureReader packs the RGB rows without padding
		 gl.glPixelStorei(GL2.GL_UNPACK_ALIGNMENT, 1);
		//iterate through all the textures and load them into ram
		 for (int i=0; i<textureNames.length; i++)
		 {
		     String file=textureNames[i]; // the name of the file holding the texture
		     TextureReader.Texture texture=null;
		     try
		     {
		       texture=TextureReader.readTexture(file);  
		     }
		     catch (Exception e)
		     {
		       // report it and leave this texture empty; the scene is drawn without it
		       e.printStackTrace();
		       continue;
		     }
		     gl.glBindTexture(GL2.GL_TEXTURE_2D, textures[i]); 
		     gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER, GL2.GL_LINEAR); 
		     gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER, GL2.GL_LINEAR);

		     // Internal format 3 asks for three components, matching the GL_RGB unsigned-byte rows
		     // read with the unpack alignment of 1.
		     gl.glTexImage2D(GL2.GL_TEXTURE_2D, 0, 3, texture.getWidth(), texture.getHeight(), 0, GL2.GL_RGB, 
		     GL2.GL_UNSIGNED_BYTE, texture.getPixels());   
		 }
		 
		 gl.glEnable(GL2.GL_DEPTH_TEST);	
	     gl.glDepthFunc(GL2.GL_LESS);

	     
	     //set lighting and materials models
  	   gl.glLightModeli(GL2.GL_LIGHT_MODEL_LOCAL_VIEWER, 1); 
  	   // Back faces are lit with reversed normals, which the environment sphere needs because it
  	   // is seen from inside with culling off.
  	   gl.glLightModeli(GL2.GL_LIGHT_MODEL_TWO_SIDE, 1); 
  	  
  	   gl.glEnable(GL2.GL_LIGHTING);  //toggle lighting
  	   gl.glEnable(GL2.GL_LIGHT0);
  		 FloatBuffer lightSpecular = FloatBuffer.wrap(new float[] {1.0f, 1.0f, 1.0f, 0.0f});
  		 FloatBuffer lightDiffuse = FloatBuffer.wrap(new float[] {1.0f, 1.0f, 1.0f, 1.0f});
  		 FloatBuffer lightAmbient = FloatBuffer.wrap(new float[] {1.0f, 1.0f, 1.0f, 1.0f});
  		 // With w = 1 this is a positional light at (0, 0, -90); the position is transformed by
  		 // whatever modelview matrix is current at this call and is not set again per frame.
  		 FloatBuffer lightPosition = FloatBuffer.wrap(new float[] {-camT.x , -camT.y , -camT.z, 1f}); 
	
  		 
  		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_SPECULAR, lightSpecular); 
  		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_DIFFUSE, lightDiffuse); 
  		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_AMBIENT, lightAmbient); 
  		gl.glLightfv(GL2.GL_LIGHT0, GL2.GL_POSITION, lightPosition); 
  	
  		gl.glEnable(GL2.GL_TEXTURE_2D); //turn textures on
  		gl.glEnable(GL2.GL_CULL_FACE);//turn on backface culling
  		gl.glCullFace(GL2.GL_BACK);
  		
  		gl.glHint(GL2.GL_PERSPECTIVE_CORRECTION_HINT, GL2.GL_NICEST); 
  		// Texture coordinates come from each vertex's object coordinates, so the spheres are
  		// textured without their own coordinates; each draw scales the texture matrix to set the
  		// tiling.
  		gl.glTexGeni(GL2.GL_S, GL2.GL_TEXTURE_GEN_MODE, GL2.GL_OBJECT_LINEAR);  
  		gl.glTexGeni(GL2.GL_T, GL2.GL_TEXTURE_GEN_MODE, GL2.GL_OBJECT_LINEAR);  
  		gl.glEnable(GL2.GL_TEXTURE_GEN_S); //turn texture coordinate generation on
    		gl.glEnable(GL2.GL_TEXTURE_GEN_T);
    		
    		gl.glEnable(GL2.GL_FOG); //turn on fog
    			FloatBuffer fogColor = FloatBuffer.wrap(new float[] { 0.15f, 0.20f, 0.05f, 1.0f }); 
    			// GL_EXP fog gives a factor of e^(-density*distance); at density 0.01 and distance
    			// 90 that is about 0.41.
    			gl.glFogi(GL2.GL_FOG_MODE, GL2.GL_EXP); 
    			gl.glFogfv(GL2.GL_FOG_COLOR, fogColor); 
    			gl.glFogf(GL2.GL_FOG_DENSITY, 0.01f); 
    		
    			// Each creature gets 5 tentacles and textures[0]; the environment below gets
    			// radius 105 and textures[1].
    			creatures=new Creature[numCreatures];
    			for (int i=0; i<numCreatures; i++)
    			{
    				creatures[i]=new Creature();
    				creatures[i].create(gl, 5, textures[0]);	
    			}
    			//pass in textureID and create environment
    			env.create(gl, 105, textures[1]);
    				
	}

	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {

	}

	
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) 
	{
		 GL2 gl = (GL2) drawable.getGL();		
	  gl.glViewport(0, 0, width, height);
	  gl.glMatrixMode(GL2.GL_PROJECTION); 
	  gl.glLoadIdentity();
	  // The far plane of 300 covers the farthest point of the environment sphere, about 90 + 105 =
	  // 195 units from the eye.
	  glu.gluPerspective(40, (float)width / height,1.0,300.0);
	  gl.glMatrixMode(GL2.GL_MODELVIEW); 

	}

	
	public void display(GLAutoDrawable drawable) 
	{
		GL2 gl = (GL2) drawable.getGL();		
		for (int i=0; i<numCreatures; i++)
		{
			creatures[i].update();
		}
		
		
	      camR.x+=0.12f;
	      camR.y+=0.12f;
	      camR.z+=0.12f;
	 	 gl.glClear(GL2.GL_COLOR_BUFFER_BIT); 
		 gl.glClear(GL2.GL_DEPTH_BUFFER_BIT);
		// Saves the modelview matrix so camera transforms do not pile up across frames; restored
		// by the pop at the end.
		gl.glPushMatrix(); 
		//set cam transforms:
		 gl.glTranslatef(-camT.x, -camT.y, -camT.z); 
		 // Translating first, then rotating, turns the scene about its own origin, so the camera
		 // orbits at distance 90.
		 gl.glRotatef(-camR.x, 1.0f, 0.0f, 0.0f); 
		 gl.glRotatef(-camR.y, 0.0f, 1.0f, 0.0f); 
		 gl.glRotatef(-camR.z, 0.0f, 0.0f, 1.0f);   
		
		 //draw things in here 
		 
			env.draw(gl);
				
		 for (int i=0; i<numCreatures; i++)
		  {
		      creatures[i].draw(gl);
		  }
		
		 gl.glPopMatrix(); 
	}

	
	public void dispose(GLAutoDrawable drawable) {

	}

}
