/*
 * Checks SpaceBoy's rules end to end through the real AndroidLauncher: Device taps and counts
 * frames, and each test then sets or reads the game's package-visible fields directly. play()
 * builds a fresh Device and reassigns both fields, so each call, even a second one in the same
 * test, starts a new launch with the man standing at 0. placeAtMan sets up a collision that the
 * next frame resolves, and the high score is read back from the same preferences file the game
 * writes.
 */
package com.lanririo.spaceboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a job, each through AndroidLauncher on the device stand-in (1280 x 720).
@RunWith(RobolectricTestRunner.class)
public class SpaceBoyTest {
	Device device;
	SpaceBoy game;

	SharedPreferences prefs () {
		// The file name and key must match the game's own, since tests seed and check the stored
		// high score through them.
		return RuntimeEnvironment.getApplication().getSharedPreferences("My Preferences", Context.MODE_PRIVATE);
	}

	// Launches, starts a run and lets the man fall to the floor.
	void play () {
		device = Device.launch();
		game = device.game();
		device.tap(640, 360);
		device.frames(60);
	}

	// Puts an object where the man is, so that it touches him on the next frame.
	void placeAtMan (List<Integer> xs, List<Integer> ys) {
		xs.add(game.manX + 60);
		ys.add(game.manY + 100);
	}

	@Test
	public void launchShowsTheStoredHighScoreAndATapStartsPlay () {
		// commit() writes at once, so the value is stored before the launch reads it.
		prefs().edit().putInt("highScore", 7).commit();
		device = Device.launch();
		device.frames(3);
		// Going by Device.SCREENS, states 0 to 3 are start, play, falling and game over.
		assertEquals(0, device.game().gameState);
		assertEquals(7, device.game().highScore);
		device.tap(640, 360);
		// No frames() call is needed, because tap() draws the one frame that handles the touch.
		assertEquals(1, device.game().gameState);
	}

	@Test
	public void aTapAwayFromFireMakesTheManRiseWithinHisBoundsAndGravityBringsHimDown () {
		play();
		assertEquals(0, game.manY);
		for (int i = 0; i < 40; i++) {
			device.tap(640, 360);
			// The man's ceiling is 720 / 1.5 = 480.
			assertTrue(game.manY <= Device.HEIGHT / 1.5f);
		}
		// Forty taps push him up to that 480 cap, and 100 frames of gravity bring him back to 0.
		assertEquals(480, game.manY);
		device.frames(100);
		assertEquals(0, game.manY);
	}

	@Test
	public void aTapOnFireFiresOneShotThatFliesRightAndNoJump () {
		play();
		// In Android pixels from the top left, 1140, 650 is near the bottom right of the 1280 x
		// 720 screen.
		device.tap(1140, 650);
		device.frames(45);
		assertEquals(1, game.hShotXs.size());
		assertTrue(game.hShotXs.get(0) > Device.WIDTH / 2);
		assertEquals(0, game.manY);
	}

	@Test
	public void aCoinGivesOneStoresTheHighScoreAndPast20SpeedsCoinsUp () {
		play();
		// A score of 20 becomes 21 with the coin, which passes 20, so coinSpeed grows by exactly
		// one unitSpeed.
		game.score = 20;
		double speed = game.coinSpeed;
		placeAtMan(game.coinXs, game.coinYs);
		device.frames(1);
		assertEquals(21, game.score);
		assertEquals(21, prefs().getInt("highScore", 0));
		assertEquals(speed + game.unitSpeed, game.coinSpeed, 1e-9);
		assertTrue(game.coinXs.isEmpty());
		// the next one comes in from the right on the 101st frame of the run
		device.frames(40);
		assertEquals(1, game.coinXs.size());
		assertTrue(game.coinXs.get(0) > Device.WIDTH - 10);
	}

	@Test
	public void aDiamondGivesSix () {
		play();
		placeAtMan(game.diamondXs, game.diamondYs);
		device.frames(1);
		assertEquals(6, game.score);
		assertTrue(game.diamondXs.isEmpty());
	}

	@Test
	public void aBombEndsTheRun () {
		play();
		placeAtMan(game.bombXs, game.bombYs);
		device.frames(1);
		assertEquals(2, game.gameState);
		// two hits in one frame end it as well
		play();
		placeAtMan(game.bombXs, game.bombYs);
		placeAtMan(game.vShotXs, game.vShotYs);
		device.frames(1);
		assertEquals(2, game.gameState);
	}

	@Test
	public void passing22And85And125GivesLevels2To4WithTheBanner () {
		play();
		for (int[] step : new int[][] {{22, 2}, {85, 3}, {125, 4}}) {
			// Each coin lifts the preset score one past its threshold, for example 22 to 23 for
			// level 2.
			game.score = step[0];
			placeAtMan(game.coinXs, game.coinYs);
			device.frames(1);
			assertEquals(step[1], game.level);
			assertTrue(game.drawNextLevel);
		}
		device.frames(101);
		assertFalse(game.drawNextLevel);
	}

	@Test
	public void aVillainComesAtLevel2AndItsShotKillsAndAShotOfTheMansKillsIt () {
		play();
		// The villain counters are preset so that a villain already exists after the tap's single
		// frame.
		game.level = 2;
		game.villainCount = 500;
		game.villainState = 10;
		device.tap(1140, 650);
		assertEquals(1, game.villainXs.size());
		device.frames(60);
		assertEquals(1, game.vShotXs.size());
		assertTrue(game.villianDead);
		device.frames(60);
		assertTrue(game.villainXs.isEmpty());
		device.frames(60);
		assertEquals(2, game.gameState);
	}

	@Test
	public void aShipComesAtLevel3DropsAndThreeShotsBlowItUp () {
		play();
		game.level = 3;
		game.score = 86;
		game.dropCount = 200;
		game.shipBombCount = 300;
		device.frames(1);
		assertTrue(game.shipAlive);
		assertEquals(1, game.shipDropXs.size());
		assertEquals(1, game.shipBombXs.size());
		for (int i = 0; i < 3; i++) {
			// All three shots start inside the ship's box, so three frames are enough to spend
			// them.
			game.hShotXs.add(game.shipXs.get(0) + 100);
			game.hShotYs.add(game.shipYs.get(0) + 50);
		}
		device.frames(3);
		assertFalse(game.shipAlive);
		device.frames(50);
		assertTrue(game.shipXs.isEmpty());
		// its drops and bombs kill as the bombs do
		placeAtMan(game.shipDropXs, game.shipDropYs);
		device.frames(1);
		assertEquals(2, game.gameState);
	}

	@Test
	public void afterAHitTheManFallsATapShowsGameOverAndAnotherStartsANewRun () {
		play();
		double speed = game.coinSpeed;
		game.score = 29;
		placeAtMan(game.coinXs, game.coinYs);
		device.frames(1);
		// The man is lifted to 300 so the fall after the bomb shows as a drop below 250.
		game.manY = 300;
		placeAtMan(game.bombXs, game.bombYs);
		device.frames(10);
		assertEquals(2, game.gameState);
		assertTrue(game.manY < 250);
		device.tap(640, 360);
		assertEquals(3, game.gameState);
		// The high score is 30: the coin took the score from 29 to 30.
		assertEquals(30, game.highScore);
		device.tap(640, 360);
		assertEquals(1, game.gameState);
		assertEquals(0, game.score);
		assertEquals(1, game.level);
		assertFalse(game.drawNextLevel);
		// The coin pushed the score past 20, which raised coinSpeed, and the new run puts it back
		// to its value from before the coin.
		assertEquals(speed, game.coinSpeed, 1e-9);
		assertTrue(game.coinXs.isEmpty() && game.bombXs.isEmpty());
	}

	@Test
	public void aBeatenHighScoreSurvivesQuitAndANewLaunch () throws Exception {
		play();
		game.score = 41;
		placeAtMan(game.coinXs, game.coinYs);
		device.frames(1);
		device.quit();
		// The new launch reads 41 + 1 = 42 from preferences, so the score was stored before the
		// quit.
		assertEquals(42, Device.launch().game().highScore);
	}
}
