// Stands in for the game engine: the text entity (keeps its string; nothing is drawn or measured).
package org.andengine.c.f;

public class b_2 extends org.andengine.c.d.a_2 {
    protected final org.andengine.opengl.a.Font font;
    protected final c options;
    private String text;

    public b_2(float pX, float pY, org.andengine.opengl.a.Font pFont, String pText, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
    }

    public b_2(float pX, float pY, org.andengine.opengl.a.Font pFont, String pText, c pTextOptions, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        font = pFont;
        options = pTextOptions;
        text = pText;
    }

    public void a(CharSequence pText) { text = String.valueOf(pText); }
    public String getText() { return text; }
}
