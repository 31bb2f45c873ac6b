/*
 * Draws a tentacle as a chain of small spheres. create splits the length into equal x steps and
 * compiles a radius-1 sphere list once for all tentacles; update moves each step's y offset along
 * a cosine wave; draw applies the tentacle's random rotation and then translates step by step,
 * placing a sphere at each point.
 */
package nexus;

import javax.media.opengl.GL2;
import javax.media.opengl.glu.GLU;

class Tentacle
{
float length=0;
int segments=0;
float phase=0;

Vec3[] segmentsT;
Vec3 rotation;
/**
 * -999 marks the shared list as not yet built.
 */
static int sphereList=-999;


public void create(GL2 gl, float length, int segments){

  this.length=length;
  this.segments=segments;
  
  segmentsT=new Vec3[segments];
  for (int i=0; i<segments; i++)
  {
      segmentsT[i]=new Vec3();
      // For length 30 and 20 segments each step is 1.5 along x.
      segmentsT[i].x=length/segments;
  }
  
  rotation=new Vec3((float)Math.random()*360, (float)Math.random()*360, (float)Math.random()*360);
  int res=10;
  // the sphere display list is shared by all tentacles
  if (sphereList==-999)
  {
	  GLU glu=new GLU();
	  sphereList=gl.glGenLists(1);
	  gl.glNewList(sphereList, GL2.GL_COMPILE);
	  glu.gluSphere(glu.gluNewQuadric(), 1, res,res);
	  gl.glEndList();
  }
}

public void update(){
  phase+=0.05f;
  for (int j=0; j<segments; j++)
  {
      // With a step of 1.5, segment j gets y = cos(0.375*j + phase); phase grows 0.05 per update,
      // so the wave travels along the chain.
      segmentsT[j].y=(float)Math.cos((j*segmentsT[j].x)/4+phase)*1;
  }
}

public void draw(GL2 gl){
 
  gl.glMatrixMode(GL2.GL_TEXTURE);
  gl.glPushMatrix(); 
  float textureScale=0.08f;
  gl.glScalef(textureScale, textureScale, 0.01f);

  gl.glMatrixMode(GL2.GL_MODELVIEW);
  
  gl.glPushMatrix();
  gl.glRotatef(rotation.x, 1.0f, 0.0f, 0.0f);
  gl.glRotatef(rotation.y, 0.0f, 1.0f, 0.0f);
  gl.glRotatef(rotation.z, 0.0f, 0.0f, 1.0f);
  for (int j=0; j<segments; j++)
  {
      // Translations accumulate, so each sphere sits one step beyond the previous one.
      gl.glTranslatef(segmentsT[j].x ,    segmentsT[j].y,    segmentsT[j].z);
      gl.glCallList(sphereList);
  }
  gl.glMatrixMode(GL2.GL_TEXTURE);
  gl.glPopMatrix(); 
  gl.glMatrixMode(GL2.GL_MODELVIEW);
  gl.glPopMatrix();
}
}
