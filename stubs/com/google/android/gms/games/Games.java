// Stand-in for Google Play Games: keeps the scores and achievements sent to it and returns intents to start.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

    public static final Object API = new Object();

    private static GoogleApiClient connected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
        return client;
    }

    public static final class Leaderboards {
        /** Last score submitted to each leaderboard id. */
        public static final Map<String, Long> scores = new LinkedHashMap<>();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            connected(client);
            // Keeps the last score sent; a Play Games leaderboard keeps the player's best.
            scores.put(leaderboardId, score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            connected(client);
            // No activity handles this action, unlike Play Games' intent.
            return new Intent("stub.games.SHOW_LEADERBOARDS");
        }
    }

    public static final class Achievements {
        /** Ids of the achievements unlocked. */
        public static final Set<String> unlocked = new LinkedHashSet<>();

        public static void unlock(GoogleApiClient client, String achievementId) {
            connected(client);
            unlocked.add(achievementId);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            connected(client);
            return new Intent("stub.games.SHOW_ACHIEVEMENTS");
        }
    }
}
