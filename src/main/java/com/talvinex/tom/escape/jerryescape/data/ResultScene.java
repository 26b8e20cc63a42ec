package com.talvinex.tom.escape.jerryescape.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import org.andengine.c.f.b_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The level-complete window. display() shows it as a child scene of the finished level and saves the
 * level's entry ("best score,rating") in "levels" under "points" + world, the list world select reads.
 */
public final class ResultScene extends org.andengine.c.c.e {
	/** The score the stars are measured against: 60 % shows the second star, 80 % the third. */
	static final int THRESHOLD_BASE = 1000;

	boolean ready = false;
	GoogleApiClient apiClient;
	org.andengine.c.e.f starMid;
	org.andengine.c.e.f starTop;
	String highScoreText = "0";
	Context context;
	private final org.andengine.opengl.d.e vbo;

	public ResultScene(org.andengine.opengl.d.e vbo) {
		this.vbo = vbo;
		this.aK = false;
	}

	public void display(GameScene scene,
			org.andengine.b.a.a_2 camera,
			int level,
			int score,
			int time,
			int coins,
			boolean coinBonus,
			boolean starBonus,
			boolean diamondBonus) {
		GameManager game = GameManager.getInstance();
		this.context = game.activity;
		this.apiClient = game.googleApiClient;
		game.paused = true;

		// Progress: the entry at the level's place in its world's list, padded if levels were skipped.
		SharedPreferences levels = game.activity.getSharedPreferences("levels", 0);
		String key = "points" + ((level - 1) / 20);
		int index = (level - 1) % 20;
		String saved = levels.getString(key, "");
		ArrayList<String> entries = new ArrayList<String>();
		if (!saved.equals("")) {
			entries.addAll(Arrays.asList(saved.split(";")));
		}
		if (index < entries.size()) {
			this.highScoreText = entries.get(index).split(",")[0];
		}
		int best = Math.max(score, Integer.parseInt(this.highScoreText));
		while (entries.size() <= index) {
			entries.add("0,0");
		}
		entries.set(index, best + "," + rating(best));
		levels.edit().putString(key, android.text.TextUtils.join(";", entries)).commit();

		// The window: a panel at the camera's centre; the buttons sit on its bottom (-20) and top (520) edges.
		org.andengine.c.b.b panel = new org.andengine.c.b.b(camera.m(), camera.n(), 800, 540, this.vbo);
		panel.a(org.andengine.g.a.c.a_2.b_3);
		panel.h(0.5f);
		this.c(panel);

		org.andengine.c.e.f starLow = new org.andengine.c.e.f(280, 430, game.starTexture, this.vbo);
		this.starMid = new org.andengine.c.e.f(400, 430, game.starTexture, this.vbo);
		this.starTop = new org.andengine.c.e.f(520, 430, game.starTexture, this.vbo);
		this.starMid.aM = 1;
		this.starTop.aM = 1;
		panel.c(starLow);
		panel.c(this.starMid);
		panel.c(this.starTop);

		b_2 messageText = new b_2(400, 330, game.font, "", this.vbo);
		b_2 scoreText = new b_2(400, 230, game.font, game.activity.getString(R.string.score) + "\t\t\t\n0", this.vbo);
		b_2 infoText = new b_2(400, 120, game.font, game.activity.getString(R.string.time) + " " + time + "  "
				+ game.activity.getString(R.string.coins) + " " + coins, this.vbo);
		panel.c(messageText);
		panel.c(scoreText);
		panel.c(infoText);

		org.andengine.c.e.c replay = new ResultReplayButton(this, 300, game.replayButtonRegion, this.vbo, game, scene, level);
		panel.c(replay);
		this.a((org.andengine.c.c.d) replay);
		if (level < Integer.parseInt(game.activity.getString(R.string.show_levels_count))) {
			org.andengine.c.e.c next = new ResultNextLevelButton(this, 500, game.arrow150Texture, this.vbo, game, scene, level);
			panel.c(next);
			this.a((org.andengine.c.c.d) next);
		}
		org.andengine.c.e.c achievements = new ResultAchievementsButton(this, 60, game.achievementsButtonRegion, this.vbo);
		org.andengine.c.e.c leaderboards = new ResultLeaderboardsButton(this, 740, game.leaderboardButtonRegion, this.vbo);
		panel.c(achievements);
		panel.c(leaderboards);
		this.a((org.andengine.c.c.d) achievements);
		this.a((org.andengine.c.c.d) leaderboards);
		this.aL = true;

		// Entrance: the panel fades in; the buttons act once it has ended. The score counts up meanwhile.
		panel.a(new org.andengine.c.a.a_2(1f, 0f, 1f));
		this.a(new org.andengine.b.b.b.b(1f, new AnimationFinishedTimerListener(this)));
		scoreText.a(new org.andengine.b.b.b.b(0.05f, true, new ScoreCountTimerListener(this, score, THRESHOLD_BASE, messageText, scoreText)));
		scene.a(this, false, true, true);
	}

	/** 1 to 3 stars by the same thresholds as the count-up. */
	static int rating(int score) {
		if (score >= THRESHOLD_BASE * 8.0f / 10.0f) {
			return 3;
		}
		return score >= THRESHOLD_BASE * 6.0f / 10.0f ? 2 : 1;
	}

	void onAnimationFinished() {
		this.ready = true;
		// Not in "levels": resetting the progress must not ask again.
		SharedPreferences preferences = GameManager.getInstance().activity.getSharedPreferences("play_games", 0);
		if (!preferences.getBoolean("gameRated", false) && !GameManager.getInstance().rateDismissed) {
			GameManager.getInstance().activity.runOnUiThread(new RateDialogRunnable(this, preferences));
		}
	}

	/** Closes world select's reset dialog. */
	public static void returnToMenu(LevelScene dialog) {
		dialog.b(false);
	}
}
