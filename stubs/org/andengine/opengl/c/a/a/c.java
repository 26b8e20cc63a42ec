// Stand-in for the game engine: a buildable bitmap texture atlas; building checks that its regions can fit.
package org.andengine.opengl.c.a.a;

public class c extends a_2 {
    public c(org.andengine.opengl.c.TextureManager manager, int width, int height, org.andengine.opengl.c.f options) {
        super(manager, width, height, options);
    }

    /** Build: every region must fit on the atlas, and their areas together too. */
    public void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
        long area = 0;
        for (Object[] r : regions) {
            int w = (Integer) r[1], h = (Integer) r[2];
            if (w > width || h > height) throw new org.andengine.opengl.c.a.b.a.b.a_2(r[0] + " is larger than its " + width + "x" + height + " atlas");
            area += (long) w * h;
        }
        if (area > (long) width * height) throw new org.andengine.opengl.c.a.b.a.b.a_2("regions do not fit on a " + width + "x" + height + " atlas");
    }
}
