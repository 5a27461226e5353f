package org.garvivo.yuika.android.pesojump;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.garvivo.yuika.android.pesojump.server.RankingServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the game's MainActivity under Robolectric with the ranking server
 * stand-in on 127.0.0.1, lets it run a few seconds and prints which scene shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		final RankingServer server = new RankingServer(0);
		server.start();
		// Set before the activity is built, since setup() runs onCreate.
		System.setProperty("ranking.url", server.url());
		try {
			final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Game time to run is -Dseconds=N, 3 by default. idleFor advances Robolectric's main
			// looper clock, not wall time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));
			System.out.println("Showing: " + activity.i().d().getClass().getSimpleName()
					+ " (mode " + activity.mode + "), ranking server at " + server.url());
		} finally {
			// Stops the server even when building the activity throws.
			server.stop();
		}
	}
}
