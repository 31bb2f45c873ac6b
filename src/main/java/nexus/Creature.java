package nexus;

import java.nio.FloatBuffer;

import javax.media.opengl.GL2;
import javax.media.opengl.glu.GLU;

/**
 * Sphere body with tentacles drawn relative to it, placed at a random position. create() compiles
 * GL display lists, so it must run while a GL context is current.
 */
class Creature
{
float bodyRadius=5; //how big the sphere is
Vec3 rotation;
Vec3 pos;

int numTentacles=0;
Tentacle[] tentacles;

FloatBuffer matSpecular=FloatBuffer.wrap(new float[] {1.0f,1.0f,1.0f,0.0f}); 
FloatBuffer matAmbient =FloatBuffer.wrap(new float[] {0.00f,0.00f,0.00f,1.0f}); 
FloatBuffer matDiffuse =FloatBuffer.wrap(new float[] {0.99f,0.99f,0.99f,1.0f}); 
FloatBuffer matShininess = FloatBuffer.wrap(new float[] {40.0f}); //inverse of size

int bodyList=0; //list id of the creature's body
int textureID;

public void create(GL2 gl, int numTentacles, int textureID){
	
	this.textureID=textureID;  
	
  rotation=new Vec3((float)Math.random()*360, (float)Math.random()*360, (float)Math.random()*360);
  
  this.numTentacles=numTentacles;
  tentacles=new Tentacle[numTentacles];
  for (int i=0; i<numTentacles; i++)
  {
      tentacles[i]=new Tentacle();
      tentacles[i].create(gl, 30, 20);
  }
  
  pos=new Vec3();
  
  float dist=80; //range of the random position along each axis
  // (random - 0.5) lies in [-0.5, 0.5), so with dist 80 each coordinate falls in [-40, 40).
  pos.x=(float)(Math.random()-0.5)*dist;
  pos.y=(float)(Math.random()-0.5)*dist;
  pos.z=(float)(Math.random()-0.5)*dist;
  
  GLU glu=new GLU();
  int res=25;
  //the body shape:
  bodyList=gl.glGenLists(1);
  gl.glNewList(bodyList, GL2.GL_COMPILE);
  glu.gluSphere(glu.gluNewQuadric(), bodyRadius, res, res);
  gl.glEndList();
}

public void update(){
  
  rotation.x+=1;
  rotation.y+=1;
  rotation.z+=1;
  
  for (int i=0; i<numTentacles; i++)
  {
      tentacles[i].update();
  }
}

public void draw(GL2 gl){
	gl.glMatrixMode(GL2.GL_MODELVIEW);
	gl.glPushMatrix();
	gl.glTranslatef(pos.x,pos.y,pos.z);
	gl.glRotatef(rotation.x, 1.0f, 0.0f, 0.0f);
	gl.glRotatef(rotation.y, 0.0f, 1.0f, 0.0f);
	gl.glRotatef(rotation.z, 0.0f, 0.0f, 1.0f);

	gl.glMatrixMode(GL2.GL_TEXTURE); 
	gl.glPushMatrix();
	// Scales the generated texture coordinates; at 0.08 one texture repeat spans 12.5 object
	// units.
	gl.glScalef(0.08f, 0.08f, 0.01f);

	 gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_SPECULAR, matSpecular); 
	 gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_SHININESS, matShininess); 
	 gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_AMBIENT, matAmbient);
	 gl.glMaterialfv(GL2.GL_FRONT, GL2.GL_DIFFUSE, matDiffuse);

	 gl.glBindTexture(GL2.GL_TEXTURE_2D, textureID);
	 gl.glCallList(bodyList);
	 
	// This pops the texture stack. The modelview push stays open so the tentacles inherit the body
	// translation and rotation until the last pop.
	gl.glPopMatrix();
	
	gl.glMatrixMode(GL2.GL_MODELVIEW);

	
	for (int i=0; i<numTentacles; i++)
	  {
	      tentacles[i].draw(gl);
	  }
	
	
	gl.glPopMatrix(); 

}
}
