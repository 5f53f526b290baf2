/*
 * Runs a small fish-eating game inside one Android view. It holds the player fish, eight computer
 * fish, three sounds and a high-score store, and it draws whichever screen the integer gamescreen
 * selects. Taps go to handlemouseup, which switches screens or changes option values and then asks
 * for a redraw. fishmove records the input direction. Each animateframe call then moves the
 * player, picks its animation bitmap, moves the computer fish and runs checkcolision. Collisions
 * change size, score and lives, and can jump to the win (888) or game-over (444) screen, saving
 * the score when it beats the stored one.
 */
package com.callenia;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;

import java.util.HashMap;

public class myview extends View {
	Bitmap comfishpic1;
	Bitmap comfishpic2;
	Bitmap comfishpic3;
	Bitmap rcomfishpic1;
	Bitmap rcomfishpic2;
	Bitmap rcomfishpic3;
	final protected Paint blackpaint = new Paint();
	final protected Paint redpaint = new Paint();
	final protected Paint orangepaint = new Paint();
	final protected Paint greenpaint = new Paint();
	String inputtext = "haha";
	String inputytext = "hoho";
	String colide = "none";
	String menutext = "MENU SCREEN";
	String movetext = "NO MOVE";
	HashMap<Integer, Integer> soundPoolMap;
	HashMap<Integer, Integer> soundPlaying;
	boolean mute = false;
	SoundPool soundPool;

	Context context;
	Bitmap bmp;
	Bitmap fishpic1;
	Bitmap fishpic2;
	Bitmap fishpic3;
	Bitmap rfishpic1;
	Bitmap rfishpic2;
	Bitmap rfishpic3;
	Bitmap comfishpica1;
	Bitmap comfishpica2;
	Bitmap comfishpica3;
	Bitmap rcomfishpica1;
	Bitmap rcomfishpica2;
	Bitmap rcomfishpica3;
	/**
	 * Top-left corner of the player fish in view pixels; animateframe rebuilds myrec2 from these
	 * each frame.
	 */
	float fishx;
	float fishy;
	/**
	 * Last direction passed to fishmove; animateframe sets an axis to 0 when the next step would
	 * leave the play area.
	 */
	float dx;
	float dy;
	/**
	 * Speed multipliers that fishmove raises by 10% while the direction keeps its sign and resets
	 * to 1 otherwise.
	 */
	double vx;
	double vy;
	int bx;
	int by;
	/**
	 * Screen codes, as onDraw shows them: 1 main menu, 11 in-game menu, 2 options, 3 play, 4 how
	 * to play, 5 high score, 6 credits, 444 game over, 888 win.
	 */
	int gamescreen;
	int maxcompfish;
	Paint p;
	compfish compfish1[];
	/**
	 * Player width in pixels; its height is two-thirds with integer division, so 20 gives 13.
	 */
	int fishsize;
	Rect myrec2;
	/**
	 * Slider knob positions, stepped by 10 in handlemouseup; from 300 they can reach 240 at the
	 * low end and 420 at the high end.
	 */
	int option1x;
	int option2x;
	Rect option1rec;
	Rect option2rec;
	/**
	 * Changes by 0.1 with each option2x step, so it runs from about 0.4 at 240 to about 2.2 at
	 * 420, and it scales every player step.
	 */
	float option2multi;
	int settime;
	/**
	 * Cycles 1 to 4 in animateframe and selects the player bitmap.
	 */
	int fishanimationcounter1;
	int level;
	int life;
	int time;
	int target;
	int score;
	/**
	 * End points of the line drawn on the options screen to mark the accelerometer choice.
	 */
	float linex1;
	float liney1;
	float linex2;
	float liney2;
	/**
	 * 1 when the accelerometer option is on, 0 when off; read through getaccon.
	 */
	int accon;
	TX_db mydatabase;

	/**
	 * Sets up the paints, bitmaps, computer fish, game values and sounds; the game starts on the
	 * main menu (screen 1).
	 */
	public myview(Context context) {
		super(context);
		soundPoolMap = new HashMap<Integer, Integer>();
		soundPlaying = new HashMap<Integer, Integer>();
		this.context = context;
		// Alpha 150 makes the black and red text semi-transparent.
		blackpaint.setARGB(150, 0, 0, 0);
		blackpaint.setTextSize(20);
		blackpaint.setFakeBoldText(true);

		orangepaint.setARGB(255, 255, 60, 10);
		orangepaint.setTextSize(30);
		orangepaint.setFakeBoldText(true);

		redpaint.setARGB(150, 170, 0, 0);
		redpaint.setTextSize(20);
		redpaint.setFakeBoldText(true);

		Resources res = context.getResources();
		bmp = BitmapFactory.decodeResource(res, R.drawable.fish1);
		fishpic1 = BitmapFactory.decodeResource(res, R.drawable.myfish1);
		fishpic2 = BitmapFactory.decodeResource(res, R.drawable.myfish2);
		fishpic3 = BitmapFactory.decodeResource(res, R.drawable.myfish3);
		rfishpic1 = BitmapFactory.decodeResource(res, R.drawable.rmyfish1);
		rfishpic2 = BitmapFactory.decodeResource(res, R.drawable.rmyfish2);
		rfishpic3 = BitmapFactory.decodeResource(res, R.drawable.rmyfish3);
		comfishpica1 = BitmapFactory.decodeResource(res, R.drawable.fisha1);
		comfishpica2 = BitmapFactory.decodeResource(res, R.drawable.fisha2);
		comfishpica3 = BitmapFactory.decodeResource(res, R.drawable.fisha3);
		rcomfishpica1 = BitmapFactory.decodeResource(res, R.drawable.rfisha1);
		rcomfishpica2 = BitmapFactory.decodeResource(res, R.drawable.rfisha2);
		rcomfishpica3 = BitmapFactory.decodeResource(res, R.drawable.rfisha3);
		fishx = 100;
		fishy = 144;
		dx = 0;
		dy = 0;

		vx = 1;
		vy = 1;

		bx = 0;
		by = 0;
		gamescreen = 1;
		maxcompfish = 8;
		p = new Paint();
		compfish1 = new compfish[maxcompfish];
		// Every computer fish gets the same six bitmaps and starts at (350, 150); the lines below
		// then override the first four.
		for (int i = 0; i < maxcompfish; i++) {
			compfish1[i] = new compfish(context);

			compfish1[i].setfishpic(comfishpica1, comfishpica2, comfishpica3,
					rcomfishpica1, rcomfishpica2, rcomfishpica3);
			compfish1[i].setposition(350, 150);

		}

		compfish1[0].setposition(350, 150);
		compfish1[1].setposition(350, 100);
		compfish1[2].setposition(350, 150);
		compfish1[3].setposition(350, 200);

		compfish1[0].setdirection(-1, 0);
		compfish1[1].setdirection(-1, 0);
		compfish1[2].setdirection(-1, 0);
		compfish1[3].setdirection(-1, 0);

		// checkcolision compares these sizes with fishsize using a strict test, so the starting
		// player of 20 can eat the size-10 fish, but touching the size-20 fish costs a life.
		compfish1[0].setsize(10);
		compfish1[1].setsize(10);
		compfish1[2].setsize(10);
		compfish1[3].setsize(10);
		compfish1[4].setsize(20);
		compfish1[5].setsize(30);
		compfish1[6].setsize(50);
		compfish1[7].setsize(50);

		compfish1[0].setfishcounter(2);
		compfish1[3].setfishcounter(2);
		compfish1[4].setfishcounter(3);
		compfish1[5].setfishcounter(3);

		compfish1[0].setfishtype(2);
		compfish1[1].setfishtype(2);
		compfish1[2].setfishtype(2);

		fishsize = 20;
		// Starts at 20 by 13 pixels; animateframe moves and resizes it.
		myrec2 = new Rect(0, 0, fishsize, (fishsize * 2) / 3);

		option1x = 300;
		option2x = 300;

		// Knobs 10 pixels wide and 30 tall; handlemouseup moves only their left and right edges.
		option1rec = new Rect(option1x, 76, option1x + 10, 76 + 30);
		option2rec = new Rect(option2x, 120, option2x + 10, 120 + 30);

		option2multi = 1;

		settime = 40;
		fishanimationcounter1 = 1;

		level = 1;
		life = 3;
		time = 2000;
		target = 10;
		score = 0;

		// These match the accelerometer "off" values set in handlemouseup, in line with accon
		// starting at 0.
		linex1 = 272;
		liney1 = 189;
		linex2 = 325;
		liney2 = 156;

		accon = 0;

		// Holds the high score, read with get_saved_state and written with set_sdata.
		mydatabase = new TX_db(context);

		// Needs context to be set first, since the sounds are loaded through it.
		loadsound();
	}

	/**
	 * Keys 1, 2 and 3 in soundPoolMap are the music, bite and hurt sounds that playSound takes;
	 * soundPlaying keeps, under the same keys, the stream that play last gave, for stopSound.
	 */
	private void loadsound() {
		// Each load call returns a sample ID, not a playing stream; streams come from play in
		// playSound.
		soundPool = new SoundPool(50000, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap.put(1, soundPool.load(context, R.raw.fishsong, 1));

		soundPoolMap.put(2, soundPool.load(context, R.raw.bite, 1));

		soundPoolMap.put(3, soundPool.load(context, R.raw.ouch, 1));

	}

	/**
	 * SoundPool reads loop as 0 to play once, -1 to repeat forever, and n to repeat n more times,
	 * so playSound(1, 5) plays the music six times.
	 */
	public void playSound(int sound, int loop) {

		AudioManager mgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The new stream ID replaces any earlier one under the same key. A key other than 1, 2 or
		// 3 finds no sample, and unboxing that null throws a NullPointerException.
		soundPlaying.put(sound, soundPool.play(soundPoolMap.get(sound), streamVolume,
				streamVolume, 1, loop, 1f));

	}

	/**
	 * Stops only the most recent stream of each sound, because soundPlaying keeps one stream per
	 * key.
	 */
	public void stopSound() {
		for (int streamID : soundPlaying.values())
			soundPool.stop(streamID);

	}

	/**
	 * Sets the background for the current screen on every draw, then draws its text or sprites;
	 * screen 444 sets no background, so the previous one stays.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		if (gamescreen == 1) {

			setBackgroundDrawable(getResources().getDrawable(
					R.drawable.mainmenu1));

		} else {
			if (gamescreen == 11) {

				setBackgroundDrawable(getResources().getDrawable(
						R.drawable.mainmenu2));

			} else {
				if (gamescreen == 4) {

					setBackgroundDrawable(getResources().getDrawable(
							R.drawable.menuback));
					canvas.drawText("Use trackball to move red fish", 30, 20,
							redpaint);
					canvas.drawText("Eat smaller fish and grow bigger", 30, 50,
							redpaint);
					canvas.drawText("Try Avoid bigger fish", 30, 80, redpaint);
					canvas.drawText("Try grow big enough to win the game", 30,
							110, redpaint);
					canvas.drawText("You can on accererometer in option", 30,
							140, redpaint);
					canvas.drawText("Good luck", 30, 170, redpaint);
					canvas.drawText("MENU", 100, 240, orangepaint);
				} else {
					if (gamescreen == 6) {

						setBackgroundDrawable(getResources().getDrawable(
								R.drawable.menuback));
						canvas.drawText("Programing -Sample Studio", 30, 50,
								redpaint);
						canvas.drawText("Graphics - Sample Studio", 30, 80,
								redpaint);
						canvas.drawText("GamePlay - Sample Studio", 30, 110,
								redpaint);
						canvas
								.drawText(
										"Please visit studio.example to leave comment and suggestion",
										30, 140, redpaint);
						canvas.drawText("Thanks for playing", 30, 170, redpaint);
						canvas.drawText("MENU", 100, 240, orangepaint);

					} else {
						if (gamescreen == 888) {

							setBackgroundDrawable(getResources().getDrawable(
									R.drawable.menuback));
							canvas.drawText("CONGRATULATION", 30, 50, redpaint);
							canvas.drawText("YOU HAVE WON THE GAME", 30, 80,
									redpaint);
							canvas.drawText("", 30, 110, redpaint);
							canvas.drawText("", 30, 140, redpaint);
							canvas.drawText("Thanks for playing", 30, 170, redpaint);
							canvas.drawText("MENU", 100, 240, orangepaint);

						} else {
							if (gamescreen == 2) {
								setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.optionmenu));
								canvas.drawRect(option1rec, redpaint);
								canvas.drawRect(option2rec, redpaint);
								canvas.drawLine(linex1, liney1, linex2, liney2,
										orangepaint);

							} else {
								if (gamescreen == 5) {
									setBackgroundDrawable(getResources()
											.getDrawable(R.drawable.highscore));
									// Shows the stored high score as plain integer text.
									canvas.drawText("" + mydatabase.get_saved_state(),
											100, 100, redpaint);

								} else {
									if (gamescreen == 11) {
									} else {
										if (gamescreen == 444) {
											canvas.drawText("GAME OVER", 10, 100,
													orangepaint);
											canvas.drawText("Press To Menu", 10,
													200, orangepaint);
										} else {
											if (gamescreen == 3) {
												setBackgroundDrawable(getResources()
														.getDrawable(R.drawable.back2));
												p.setARGB(250, 250, 250, 250);
												p.setAntiAlias(true);
												p.setTextSize(15);

												canvas.drawRect(270, 10, 350, 30,
														blackpaint);
												canvas.drawText("MENU", 270, 30,
														redpaint);
												canvas.drawText("Score", 0, 30,
														redpaint);
												canvas.drawText("LIFE", 70, 30,
														redpaint);
												canvas.drawText("" + score, 0, 50,
														redpaint);
												canvas.drawText("" + life, 70, 50,
														redpaint);

												// A null source rectangle scales the whole bitmap
												// into myrec2, so a larger fishsize draws a larger
												// fish.
												canvas.drawBitmap(bmp, null,
														myrec2, p);
												for (int i = 0; i < maxcompfish; i++)
													canvas.drawBitmap(compfish1[i]
															.getpic(), null,
															compfish1[i].getrec(),
															p);

											}
										}
									}
								}
							}

						}

					}

				}

			}

		}

	}

	protected void setinputtext(String text) {
		inputtext = text;
	}

	protected void setinputytext(String text) {
		inputytext = text;

	}

	public int getaccon() {
		return accon;
	}

	protected void fishmovex(float x) {

		fishx += x;

	}

	protected void fishmovey(float y) {

		fishy += y;

	}

	/**
	 * Example: with dx at 2, a call with x = 3 makes vx 1.1 and the next one 1.21. Then x = -1, or
	 * x = 0, resets vx to 1. A dx that animateframe set to 0 also resets it on the next call.
	 */
	protected void fishmove(float x, float y) {

		if ((dx < 0) && (x < 0)) {
			vx = vx * 1.1;
		} else if ((dx > 0) && (x > 0)) {
			vx = vx * 1.1;
		} else {
			vx = 1;
		}

		if ((dy < 0) && (y < 0)) {
			vy = vy * 1.1;
		} else if ((dy > 0) && (y > 0)) {
			vy = vy * 1.1;
		} else {
			vy = 1;
		}

		dx = x;
		dy = y;

	}

	public int gettime() {
		return settime;

	}

	/**
	 * Acts only during play (screen 3). Each step is d * option2multi * v, kept inside x
	 * 0..480-fishsize and y 50..280-fishsize. Example: fishx 5, dx -3, multiplier 1 and vx 2 would
	 * give -1, so dx becomes 0 and the fish stays.
	 */
	protected void animateframe() {

		if (gamescreen == 3) {

			if (fishx + dx * option2multi * vx < 0)
				dx = 0;

			if (fishx + dx * option2multi * vx > 480 - fishsize)
				dx = 0;

			if (fishy + dy * option2multi * vy < 50)
				dy = 0;

			if (fishy + dy * option2multi * vy > 280 - fishsize)
				dy = 0;

			fishx = (float) (fishx + dx * option2multi * vx);
			fishy = (float) (fishy + dy * option2multi * vy);

			// Counts 2, 3, 4, then wraps to 1, so frames play 1, 2, 3, 2 and repeat.
			fishanimationcounter1++;
			if (fishanimationcounter1 == 5) {
				fishanimationcounter1 = 1;
			}

			// Negative dx picks the fishpic set; zero or positive dx picks the r set.
			if (dx < 0) {
				switch (fishanimationcounter1) {
				case 1:
					bmp = fishpic1;
					break;
				case 2:
					bmp = fishpic2;
					break;
				case 3:
					bmp = fishpic3;
					break;
				case 4:
					bmp = fishpic2;
					break;

				}
			} else {
				switch (fishanimationcounter1) {
				case 1:
					bmp = rfishpic1;
					break;
				case 2:
					bmp = rfishpic2;
					break;
				case 3:
					bmp = rfishpic3;
					break;
				case 4:
					bmp = rfishpic2;
					break;
				}
			}

			myrec2.set((int) fishx, (int) fishy, (int) fishx + fishsize,
					(int) fishy + (fishsize * 2) / 3);

			// The computer fish move before checkcolision, so the collision test uses their new
			// positions.
			for (int i = 0; i < maxcompfish; i++)
				compfish1[i].move();
			checkcolision();
		}

	}

	/**
	 * Hit-tests the tap in view pixels against the regions of the current screen only, then
	 * requests a redraw. The main and in-game menus share rows, and the in-game menu adds resume
	 * above them.
	 */
	public void handlemouseup(float x, float y) {

		if (gamescreen == 1) {
			if ((x > 136) && (x < 338) && (y > 131) && (y < 160)) {
				menutext = "you click start";
				gamescreen = 3;

				// Starts the music that the in-game menu later stops looping.
				playSound(1, 5);

			} else if ((x > 136) && (x < 293) && (y > 162) && (y < 193)) {
				menutext = "you click how to play";
				gamescreen = 4;
			} else if ((x > 136) && (x < 228) && (y > 194) && (y < 220)) {
				menutext = "you click option";
				gamescreen = 2;
			} else if ((x > 136) && (x < 256) && (y > 221) && (y < 241)) {
				menutext = "you click highscore";
				gamescreen = 5;
			} else if ((x > 136) && (x < 228) && (y > 242) && (y < 276)) {
				menutext = "you click credit";
				gamescreen = 6;
			}
		} else {
			if (gamescreen == 11) {

				if ((x > 136) && (x < 338) && (y > 100) && (y < 130)) {
					menutext = "you click resume";
					gamescreen = 3;
				} else if ((x > 136) && (x < 338) && (y > 131) && (y < 160)) {
					// Resets the player, lives and computer fish, saves the score if it beats the
					// stored one, and only then zeroes it.
					menutext = "you click start new game";

					fishsize = 20;
					fishx = 0;
					fishy = 200;
					life = 3;
					for (int i = 0; i < maxcompfish; i++)
						compfish1[i].setposition(350, 150);

					compfish1[0].setsize(10);
					compfish1[1].setsize(10);
					compfish1[2].setsize(10);
					compfish1[3].setsize(10);
					compfish1[4].setsize(20);
					compfish1[5].setsize(30);
					compfish1[6].setsize(50);
					compfish1[7].setsize(50);

					if (score > mydatabase.get_saved_state()) {
						mydatabase.set_sdata(score);
					}

					score = 0;

					gamescreen = 3;
				} else if ((x > 136) && (x < 293) && (y > 162) && (y < 193)) {
					menutext = "you click how to play";
					gamescreen = 4;
				} else if ((x > 136) && (x < 228) && (y > 194) && (y < 220)) {
					menutext = "you click option";
					gamescreen = 2;
				} else if ((x > 136) && (x < 256) && (y > 221) && (y < 241)) {
					menutext = "you click highscore";
					gamescreen = 5;
				} else if ((x > 136) && (x < 228) && (y > 242) && (y < 276)) {
					menutext = "you click credit";
					gamescreen = 6;
				}

			} else {
				if (gamescreen == 3) {
					// The top-right region opens the in-game menu.
					if ((x > 270) && (x < 320) && (y > 60) && (y < 80)) {
						gamescreen = 11;
						// The music has no stream when play began from the in-game menu.
						if (soundPlaying.containsKey(1))
							soundPool.setLoop(soundPlaying.get(1), 0);
					}
					inputtext = "x is " + (x) + "and y is " + y;

				} else {
					if (gamescreen == 4) {
						if ((x > 100) && (x < 200) && (y > 240) && (y < 290)) {
							gamescreen = 11;
						}

					} else {
						if (gamescreen == 6) {
							if ((x > 100) && (x < 200) && (y > 240) && (y < 290)) {
								gamescreen = 11;
							}

						} else {
							if (gamescreen == 888) {
								if ((x > 100) && (x < 200) && (y > 240)
										&& (y < 290)) {
									gamescreen = 1;
								}

							} else {
								// On options: 148..327 by 240..290 goes back, x 202..240 steps
								// down and x 431..470 steps up, on row y 123..153 for the first
								// slider and y 169..199 for the second; y 194..228 holds the
								// accelerometer on/off choices.
								if (gamescreen == 2) {
									if ((x > 148) && (x < 327) && (y > 240)
											&& (y < 290)) {
										gamescreen = 11;

									} else {
										if ((x > 202) && (x < 240) && (y > 123)
												&& (y < 153)) {
											if (option1x > 242)
												option1x -= 10;

										} else {
											if ((x > 431) && (x < 470)
													&& (y > 123) && (y < 153)) {
												if (option1x < 412)
													option1x += 10;

											} else {

												if ((x > 202) && (x < 240)
														&& (y > 169)
														&& (y < 199)) {
													// The shared guard keeps option2x and option2multi
													// in step, so the multiplier stops changing where
													// the knob stops.
													if (option2x > 242) {
														option2x -= 10;
														option2multi = (float) (option2multi - 0.1);
													}

												} else {
													if ((x > 431)
															&& (x < 470)
															&& (y > 169)
															&& (y < 199)) {
														if (option2x < 412) {
															option2x += 10;
															option2multi = (float) (option2multi + 0.1);
														}

													} else {
														if ((x > 203)
																&& (x < 255)
																&& (y > 194)
																&& (y < 228)) {
															// Switches the accelerometer on and moves the marker
															// line under that choice.
															accon = 1;
															linex1 = 202;
															liney1 = 189;
															linex2 = 255;
															liney2 = 156;

														} else {

															if ((x > 272)
																	&& (x < 325)
																	&& (y > 194)
																	&& (y < 228)) {
																accon = 0;
																linex1 = 272;
																liney1 = 189;
																linex2 = 325;
																liney2 = 156;

															}
														}

													}

												}

											}

										}

									}
									// Runs after any options tap, so the drawn knobs always match
									// option1x and option2x.
									option1rec.left = option1x;
									option1rec.right = option1x + 10;
									option2rec.left = option2x;
									option2rec.right = option2x + 10;

								} else {
									if (gamescreen == 5) {
										if ((x > 148) && (x < 327) && (y > 240)
												&& (y < 290)) {
											gamescreen = 11;

										}
									} else {
										// Any tap on the game-over screen returns to the main
										// menu.
										if (gamescreen == 444) {
											gamescreen = 1;
										}
									}

								}
							}
						}
					}
				}
			}
		}

		// postInvalidate queues a redraw and may be called from a thread other than the UI thread.
		postInvalidate();
	}

	public void handlemousemove(float x, float y) {

		if (gamescreen == 1) {

		}

	}

	/**
	 * A hit means the player's corner lies within fishsize of a computer fish's corner on both
	 * axes: with fishsize 20 and a fish at (350, 150), fishx 331..369 and fishy 131..169 collide.
	 * A strictly smaller fish is eaten; any other fish costs a life.
	 */
	protected void checkcolision() {

		for (int i = 0; i < maxcompfish; i++) {
			if ((fishx > (compfish1[i].getx() - fishsize))
					&& (fishx < (compfish1[i].getx()) + fishsize)
					&& (fishy > (compfish1[i].gety() - fishsize))
					&& (fishy < (compfish1[i].gety()) + fishsize)) {
				colide = "COLLISSION with fish " + i;
				if (fishsize > compfish1[i].getsize()) {
					playSound(2, 0);

					// Each meal adds 2, so from 20 the 65th meal reaches exactly 150 and the 66th
					// (152) passes the win limit.
					fishsize += 2;

					// Score grows by the eaten fish's size, so a size-10 fish gives 10 points.
					score += compfish1[i].getsize();
					compfish1[i].stop();
					if (fishsize > 150) {

						gamescreen = 888;

						fishsize = 20;
						fishx = 0;
						fishy = 200;
						for (i = 0; i < maxcompfish; i++)
							compfish1[i].setposition(350, 150);

						compfish1[0].setsize(10);
						compfish1[1].setsize(10);
						compfish1[2].setsize(10);
						compfish1[3].setsize(10);
						compfish1[4].setsize(20);
						compfish1[5].setsize(30);
						compfish1[6].setsize(50);
						compfish1[7].setsize(50);

						if (score > mydatabase.get_saved_state())
							mydatabase.set_sdata(score);

						score = 0;
					}

				} else {
					// After a hit, the player goes back to (100, 104) and every computer fish to
					// (350, 150), which moves the player out of range.
					life--;

					playSound(3, 0);

					fishx = 100;
					fishy = 104;
					for (i = 0; i < maxcompfish; i++)
						compfish1[i].setposition(350, 150);

					// On the last life, shows game over, resets the player and fish, and saves the
					// score if it beats the stored one before zeroing it.
					if (life == 0) {
						gamescreen = 444;

						fishx = 0;
						fishy = 200;
						fishsize = 20;
						life = 3;

						for (i = 0; i < maxcompfish; i++)
							compfish1[i].setposition(350, 150);
						compfish1[0].setsize(10);
						compfish1[1].setsize(10);
						compfish1[2].setsize(10);
						compfish1[3].setsize(10);
						compfish1[4].setsize(20);
						compfish1[5].setsize(30);
						compfish1[6].setsize(50);
						compfish1[7].setsize(50);

						if (score > mydatabase.get_saved_state()) {
							mydatabase.set_sdata(score);
						}
						score = 0;
					}

				}
			} else {
				colide = "none";
			}
		}
	}
}
