package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.d.b.TMXLoader;
import org.andengine.d.b.TMXObjectGroup;
import org.andengine.d.b.TMXTiledMap;
import org.andengine.d.b.d;
import org.andengine.d.b.g;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 12, point 3: every shipped map can be played through with the player's own run and jump. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MapsTest {
    /*
     * Measured through the game (level 1, the d-pad held right, the jump button tapped, the engine
     * stepped 1/60 s at a time, the world's gravity twice Earth's): a running jump carries the player
     * 120 px and lifts his feet 113 px; his feet are 80 px up from 54 to 109 px into it; in the air he
     * can't steer, and a jump against a wall goes straight up. The limits leave a takeoff window of
     * about 50 px for each:
     */
    /** Widest gap between ground pieces: his body is 26 px wide, so he may take off within 120 + 26 - 96 = 50 px. */
    static final float MAX_GAP = 96;
    /** Highest pipe, block, step or platform he gets onto from the surface beside it: 109 - 54 = 55 px to take off in. */
    static final float MAX_CLIMB = 80;
    /** Highest underside of a block he hits from below: his head is 83 px above his feet, 83 + 113 - 160 = 36 to spare. */
    static final float MAX_HIT = 160;
    /** An arrow takes him within 62 px of its middle: its way back puts him down farther on than this. */
    static final float ARROW_REACH = 96;

    @Test
    public void everyShippedMapSuitsThePlayersJump() throws IOException {
        List<String> faults = new ArrayList<>();
        int levels = Integer.parseInt(string(R.string.show_levels_count));
        for (int n = 1; n <= levels; n++) {
            check(n, new TMXLoader(RuntimeEnvironment.getApplication().getAssets()).load("level/" + n + ".tmx"), faults);
        }
        assertEquals(new ArrayList<String>(), faults);
    }

    /** Map coordinates: y down, so a surface's top is its y and "h px up" is a y smaller by h. */
    private static void check(int n, TMXTiledMap map, List<String> faults) {
        List<d> all = new ArrayList<>();
        for (TMXObjectGroup group : map.getObjectGroups()) {
            all.addAll(group.getObjects());
        }
        all.sort(Comparator.comparing(d::getX));
        float end = map.getTileColumns() * map.getTileWidth();
        Map<String, d> places = new HashMap<>();
        Map<String, List<d>> byType = new HashMap<>();
        for (d o : all) {
            byType.computeIfAbsent(o.getType(), k -> new ArrayList<>()).add(o);
            if ("area".equals(o.getType())) {
                end = Math.min(end, o.getX());
            }
            if ("area".equals(o.getType()) || "return".equals(o.getType())) {
                places.put(o.getName(), o);
            }
        }
        List<d> ground = byType.getOrDefault("ground", List.of());
        List<d> pipes = byType.getOrDefault("pipe", List.of());
        d start = byType.get("player").get(0);
        d flag = byType.containsKey("flag") ? byType.get("flag").get(0) : null;
        float finish = flag != null ? flag.getX() : byType.get("boss").get(0).getX();
        String level = "level " + n + ": ";
        // Where each arrow's way back puts him down: from the arrow to there he is carried.
        List<float[]> carried = new ArrayList<>();
        for (d arrow : byType.getOrDefault("arrow", List.of())) {
            d area = places.get(property(arrow, "area"));
            for (d back : byType.getOrDefault("back", List.of())) {
                if (zone(back.getX(), end, places) == zone(area.getX(), end, places)) {
                    carried.add(new float[] {arrow.getX(), places.get(property(back, "return")).getX()});
                }
            }
        }

        // Every warp out of the level, an arrow's or a pipe's down to an area, and where its way back puts him.
        List<float[]> warps = new ArrayList<>(carried);
        for (d pipe : pipes) {
            d area = places.get(property(pipe, "area"));
            for (d back : area == null ? List.<d>of() : pipes) {
                if (property(back, "return") != null && zone(back.getX(), end, places) == zone(area.getX(), end, places)) {
                    warps.add(new float[] {pipe.getX() + pipe.getWidth() / 2, places.get(property(back, "return")).getX()});
                }
            }
        }

        // A step stands on the ground under it: the ground reaches as far as the farthest right edge so far.
        float reach = right(ground.get(0));
        for (int i = 1; i < ground.size(); i++) {
            float gap = ground.get(i).getX() - reach;
            if (gap > MAX_GAP && zone(ground.get(i).getX(), end, places) == zone(ground.get(i - 1).getX(), end, places)) {
                faults.add(level + "gap " + reach + "-" + ground.get(i).getX());
            }
            reach = Math.max(reach, right(ground.get(i)));
        }
        check(ground, start.getX(), level + "start", faults);
        if (flag != null && top(ground, flag.getX() + flag.getWidth() / 2) != flag.getY() + flag.getHeight()) {
            faults.add(level + "flag not on the ground");
        }
        for (d o : all) {
            String what = level + o.getType() + " " + (o.getName().isEmpty() ? "" : o.getName() + " ") + "at " + o.getX();
            float middle = o.getX() + o.getWidth() / 2;
            switch (o.getType()) {
                case "pipe", "hitblock", "trampoline" -> {
                    if (check(ground, middle, what, faults) - o.getY() > MAX_CLIMB) {
                        faults.add(what + ": too high to climb");
                    }
                    if (property(o, "return") != null && !onPipe(places.get(property(o, "return")), pipes, end, finish)) {
                        faults.add(what + ": its return point is not on a pipe of the level before the finish");
                    }
                    if (property(o, "area") != null) {
                        check(ground, places.get(property(o, "area")).getX() + 192, what + ": landing in its area", faults);
                    }
                }
                case "block", "itemblock", "hidden" -> {
                    float below = Math.min(check(ground, middle, what, faults), top(pipes, middle));
                    if (below - o.getY() - o.getHeight() > MAX_HIT) {
                        faults.add(what + ": too high to hit");
                    }
                }
                case "platform" -> {
                    // Its lowest top: RotatingPlatform circles 200 px around its place, ZigzagPlatform starts at y 50 (up).
                    float lowest = "rotating".equals(o.getName()) ? o.getY() + 200
                            : "zigzag".equals(o.getName()) ? map.getTileRows() * map.getTileHeight() - 50 - o.getHeight() / 2 : o.getY();
                    float beside = Math.min(top(ground, o.getX() - 64, right(o) + 64), top(pipes, o.getX() - 64, right(o) + 64));
                    if (beside - lowest > MAX_CLIMB) {
                        faults.add(what + ": too high to get on");
                    }
                }
                case "arrow" -> {
                    check(ground, o.getX(), what, faults);
                    if (o.getX() + ARROW_REACH > finish) {
                        faults.add(what + ": past the finish");
                    }
                    d area = places.get(property(o, "area"));
                    check(ground, area.getX() + 192, what + ": landing in its area", faults);
                    for (d back : byType.getOrDefault("back", List.of())) {
                        if (zone(back.getX(), end, places) == zone(area.getX(), end, places)) {
                            check(ground, back.getX() - 1, what + ": way back in its area", faults);
                        }
                    }
                    for (float[] way : carried) {
                        if (way[0] == o.getX() && (way[1] < o.getX() + ARROW_REACH || way[1] >= finish
                                || check(ground, way[1], what + ": its return point", faults) == Float.MAX_VALUE)) {
                            faults.add(what + ": its return point is not between it and the finish");
                        }
                    }
                }
                case "enemy", "boss" -> {
                    int zone = zone(o.getX(), end, places);
                    if (zone == -2 || zone == -1 && (o.getX() <= start.getX() || o.getX() > finish)) {
                        faults.add(what + ": out of the way");
                    }
                    // A saw hurts from every side and, 64 px tall on the ground, can't be jumped.
                    if ("lift".equals(o.getName()) && o.getY() + o.getHeight() == top(ground, middle)) {
                        faults.add(what + ": a saw in the way");
                    }
                    // An enemy wakes as the camera's middle, where he is, comes within 704 px of it, and is off
                    // for good once he is 1300 px past it: no warp skips one or leaves one awake ahead of him.
                    for (float[] way : warps) {
                        if (way[0] < middle && middle < Math.max(way[1], way[0] + 704)) {
                            faults.add(what + ": left behind by the warp at " + way[0]);
                        }
                    }
                }
                default -> { }
            }
        }
    }

    /** The surface top under x (ground), recording a fault if there is none. */
    private static float check(List<d> ground, float x, String what, List<String> faults) {
        float top = top(ground, x);
        if (top == Float.MAX_VALUE) {
            faults.add(what + ": nothing to stand on at " + x);
        }
        return top;
    }

    private static float top(List<d> solids, float x) {
        return top(solids, x, x);
    }

    /** The highest top among the solids over [from, to]; MAX_VALUE if none. */
    private static float top(List<d> solids, float from, float to) {
        float top = Float.MAX_VALUE;
        for (d s : solids) {
            if (s.getX() <= to && right(s) >= from) {
                top = Math.min(top, s.getY());
            }
        }
        return top;
    }

    /** A pipe's return point: PipeRiseTimerListener raises the player out of the pipe under it to y, its top. */
    private static boolean onPipe(d point, List<d> pipes, float end, float finish) {
        for (d p : pipes) {
            if (p.getX() < end && p.getX() <= point.getX() && point.getX() <= right(p) && p.getY() == point.getY()) {
                return point.getX() < finish;
            }
        }
        return false;
    }

    /** -1 in the level, else the index of the bonus area holding x. */
    private static int zone(float x, float end, Map<String, d> places) {
        int i = 0;
        for (d area : places.values()) {
            if ("area".equals(area.getType()) && area.getX() <= x && x < right(area)) {
                return i;
            }
            i++;
        }
        return x < end ? -1 : -2;
    }

    private static float right(d o) {
        return o.getX() + o.getWidth();
    }

    private static String property(d o, String name) {
        for (g p : o.e) {
            if (p.a.equals(name)) {
                return p.b;
            }
        }
        return null;
    }

    /**
     * Level 4 played with the HUD: run on, jump onto the crumbling block (64 px up) and over the gap
     * before the trampoline, 160 px wide before issue 12 and 96 now. The jump is measured on the way.
     */
    @Test
    public void levelFourIsRunAndJumpedThroughToTheTrampoline() {
        GameScene scene = level(4);
        touch(MotionEvent.ACTION_DOWN, 200, 110);
        runTo(scene, 1216 - 13 - 90);
        tap(1100, 110);
        runTo(scene, 1216 + 48);
        assertTrue(scene.player.A() > 224);
        runTo(scene, 2336 - 16);
        float x = scene.player.z();
        float y = scene.player.A();
        tap(1100, 110);
        float rise = 0;
        for (int i = 0; i < 120 && (i < 10 || scene.player.A() > y + 1); i++) {
            idle(1 / 60.0);
            rise = Math.max(rise, scene.player.A() - y);
        }
        // Still the jump the limits were chosen for: a 96 px gap has a takeoff window of 40 px or more, an 80 px step has 24 px of rise to spare.
        assertTrue(scene.player.z() - x > MAX_GAP + 16);
        assertTrue(rise > MAX_CLIMB + 24);
        touch(MotionEvent.ACTION_UP, 200, 110);
        idle(1);
        assertFalse(scene.player.removed);
        assertTrue(scene.player.z() > 2432 && scene.player.A() > 128);
    }

    private static void runTo(GameScene scene, float x) {
        for (int i = 0; i < 600 && scene.player.z() < x; i++) {
            idle(1 / 60.0);
        }
    }
}
