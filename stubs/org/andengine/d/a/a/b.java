// Stand-in for the game engine: the physics connector that moves a shape to its Box2D body (32 px per metre).
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b implements org.andengine.b.b.c {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
    final org.andengine.c.d.a_2 shape;
    final Body body;
    boolean registered;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public b(org.andengine.c.d.a_2 shape, Body body) {
        this(shape, body, true, true);
    }

    public b(org.andengine.c.d.a_2 shape, Body body, boolean updatePosition, boolean updateRotation) {
        this.shape = shape;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        if (updatePosition) {
            Vector2 p = body.getPosition();
            shape.b(p.x * PIXEL_TO_METER_RATIO_DEFAULT, p.y * PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (updateRotation) {
            shape.d((float) -Math.toDegrees(body.getAngle()));
        }
    }

    @Override
    public void a_() {
    }
}
