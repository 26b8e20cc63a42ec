/*
 * Background that repeats each tile's texture along one axis, shifted by an offset. Each update
 * adds speed times elapsed seconds to offsetX. When the camera constructor was used, it also moves
 * offsetY by a fifth of any change in the camera's m() value. Each draw passes every tile offsetY
 * if its vertical flag is set, else offsetX, and the tile wraps that offset into one tile size.
 */
package com.talvinex.tom.escape.jerryescape.data;

import android.annotation.SuppressLint;

import java.util.ArrayList;

@SuppressLint("WrongCall")
public final class ScrollingBackground extends org.andengine.c.a_2 {
    /**
     * Static, so shared by all instances and read by every Tile constructor; the camera
     * constructor sets it back to true.
     */
    private static boolean horizontal = true;
    private final ArrayList<Tile> tiles = new ArrayList<Tile>();
    protected float offsetX;
    protected float offsetY;
    protected float speed;
    protected float smoothing = 0.2f;
    private org.andengine.b.a.b camera;
    private int tileCount;
    private float lastSize;
    /**
     * 0 makes each tile fall back to the camera's i() or j() value as the length to cover.
     */
    private float tileLength = 0;
    private boolean adjustsHeight = false;
    private float delta;

    public ScrollingBackground() {
    }

    public ScrollingBackground(org.andengine.b.a.b camera, int length) {
        this.camera = camera;
        this.adjustsHeight = true;
        this.tileLength = length;
        horizontal = true;
        this.lastSize = camera.m();
    }

    @Override
    @SuppressLint("WrongCall")
    public final void a_(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        super.b(pGLState, pCamera);

        float x = offsetX;
        float y = offsetY;
        ArrayList<Tile> list = tiles;

        for (int i = 0; i < tileCount; i++) {
            if (list.get(i).vertical) {
                list.get(i).draw(pGLState, pCamera, y, tileLength, horizontal);
            } else {
                list.get(i).draw(pGLState, pCamera, x, tileLength, horizontal);
            }
        }
    }

    @Override
    protected final void a(float pSecondsElapsed) {

        float size;
        if (horizontal) {
            size = this.camera.m();
        } else {
            size = this.camera.n();
        }

        // Example with smoothing 0.2: m() dropping from 800 to 700 gives delta 100, and offsetY
        // grows by 20; the other 80 is not applied.
        if (adjustsHeight && lastSize != size) {
            delta = lastSize - size;
            lastSize = size;
            offsetY += delta * smoothing;
            delta = 0;
        }

        offsetX += speed * pSecondsElapsed;
        super.a(pSecondsElapsed);
    }

    public final void addTile(Tile tile) {
        tiles.add(tile);
        tileCount++;
    }

    public static final class Tile {
        final org.andengine.c.d.a_2 texture;
        final float speed;
        final boolean vertical;
        final float tileSize;

        public Tile(float speed, org.andengine.c.d.a_2 texture) {
            this.speed = speed;
            this.texture = texture;
            this.vertical = true;
            // Reads the static horizontal when the tile is built: the texture's C() if true, else
            // E().
            tileSize = horizontal ? texture.C() * 1 : texture.E() * 1 ;

        }

        // Draws the texture repeatedly until the visible length is covered.
        public final void draw(org.andengine.opengl.util.c gl, org.andengine.b.a.b camera,
                            float offset, float length, boolean horizontal) {
            gl.v.b();

            if (length == 0) {
                if (horizontal) {
                    length = camera.i();
                } else {
                    length = camera.j();
                }
            }
            // Java's % keeps the sign of the dividend, and the loop below pulls any positive value
            // into (-tileSize, 0]. Example: speed 0.5, offset 250 and tileSize 200 give 125, then
            // -75.
            float x = ((speed * offset) % tileSize);

            while (x > 0) {
                x -= tileSize;
            }

            if (horizontal) {
                gl.a(x, 0);
            } else {
                gl.a(0, x);
            }
            // The do-while calls texture.a() at least once. gl.a gets tileSize - 1 per step while
            // x advances by the full tileSize. With x at -75, tileSize 200 and length 480, copies
            // are made at x -75, 125 and 325, and the loop stops at 525.
            do {
                texture.a(gl, camera);
                if (horizontal) {
                    gl.a(tileSize - 1, 0);
                } else {
                    gl.a(0, tileSize - 1);
                }
                x += tileSize;
            } while (x < length);
            gl.v.c();
        }
    }
}
