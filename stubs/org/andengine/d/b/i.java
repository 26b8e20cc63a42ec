// Stand-in for the game engine: a TMX property list, in file order.
package org.andengine.d.b;

public class i<T> extends java.util.ArrayList<T> {
}
