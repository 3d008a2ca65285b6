package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play Games: leaderboards keep the best submitted score per leaderboard id in memory. */
public final class Games {

	public static final Api API = new Api("Games.API");
	public static final Leaderboards Leaderboards = new Leaderboards();

	public static final class Leaderboards {

		private static final Map<String, Long> bestScores = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = bestScores.get(leaderboardId);
			// Keeps the higher score; the real service goes by each leaderboard's sort order,
			// which may rank lower scores as better.
			if (best == null || score > best) {
				bestScores.put(leaderboardId, score);
			}
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			Long best = bestScores.get(leaderboardId);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
					.putExtra("leaderboard_id", leaderboardId)
					.putExtra("score", best == null ? 0L : best);
		}
	}
}
