/*
 * Builds two display lists and draws them each frame. create compiles a solid sphere of the given
 * radius and 6000 points at random positions with random colours; it must run with a current GL
 * context before draw. draw rotates 90 degrees about z, draws the sphere textured with culling
 * off, then draws the points unlit.
 */
package nexus;

import com.jogamp.opengl.util.gl2.GLUT;

import javax.media.opengl.GL2;

class Environment 
{
	float radius=0; //size of sphere
	int textureID=0;
	int matterCount=6000;
	
	int sphereID=0;
	int particleID=0;
	
	public void create(GL2 gl, float radius, int textureID)
	{
	  GLUT glut=new GLUT();
	  this.radius=radius;
	  this.textureID=textureID;
	  //make the sphere
	  sphereID=gl.glGenLists(1);
	  gl.glNewList(sphereID, GL2.GL_COMPILE);
	  glut.glutSolidSphere(radius,50,50);
	  gl.glEndList();
	  
	  //make random particles
	  particleID=gl.glGenLists(1);
	  // Points fall in [-50, 50) on each axis, so even a cube corner, about 86.6 units out, stays
	  // inside a sphere of radius 105.
	  float size=100;
	  gl.glNewList(particleID, GL2.GL_COMPILE);
	    gl.glBegin(GL2.GL_POINTS); 
	    for (int i=0; i<matterCount; i++)
	    {
	        gl.glColor3f((float)Math.random()+0.5f, (float)Math.random()+0.5f, (float)Math.random()+0.4f); 
	        gl.glVertex3d( ((float)Math.random()-0.5f)*size, ((float)Math.random()-0.5f)*size, ((float)Math.random()-0.5f)*size);
	    }
	    // Resets the current colour to white so later geometry is not tinted by the last point's
	    // colour.
	    gl.glColor3f(1.0f, 1.0f, 1.0f); 
	    gl.glEnd();
	    gl.glEndList();
	}
	
	public void draw(GL2 gl){
		gl.glMatrixMode(GL2.GL_MODELVIEW); 
 	  gl.glPushMatrix();
 	  gl.glRotatef(90,0,0,1);
	  //TEXTURE stuff for sphere
		  gl.glMatrixMode(GL2.GL_TEXTURE);
		  gl.glPushMatrix(); 
		  float textureScale=0.01f;
		  gl.glScalef(textureScale, textureScale, textureScale);
		  
		  gl.glBindTexture(GL2.GL_TEXTURE_2D, textureID); 

		  // The camera is inside the sphere, so its visible faces are back faces.
		  gl.glDisable(GL2.GL_CULL_FACE);//turn off backface culling

		  gl.glCallList(sphereID);
		  
		  gl.glEnable(GL2.GL_CULL_FACE);//turn on backface culling
	  
	  gl.glPopMatrix(); 

	  //NO TEXTURES:
	  gl.glMatrixMode(GL2.GL_MODELVIEW); 
  	 
	    gl.glPointSize(3); 
	    // Points keep their own colours unlit; lighting is enabled again for the creatures drawn
	    // next.
	    gl.glDisable(GL2.GL_LIGHTING);
	    gl.glCallList(particleID);
	    gl.glEnable(GL2.GL_LIGHTING);  //toggle lighting
	   
	   
	    gl.glPopMatrix();
		
	}
}
