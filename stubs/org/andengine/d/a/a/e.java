// Stand-in for the game engine: the physics world, a real Box2D World stepped on update, with its connectors.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.ArrayList;
import java.util.List;

public class e implements org.andengine.b.b.c {
    private static boolean nativesLoaded;
    private final World world;
    private final List<b> connectors = new ArrayList<>();
    private final List<Body> doomed = new ArrayList<>();

    public e(Vector2 gravity, boolean allowSleep) {
        synchronized (e.class) {
            if (!nativesLoaded) {
                GdxNativesLoader.load();
                Box2D.init();
                nativesLoaded = true;
            }
        }
        world = new World(gravity, allowSleep);
    }

    public World getWorld() {
        return world;
    }

    public void setContactListener(ContactListener listener) {
        world.setContactListener(listener);
    }

    /** Destroys the body and drops its connectors; inside a step (a contact callback) it waits for the step's end. */
    public void destroyBody(Body body) {
        if (world.isLocked()) {
            if (!doomed.contains(body)) doomed.add(body);
            return;
        }
        // The engine's world only destroys the body, while this stub also unregisters the body's
        // connectors.
        for (int k = connectors.size() - 1; k >= 0; k--) {
            if (connectors.get(k).body == body) connectors.remove(k).registered = false;
        }
        world.destroyBody(body);
    }

    public void a(b connector) {
        connectors.add(connector);
        connector.registered = true;
    }

    public void b(b connector) {
        if (connectors.remove(connector)) connector.registered = false;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        // Steps a fixed 1/60 s whatever pSecondsElapsed is, while the engine's physics world steps
        // by the elapsed time.
        world.step(1f / 60f, 8, 3);
        while (!doomed.isEmpty()) destroyBody(doomed.remove(0));
        for (b connector : connectors.toArray(new b[0])) {
            if (connector.registered) connector.a_(pSecondsElapsed);
        }
    }

    @Override
    public void a_() {
    }
}
