// Stands in for the game engine: a colour (red, green, blue, alpha in 0..1).
package org.andengine.g.a.c;

public class a_2 {
    public static final a_2 a = new a_2(0f, 0f, 0f, 1f);
    public static final a_2 b_3 = new a_2(0f, 0f, 0f, 1f);
    public static final a_2 h = new a_2(1f, 0f, 0f, 1f);
    public static final a_2 i = new a_2(0f, 0f, 0f, 0f);

    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
