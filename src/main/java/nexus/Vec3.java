package nexus;

/**
 * Three floats for a position, rotation or offset.
 */
class Vec3
{
float x, y, z;

Vec3(){
}

Vec3(float x, float y, float z){
  this.x=x;
  this.y=y;
  this.z=z;
}
}
