// Stand-in for the game engine: the physics factory, building Box2D fixture defs and bodies from pixel sizes (32 px per metre).
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class d {
    private static final float PX = b.PIXEL_TO_METER_RATIO_DEFAULT;

    private d() {
    }

    public static FixtureDef a(float density, float elasticity, float friction, boolean isSensor, short categoryBits, short maskBits) {
        FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = elasticity;
        def.friction = friction;
        def.isSensor = isSensor;
        def.filter.categoryBits = categoryBits;
        def.filter.maskBits = maskBits;
        return def;
    }

    /** Box body centred at (x, y) with size w x h, all in pixels. */
    public static Body a(e world, float x, float y, float w, float h, BodyDef.BodyType type, FixtureDef fixture) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(w / 2 / PX, h / 2 / PX);
        return body(world, x, y, 0, type, fixture, box);
    }

    /** Circle body centred at (x, y) with the radius, in pixels. */
    public static Body a(e world, float x, float y, float radius, BodyDef.BodyType type, FixtureDef fixture) {
        CircleShape circle = new CircleShape();
        circle.setRadius(radius / PX);
        return body(world, x, y, 0, type, fixture, circle);
    }

    /** Static edge from (x1, y1) to (x2, y2) in pixels; the body sits at the middle of the line. */
    public static Body a(e world, float x1, float y1, float x2, float y2, FixtureDef fixture) {
        float mx = (x1 + x2) / 2, my = (y1 + y2) / 2;
        EdgeShape edge = new EdgeShape();
        edge.set((x1 - mx) / PX, (y1 - my) / PX, (x2 - mx) / PX, (y2 - my) / PX);
        return body(world, mx, my, 0, BodyDef.BodyType.StaticBody, fixture, edge);
    }

    /** Polygon body at the shape's centre; the vertices are in metres, relative to that centre. */
    public static Body a(e world, org.andengine.c.d.a_2 shape, Vector2[] vertices, BodyDef.BodyType type, FixtureDef fixture) {
        PolygonShape polygon = new PolygonShape();
        polygon.set(vertices);
        return body(world, shape.z(), shape.A(), shape.G(), type, fixture, polygon);
    }

    /** Box body covering the shape's scaled size. */
    public static Body a(e world, org.andengine.c.d.a_2 shape, BodyDef.BodyType type, FixtureDef fixture) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(shape.C() / 2 / PX, shape.E() / 2 / PX);
        return body(world, shape.z(), shape.A(), shape.G(), type, fixture, box);
    }

    /** Circle body whose diameter is the shape's scaled width. */
    public static Body b(e world, org.andengine.c.d.a_2 shape, BodyDef.BodyType type, FixtureDef fixture) {
        CircleShape circle = new CircleShape();
        circle.setRadius(shape.C() / 2 / PX);
        return body(world, shape.z(), shape.A(), shape.G(), type, fixture, circle);
    }

    private static Body body(e world, float x, float y, float rotation, BodyDef.BodyType type, FixtureDef fixture, Shape shape) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(x / PX, y / PX);
        def.angle = (float) -Math.toRadians(rotation);
        Body body = world.getWorld().createBody(def);
        Shape previous = fixture.shape;
        fixture.shape = shape;
        body.createFixture(fixture);
        fixture.shape = previous;
        shape.dispose();
        return body;
    }
}
