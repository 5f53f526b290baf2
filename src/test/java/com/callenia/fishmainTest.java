/*
 * Robolectric tests that start the game through the package's launch intent and play it with
 * synthetic taps, trackball moves and orientation readings, then check fields of the game's view
 * such as screen number, fish position, speed, size, lives and score, along with the text it draws
 * and the sounds it plays. Each test launches its own activity, and most stop the game's timer
 * first, so the animateframe calls a test makes are the only frames that run. The helper hit
 * places an enemy fish on the player's fish and runs one frame to force a collision.
 */
package com.callenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts fishmain as the launcher does and plays it the way a player does: taps, trackball and tilt.
 */
@RunWith(RobolectricTestRunner.class)
public class fishmainTest
{
	/**
	 * Kept so that tests can take the activity through pause, stop and destroy.
	 */
	ActivityController<? extends Activity> controller;
	fishmain game;
	myview v;
	/**
	 * Stays null unless a test registers an orientation sensor before launching, and tilt builds
	 * its readings on it.
	 */
	Sensor orientation;

	void launch() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		// The launcher activity is read from the package manager, and the cast below then requires
		// it to be fishmain.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.callenia");
		controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		game = (fishmain) controller.get();
		v = game.myview1;
	}

	/** Launches with the timer stopped, so that the test alone drives animateframe. */
	void launchStill() throws Exception
	{
		launch();
		game.myTimer.cancel();
	}

	void tap(float x, float y)
	{
		// Only the release is sent, with zero times and zero meta state.
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	void roll(float x, float y)
	{
		game.onTrackballEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
	}

	/** fishmain takes one reading in 40 ms of the wall clock. */
	void tilt(float pitch, float roll) throws InterruptedException
	{
		// Sleeping 50 ms, longer than the 40 ms gap, keeps this reading from being dropped.
		Thread.sleep(50);
		SensorManager sm = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		// Orientation values are azimuth, pitch and roll, so pitch sits at index 1 and roll at
		// index 2.
		shadowOf(sm).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(orientation, new float[] {0, pitch, roll}).build());
	}

	List<String> drawn()
	{
		final List<String> texts = new ArrayList<String>();
		// Only this drawText overload is overridden, so only strings drawn through it are
		// recorded.
		v.onDraw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint)
			{
				texts.add(text);
			}
		});
		return texts;
	}

	void hit(int i)
	{
		v.compfish1[i].setposition(v.fishx, v.fishy);
		// Zero direction keeps the enemy on the player's fish for the frame.
		v.compfish1[i].setdirection(0, 0);
		v.animateframe();
	}

	/** The start: no orientation sensor here, as on a device without one. */
	@Test
	public void startShowsMenuThenTimerMovesFish() throws Exception
	{
		launch();
		// Every field of each R inner class must resolve to a resource entry with the same name.
		for (Class<?> type : R.class.getClasses())
			for (Field id : type.getFields())
				assertEquals(id.getName(), game.getResources().getResourceEntryName(id.getInt(null)));
		assertEquals(1, v.gamescreen);
		tap(200, 145);
		roll(2, 0);
		float x = v.fishx;
		// Real time passes here, so the game's own timer has to move the fish.
		Thread.sleep(400);
		assertEquals(3, v.gamescreen);
		assertTrue("the 40 ms timer moves the fish", v.fishx > x);
		System.out.println("fishmain: main menu, START, fish swam from x " + x + " to " + v.fishx);
		controller.pause().stop().destroy();
		// Waits out any frame still running before x is sampled.
		Thread.sleep(50);
		x = v.fishx;
		Thread.sleep(200);
		assertEquals("the game stops with the activity", x, v.fishx, 0);
	}

	@Test
	public void mainMenuOpensEachScreen() throws Exception
	{
		launchStill();
		// x = 400 lies outside every menu box, so the screen stays at 1.
		tap(400, 145);
		assertEquals(1, v.gamescreen);
		// Each row holds {x, y, expected screen}, and the screen is reset to 1 before every tap.
		int[][] boxes = {{200, 145, 3}, {200, 175, 4}, {180, 205, 2}, {180, 230, 5}, {180, 260, 6}};
		for (int[] b : boxes)
		{
			v.gamescreen = 1;
			tap(b[0], b[1]);
			assertEquals(b[2], v.gamescreen);
		}
		assertTrue(shadowOf(v.soundPool).wasResourcePlayed(R.raw.fishsong));
	}

	@Test
	public void trackballBuildsSpeedAndFishStaysInTheSea() throws Exception
	{
		launchStill();
		tap(200, 145);
		roll(3, 0);
		assertEquals(3, v.dx, 0);
		roll(3, 0);
		roll(3, 0);
		assertEquals(1.21, v.vx, 1e-9);
		roll(-3, 0);
		assertEquals(1, v.vx, 0);
		// With no enemies, no collision can move the fish while its bounds are checked.
		v.maxcompfish = 0;
		// Rolls of +40 and then -40 drive the fish into opposite corners over 30 frames each.
		for (float way : new float[] {40, -40})
		{
			roll(way, way);
			for (int i = 0; i < 30; i++)
			{
				v.animateframe();
				assertTrue(v.fishx >= 0 && v.fishx <= 480 - v.fishsize);
				assertTrue(v.fishy >= 50 && v.fishy <= 280 - v.fishsize);
			}
		}
	}

	@Test
	public void tiltSteersOnlyWhileSwitchedOn() throws Exception
	{
		// The sensor has to exist before launch so that the activity can find it.
		orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE)).addSensor(orientation);
		launchStill();
		tilt(20, 0);
		assertEquals(0, v.dx, 0);
		// Opens options, then switches tilt on; pitch 20 then gives dx = -5.
		tap(180, 205);
		tap(230, 210);
		tilt(20, 0);
		assertEquals(-5, v.dx, 1e-6);
		// Switches tilt off, so the -20 pitch that follows leaves dx at -5.
		tap(300, 210);
		tilt(-20, 0);
		assertEquals(-5, v.dx, 1e-6);
	}

	@Test
	public void eatingGrowsAndBiggerFishCostLives() throws Exception
	{
		launchStill();
		tap(200, 145);
		// Enemy 4 costs a life, 3 down to 2, and puts the fish back at (100, 104).
		hit(4);
		assertEquals(2, v.life);
		assertTrue(shadowOf(v.soundPool).wasResourcePlayed(R.raw.ouch));
		assertEquals(100, v.fishx, 0);
		assertEquals(104, v.fishy, 0);
		// Eating enemy 0 adds 10 to the score and grows the fish from 20 to 22.
		hit(0);
		assertEquals(10, v.score);
		assertEquals(22, v.fishsize);
		assertTrue(shadowOf(v.soundPool).wasResourcePlayed(R.raw.bite));
		// Two more hits by enemy 6 take the last two lives, which gives screen 444 and saves the
		// score of 10.
		hit(6);
		hit(6);
		assertEquals(444, v.gamescreen);
		assertEquals(10, v.mydatabase.get_saved_state());
		assertTrue(drawn().contains("GAME OVER"));
		tap(10, 10);
		assertEquals(1, v.gamescreen);
	}

	@Test
	public void growingPast150Wins() throws Exception
	{
		launchStill();
		tap(200, 145);
		// At 148, one bite reaches 150 and play goes on; the next passes 150, which gives screen
		// 888 and saves a score of 20.
		v.fishsize = 148;
		hit(0);
		assertEquals(3, v.gamescreen);
		hit(1);
		assertEquals(888, v.gamescreen);
		assertEquals(20, v.mydatabase.get_saved_state());
		tap(150, 260);
		assertEquals(1, v.gamescreen);
	}

	@Test
	public void inGameMenuResumesOrStartsAnew() throws Exception
	{
		launchStill();
		tap(200, 145);
		v.maxcompfish = 0;
		roll(5, 5);
		v.animateframe();
		float x = v.fishx;
		// (300, 70) opens the in-game menu, (200, 115) resumes unchanged and (200, 145) starts
		// anew, which saves the old score of 40.
		tap(300, 70);
		assertEquals(11, v.gamescreen);
		tap(200, 115);
		assertEquals(3, v.gamescreen);
		assertEquals(x, v.fishx, 0);
		v.score = 40;
		v.fishsize = 30;
		v.life = 1;
		tap(300, 70);
		tap(200, 145);
		assertEquals(3, v.gamescreen);
		assertEquals(20, v.fishsize);
		assertEquals(3, v.life);
		assertEquals(0, v.score);
		assertEquals(40, v.mydatabase.get_saved_state());
	}

	@Test
	public void optionSlidersSetSpeedAndStopAtTheirEnds() throws Exception
	{
		launchStill();
		tap(180, 205);
		// Moves a slider, then (200, 260) leaves options for screen 11; a roll of 10 afterwards
		// moves the fish 11 in one frame.
		tap(450, 185);
		tap(200, 260);
		assertEquals(11, v.gamescreen);
		tap(200, 115);
		v.maxcompfish = 0;
		roll(10, 0);
		float x = v.fishx;
		v.animateframe();
		assertEquals(x + 11, v.fishx, 1e-3);
		tap(300, 70);
		tap(180, 205);
		// Twenty taps at each slider's end pin its value there.
		for (int i = 0; i < 20; i++)
		{
			tap(220, 185);
			tap(450, 140);
		}
		assertEquals(240, v.option2x);
		assertEquals(0.4, v.option2multi, 1e-3);
		assertEquals(420, v.option1x);
	}

	@Test
	public void highScoreKeepsTheBestAcrossRestarts() throws Exception
	{
		launchStill();
		tap(200, 145);
		v.score = 70;
		tap(300, 70);
		tap(200, 145);
		v.score = 50;
		tap(300, 70);
		tap(200, 145);
		// 70 is saved before the lower 50, and the fresh launch must still show 70 on screen 5.
		controller.pause().stop().destroy();
		launchStill();
		tap(180, 230);
		assertEquals(5, v.gamescreen);
		assertTrue(drawn().contains("70"));
	}

	@Test
	public void howToPlayAndCreditsShowTextAndReturnToMenu() throws Exception
	{
		launchStill();
		tap(200, 175);
		assertTrue(drawn().contains("Use trackball to move red fish"));
		// (150, 260) is the back box on both text screens.
		tap(150, 260);
		assertEquals(11, v.gamescreen);
		tap(180, 260);
		assertTrue(drawn().contains("Thanks for playing"));
		tap(150, 260);
		assertEquals(11, v.gamescreen);
	}

	@Test
	public void otherFishWrapWithNewSizeAndTurnAtTheBand()
	{
		// compfish is built alone, with no activity.
		compfish f = new compfish(RuntimeEnvironment.getApplication());
		f.setfishtype(2);
		f.setsize(50);
		f.setposition(480, 49);
		f.setdirection(1, -1);
		// Passing x = 480 wraps the fish to -size with a new size from 10 up to 20, and y = 49,
		// above the band, flips dy from -1 to 1.
		f.move();
		assertEquals(-f.getsize(), f.getx(), 0);
		assertTrue(f.getsize() >= 10 && f.getsize() < 20);
		assertEquals(1, f.dy, 0);
		f.setposition(-f.getsize(), 281);
		f.setdirection(-1, 1);
		// Moving left from -size wraps the fish to 480, and y = 281 flips dy to -1.
		f.move();
		assertEquals(480, f.getx(), 0);
		assertEquals(-1, f.dy, 0);
	}
}
