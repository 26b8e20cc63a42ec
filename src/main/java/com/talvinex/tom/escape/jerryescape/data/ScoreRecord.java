/*
 * Serializable pair of a name and an Enemy; the no-argument constructor leaves both fields null.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.entities.Enemy;

import java.io.Serializable;

public final class ScoreRecord implements Serializable {
    String name;
    public Enemy data;

    public ScoreRecord(){

    }

    public ScoreRecord(String name, Enemy data) {
        this.name = name;
        this.data = data;
    }
}
