// Stands in for the game engine: the collision operand (a shape with a scaled box).
package org.andengine.c;

public interface b_2 {
    float z();
    float A();
    float C();
    float E();
    float[] convertLocalToSceneCoordinates(float pX, float pY);
}
