/*
 * A libGDX side-scroller: a player figure falls under gravity and jumps on a tap, collects pickups
 * for score, dodges hazards, and fires shots at an enemy figure and a patrolling ship. create()
 * loads the textures, sounds and saved high score, and derives every speed from the screen height.
 * render() runs once per frame as a state machine on gameState: 0 is the start screen, 1 is play,
 * 2 is the death fall, and 3 is the score screen with restart. Each moving object is stored as
 * parallel X and Y integer lists plus a rectangle list that is rebuilt every frame for overlap
 * tests. The make* helpers append spawn positions to those lists, and frame counters decide when
 * spawning and animation steps happen.
 */
package com.lanririo.spaceboy;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

public class SpaceBoy extends ApplicationAdapter {
	SpriteBatch batch;
	Texture background;
	Texture[] man;
	Texture[] manFire;
	Texture firebtn;
	Texture ship;
	Texture hshot;
	Texture vShot;
	Texture coin;
	Texture[] villain;
	Texture[] villainDeadT;
	Texture drop;
	Texture shipBomb;
	/**
	 * Index into dead (0..5), advanced during states 2 and 3 and held at 5 once reached.
	 */
	int deadState = 0;
	int manState = 0;
	/**
	 * Frames counted before fireState advances one step, so each firing frame is shown for 3
	 * frames.
	 */
	int firePause = 0;
	/**
	 * True while the firing animation plays; set by a tap inside the fire button and cleared when
	 * fireState reaches 13.
	 */
	boolean buttonTouched;
	int fireState = 0;
	/**
	 * Index into villain (0..11); the step that lands on 11 spawns a villain shot.
	 */
	int villainState = 0;
	int villainPause = 0;
	int villainCount;
	/**
	 * Vertical direction of the villain's bob, flipped at the bob limits in render.
	 */
	boolean villainUp;
	/**
	 * Pixels per frame that coins move left, and the base speed for diamonds and bombs; it grows
	 * by unitSpeed at each levelUpGap crossing.
	 */
	double coinSpeed;
	/**
	 * Screen height divided by 1000 with a floor of 0.5, multiplied into every speed so motion
	 * scales with resolution; 1080 px gives 1.08.
	 */
	double unitSpeed;
	Texture[] explosion;
	boolean animateVillaindeath = false;
	int villainDPause = 0;
	/**
	 * Limits each firing animation to one horizontal shot; reset to false when the fire button is
	 * tapped.
	 */
	boolean madeShot;
	/**
	 * Shows the "Level n" banner while true; render clears it after the banner counter runs out.
	 */
	boolean drawNextLevel = false;
	/**
	 * A planet is spawned by makeStar only while its flag is false. Because of the flags each
	 * scrolling-off list clears, the planets alternate: planet1 spawns first, its exit allows
	 * planet2, and planet2's exit allows planet1 again.
	 */
	boolean planet1disply = false;
	boolean planet2disply = true;
	boolean planet3disply = false;
	/**
	 * One-shot guards for the fixed level jumps at scores 22 and 85, so each jump sounds and shows
	 * its banner once per run.
	 */
	boolean bolforlevel1 = true;
	boolean bolforlevel2 = true;
	boolean animateShipexplode;
	/**
	 * Shared frame counter for the running animation and the death animations, reset to 0 at each
	 * step.
	 */
	int pause = 0;
	float gravity;
	/**
	 * Positive velocity moves the figure down because render does manY -= velocity; gravity is
	 * added to it every play frame.
	 */
	float velocity = 0;
	int manY = 0;
	int manX;
	int score = 0;
	int gameState = 0;
	/**
	 * Score threshold for the next speed-up; it advances by 20 each time it is crossed.
	 */
	int levelUpGap = 20;
	/**
	 * Score threshold for the next ship spawn at level 3 and above; it advances by 50 per
	 * crossing.
	 */
	int makeShipScore = 85;
	/**
	 * Score threshold for the next level increase beyond the fixed jumps; it advances by 80 per
	 * crossing.
	 */
	int nextLevel = 125;
	/**
	 * Hazard hits this run; any value of 1 or more ends play that frame.
	 */
	int manHit;
	int plainStarCount = 0;
	int nextLevelPause;
	/**
	 * Shots that have hit the current ship; the third hit destroys it.
	 */
	int shipHit;
	BitmapFont font;
	int coinCount;
	Texture diamond;
	int diamondCount;
	Texture bomb;
	int bombCount;
	Random random;
	Texture[] starArray;
	int starCount;
	Texture playAgain;
	Texture play;
	Sound pickupSound;
	Sound deadSound;
	Sound diamondPickupSound;
	/**
	 * Stores the high score under "highScore" and is flushed on every new best.
	 */
	private Preferences prefs;
	Sound audioAlert;
	Sound audioExplosion;
	Sound audioGamelevel;
	Sound audioHshot;
	Sound audioShipMissile;
	Sound audioVshot;
	int level = 1;
	/**
	 * True when no villain is active; it starts true so the spawn countdown can run.
	 */
	boolean villianDead;
	boolean shipAlive;
	boolean shipForward;
	int highScore;
	/**
	 * High score snapshot taken when a run starts, so the score screen can tell whether this run
	 * beat it.
	 */
	int lastHighScore;
	int villainDeadState = 0;
	int explosionPause = 0;
	int explosionState = 0;
	Texture[] dead;
	/**
	 * Assigned only in the non-firing branch of play, so during a firing animation the hazard and
	 * pickup tests use the last rectangle assigned.
	 */
	Rectangle manRectangle;
	/**
	 * A rectangle is appended on every tap in play, and only entry 0 is read for the fire-button
	 * test.
	 */
	ArrayList<Rectangle> fireRectangles = new ArrayList<>();
	/**
	 * Parallel lists: index i of the X list, the Y list and the rectangle list describe the same
	 * object, so every removal must use the same index on all three.
	 */
	ArrayList<Integer> villainXs = new ArrayList<>();
	ArrayList<Integer> villainYs = new ArrayList<>();
	ArrayList<Rectangle> villainRectangles = new ArrayList<>();
	ArrayList<Integer> shipXs = new ArrayList<>();
	ArrayList<Integer> shipYs = new ArrayList<>();
	ArrayList<Rectangle> shipRectangles = new ArrayList<>();
	ArrayList<Integer> shipDropXs = new ArrayList<>();
	ArrayList<Integer> shipDropYs = new ArrayList<>();
	ArrayList<Rectangle> shipDropRectangles = new ArrayList<>();
	int dropCount = 0;
	ArrayList<Integer> shipBombXs = new ArrayList<>();
	ArrayList<Integer> shipBombYs = new ArrayList<>();
	ArrayList<Rectangle> shipBombRectangles = new ArrayList<>();
	int shipBombCount = 0;
	ArrayList<Integer> vShotXs = new ArrayList<>();
	ArrayList<Integer> vShotYs = new ArrayList<>();
	ArrayList<Rectangle> vShotRectangles = new ArrayList<>();
	ArrayList<Integer> hShotXs = new ArrayList<>();
	ArrayList<Integer> hShotYs = new ArrayList<>();
	ArrayList<Rectangle> hShotRectangles = new ArrayList<>();
	 ArrayList<Integer> coinXs = new ArrayList<>();
	ArrayList<Integer> coinYs = new ArrayList<>();
	ArrayList<Rectangle> coinRectangles = new ArrayList<>();
	ArrayList<Integer> diamondXs = new ArrayList<>();
	ArrayList<Integer> diamondYs = new ArrayList<>();
	ArrayList<Rectangle> diamondRectangles = new ArrayList<>();
	ArrayList<Integer> bombXs = new ArrayList<>();
	ArrayList<Integer> bombYs = new ArrayList<>();
	ArrayList<Rectangle> bombRectangles = new ArrayList<>();
	/**
	 * Background layers: star/starY hold plain stars, and star1..star3 hold at most one planet or
	 * smoke sprite each.
	 */
	ArrayList<Integer> starX = new ArrayList<>();
	ArrayList<Integer> starY = new ArrayList<>();
	ArrayList<Integer> star1X = new ArrayList<>();
	ArrayList<Integer> star1Y = new ArrayList<>();
	ArrayList<Integer> star2X = new ArrayList<>();
	ArrayList<Integer> star2Y = new ArrayList<>();
	ArrayList<Integer> star3X = new ArrayList<>();
	ArrayList<Integer> star3Y = new ArrayList<>();
	/**
	 * Figure height as a fraction of screen height; also sizes the villain and places the shot
	 * spawn heights.
	 */
	float manH = 0.4f;



	@Override
	public void create () {
// adjust speed for Low and High Res
		unitSpeed = Gdx.graphics.getHeight()/1000.0;
		// A 480 px screen gives 0.48, which is raised to 0.5 so low resolutions don't crawl.
		if (unitSpeed < 0.5){
			unitSpeed =0.5;
		}
		// For example, at 1080 px coinSpeed is 3.24 px per frame.
		coinSpeed = unitSpeed*3;
		if (coinSpeed < 1) coinSpeed =3;
		// At 1080 px gravity is 0.864, added to velocity every frame.
		gravity = (float) (unitSpeed* 0.8f);
		shipForward = true;
		// Starting with no villain lets the spawn countdown begin once level 2 is reached.
		villianDead =true;
		animateShipexplode = false;
		shipHit = 0;
		manHit =0;
		nextLevelPause = 0;
		batch = new SpriteBatch();
		background = new Texture("bg.png");
		man = new Texture[6];
		man[0] = new Texture("frame-1.png");
		man[1] = new Texture("frame-2.png");
		man[2] = new Texture("frame-3.png");
		man[3] = new Texture("frame-4.png");
		man[4] = new Texture("frame-5.png");
		man[5] = new Texture("frame-6.png");

		// Fourteen frames: turn in, attack frames each loaded twice so they are held longer, then
		// turn out; render spawns the shot at frame 4.
		manFire = new Texture[14];
		manFire[0] = new Texture("turn_3.png");
		manFire[1] = new Texture("turn_2.png");
		manFire[2] = new Texture("turn_1.png");
		manFire[3] = new Texture("attack_1.png");
		manFire[4] = new Texture("attack_1.png");
		manFire[5] = new Texture("attack_2.png");
		manFire[6] = new Texture("attack_2.png");
		manFire[7] = new Texture("attack_3.png");
		manFire[8] = new Texture("attack_3.png");
		manFire[9] = new Texture("attack_4.png");
		manFire[10] = new Texture("attack_4.png");
		manFire[11] = new Texture("turn_1.png");
		manFire[12] = new Texture("turn_2.png");
		manFire[13] = new Texture("turn_3.png");

		dead = new Texture[6];
		dead[0] = new Texture("e1.png");
		dead[1] = new Texture("dead_3.png");
		dead[2] = new Texture("dead_4.png");
		dead[3] = new Texture("dead_4.png");
		dead[4] = new Texture("dead_5.png");
		dead[5] = new Texture("dead_5.png");

		// Twelve frames with repeats to set timing; reaching index 11 triggers a villain shot.
		villain = new Texture[12];
		villain[0] = new Texture("villain_fire_4.png");
		villain[1] = new Texture("villain_fire_4.png");
		villain[2] = new Texture("villain_fire_4.png");
		villain[3] = new Texture("villain_fire_5.png");
		villain[4] = new Texture("villain_fire_5.png");
		villain[5] = new Texture("villain_fire_5.png");
		villain[6] = new Texture("villain_fire_5.png");
		villain[7] = new Texture("villain_fire_9.png");
		villain[8] = new Texture("villain_fire_9.png");
		villain[9] = new Texture("villain_fire_9.png");
		villain[10] = new Texture("villain_fire_9.png");
		villain[11] = new Texture("villain_fire_9.png");

		// The death sequence ends at index 5, where render removes the villain.
		villainDeadT = new Texture[6];
		villainDeadT[0] = new Texture("villain_dead_1.png");
		villainDeadT[1] = new Texture("villain_dead_2.png");
		villainDeadT[2] = new Texture("e1.png");
		villainDeadT[3] = new Texture("e2.png");
		villainDeadT[4] = new Texture("e3.png");
		villainDeadT[5] = new Texture("e4.png");

		// Ship explosion; render removes the ship when index 3 is reached.
		explosion = new Texture[4];
		explosion[0] = new Texture("e1.png");
		explosion[1] = new Texture("e2.png");
		explosion[2] = new Texture("e3.png");
		explosion[3] = new Texture("e4.png");

		// The figure stays at a fixed X of one twelfth of the width; only manY changes.
		manX = Gdx.graphics.getWidth() / 12;
		manY = Gdx.graphics.getHeight() / 2;
		coin = new Texture("diamond1.png");
		diamond = new Texture("diamond2.png");
		random = new Random();
		bomb = new Texture("bomb.png");
		// render reads only indices 0 to 3: the plain star, the two planets and the smoke sprite.
		starArray = new Texture[5];
		starArray[0] = new Texture("star-1.png");
		starArray[1] = new Texture("planet1.png");
		starArray[2] = new Texture("planet2.png");
		starArray[3] = new Texture("smoke.png");
		font = new BitmapFont(Gdx.files.internal("myFont.fnt"));
		font.setColor(Color.WHITE);

		//Sound
		pickupSound = Gdx.audio.newSound(Gdx.files.internal("pickup.ogg"));
		deadSound = Gdx.audio.newSound(Gdx.files.internal("dead.ogg"));
		diamondPickupSound = Gdx.audio.newSound(Gdx.files.internal("diamondPickup.ogg"));
		audioAlert = Gdx.audio.newSound(Gdx.files.internal("audioAlert.ogg"));
		audioExplosion = Gdx.audio.newSound(Gdx.files.internal("audioExplosion.mp3"));
		audioGamelevel = Gdx.audio.newSound(Gdx.files.internal("audioGamelevel.ogg"));
		audioHshot = Gdx.audio.newSound(Gdx.files.internal("audioHshot.ogg"));
		audioShipMissile = Gdx.audio.newSound(Gdx.files.internal("audioShipMissile.ogg"));
		audioVshot = Gdx.audio.newSound(Gdx.files.internal("audioVshot.ogg"));

		play = new Texture("play.png");
		playAgain = new Texture("playAgain.png");
		// Returns 0 on the first run, when nothing is saved.
		prefs = Gdx.app.getPreferences("My Preferences");
		highScore = prefs.getInteger("highScore", 0);
		firebtn =new Texture("firebtn.png");
		hshot = new Texture("hShot.png");
		vShot = new Texture("vShot.png");
		ship = new Texture("ship.png");
		drop = new Texture("drop.png");
		shipBomb = new Texture("shipBomb.png");
	}

	/**
	 * Spawns at the right edge with a random Y in [0, height/1.2), for example [0, 900) at 1080
	 * px.
	 */
	public void makeCoin() {
		float coinVerticalPosition = random.nextFloat() * (Gdx.graphics.getHeight() / 1.2f);
		coinYs.add((int) coinVerticalPosition);
		coinXs.add(Gdx.graphics.getWidth());
	}

	/**
	 * Starts at the bottom of the right edge; render slides it left and bobs it up and down.
	 */
	public void makeVillain() {
		villainYs.add(0);
		villainXs.add(Gdx.graphics.getWidth());
	}

	/**
	 * Fixed spawn height of height/1.6, for example 675 at 1080 px.
	 */
	public void makeShip() {
		shipYs.add((int) (Gdx.graphics.getHeight() / 1.6f));
		shipXs.add(Gdx.graphics.getWidth());
	}

	/**
	 * Reads ship index 0, so a ship must exist; render calls this only while shipAlive is true.
	 */
	public void makeShipDrop() {
		shipDropYs.add(shipYs.get(0) - Gdx.graphics.getHeight()/20);
		shipDropXs.add(shipXs.get(0) + Gdx.graphics.getWidth()/10);
	}

	/**
	 * Launched from the ship's height, a fifteenth of the width left of the ship's X.
	 */
	public void makeShipBomb() {
		shipBombYs.add(shipYs.get(0));
		shipBombXs.add(shipXs.get(0) - Gdx.graphics.getWidth()/15);
	}

	/**
	 * Spawns ahead of the figure and manH/2.5 of the screen height above its base, for example
	 * 0.4*1080/2.5 = 172.8 px.
	 */
	public void makehShot() {
		float hShotY = (manY+ manH*Gdx.graphics.getHeight()/2.5f);
		hShotYs.add((int) hShotY);
		hShotXs.add(manX+Gdx.graphics.getWidth()/11);
	}

	/**
	 * Reads villain index 0, so a villain must exist; render calls it only while one is active. At
	 * 1080 px the Y offset is 0.4*1080/2.3 ≈ 187.8.
	 */
	public void makeVShot() {
		float vShotY = (villainYs.get(0)+manH*Gdx.graphics.getHeight()/2.3f);
		vShotYs.add((int) vShotY);
		vShotXs.add(villainXs.get(0)-Gdx.graphics.getWidth()/30);
	}

	/**
	 * Random Y in [0, height/1.3), at the right edge.
	 */
	public void makeDiamond() {
		float diamondVerticalPosition = random.nextFloat() * (Gdx.graphics.getHeight() / 1.3f);
		diamondYs.add((int) diamondVerticalPosition);
		diamondXs.add(Gdx.graphics.getWidth());
	}

	public void makeBomb() {
		float bombVerticalPosition = random.nextFloat() * (Gdx.graphics.getHeight() / 1.2f);
		bombYs.add((int) bombVerticalPosition);
		bombXs.add(Gdx.graphics.getWidth());
	}

	/**
	 * A plain star is added only on every 4th call (plainStarCount cycles 0..3), and only when it
	 * lands in the top three quarters of the screen. Each planet is on screen at most once,
	 * guarded by its flag.
	 */
	public void makeStar(){
		// starV1 places a plain star and starV2 places the smoke sprite; both are drawn on every
		// call even when neither is used.
		float starV1 = random.nextFloat()*Gdx.graphics.getHeight();
		float starV2 = random.nextFloat()*Gdx.graphics.getHeight();
		if(plainStarCount<3) {
			plainStarCount++;
		} else {
			plainStarCount = 0;
			if (starV1 > Gdx.graphics.getHeight()/4) {
				starY.add((int) starV1);
				starX.add(Gdx.graphics.getWidth());
			}
		}
			// The planets use fixed heights: height/1.4 for the first, height/1.8 for the second.
			if (!planet1disply) {
				star1Y.add((int) (Gdx.graphics.getHeight() / 1.4f));
				star1X.add(Gdx.graphics.getWidth());
				planet1disply = true;
			}
			if (!planet2disply) {
				star2Y.add((int) (Gdx.graphics.getHeight() / 1.8f));
				star2X.add(Gdx.graphics.getWidth());
				planet2disply = true;
			}
			if (!planet3disply && starV2> Gdx.graphics.getHeight()/4) {
				star3Y.add((int) starV2);
				star3X.add(Gdx.graphics.getWidth());
				planet3disply = true;
			}
	}

	/**
	 * Draws one frame between batch.begin and batch.end and branches on gameState. After the
	 * branch, the death and explosion overlays, the fire button and the score are drawn in every
	 * state.
	 */
	@Override
	public void render () {
		batch.begin();
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		if (gameState == 1) {
			// makeStar runs once every 76 frames.
			if (starCount < 75) {
				starCount++;
			} else {
				starCount = 0;
				makeStar();
			}
			for (int i = 0; i < starX.size(); i++) {
				batch.draw(starArray[0], starX.get(i), starY.get(i));
				starX.set(i, starX.get(i) - 1);
			}

			for (int i = 0; i < star1X.size(); i++) {
				batch.draw(starArray[1], star1X.get(i), star1Y.get(i));
				star1X.set(i, star1X.get(i) - 2);
				// Clearing inside the loop ends it, because the loop condition rereads size; this
				// exit allows the other planet to spawn.
				if (star1X.get(i) < -200) {
					planet2disply = false;
					star1X.clear();
					star1Y.clear();
				}
			}
			for (int i = 0; i < star2X.size(); i++) {
				batch.draw(starArray[2], star2X.get(i), star2Y.get(i));
				// The truncating cast makes the step uneven: 100 - 3.2 = 96.8 becomes 96, a 4 px
				// step, while -10 - 3.2 = -13.2 becomes -13, a 3 px step.
				star2X.set(i, (int) (star2X.get(i)-3.2) );
				if (star2X.get(i) < -200) {
					planet1disply = false;
					star2X.clear();
					star2Y.clear();
				}
			}
			for (int i = 0; i < star3X.size(); i++) {
				batch.draw(starArray[3], star3X.get(i), star3Y.get(i));
				star3X.set(i, star3X.get(i)-1 );
				if (star3X.get(i) < -200) {
					planet3disply = false;
					star3X.clear();
					star3Y.clear();
				}
			}
			// A coin spawns every 101 frames: the counter runs 0..100 and then resets.
			if (coinCount < 100) {
				coinCount++;
			} else {
				coinCount = 0;
				makeCoin();
			}
			// Rectangles are rebuilt each frame from the moved positions, so index i always
			// matches coinXs and coinYs.
			coinRectangles.clear();
			for (int i = 0; i < coinXs.size(); i++) {
				// Height is fixed by the screen and width keeps the texture's aspect ratio.
				float coinHeight = Gdx.graphics.getHeight() /11;
				float coinWidth = (coinHeight/ coin.getHeight()) * coin.getWidth();

				batch.draw(coin, coinXs.get(i), coinYs.get(i), coinWidth, coinHeight);
				coinXs.set(i, (int) (coinXs.get(i) - coinSpeed));
				coinRectangles.add(new Rectangle(coinXs.get(i), coinYs.get(i), coinWidth, coinHeight));
			}
			// A diamond spawns every 601 frames and moves faster than coins by 2.1*unitSpeed.
			if (diamondCount < 600) {
				diamondCount++;
			} else {
				diamondCount = 0;
				makeDiamond();
			}
			diamondRectangles.clear();
			for (int i = 0; i < diamondXs.size(); i++) {
				float diamondHeight = Gdx.graphics.getHeight() /8;
				float diamondWidth = (diamondHeight/ diamond.getHeight()) * diamond.getWidth();
				batch.draw(diamond, diamondXs.get(i), diamondYs.get(i), diamondWidth, diamondHeight);
				diamondXs.set(i, (int) (diamondXs.get(i) - (coinSpeed +(unitSpeed*2.1))));
				// The hitbox is shifted up and right by a seventh and shrunk by a seventh, so only
				// the left and bottom edges move inward.
				diamondRectangles.add(new Rectangle(diamondXs.get(i) + (diamondWidth/7), diamondYs.get(i) + (diamondHeight/7),
						diamondWidth-(diamondWidth/7), diamondHeight-(diamondHeight/7) ));
			}
			if (level>=3) {
				// The threshold advances on every crossing, even while a ship is alive, so a new
				// ship appears only on a crossing when none is alive.
				if (score > makeShipScore) {
					makeShipScore+=50;
					if (!shipAlive) {
						makeShip();
						shipAlive = true;
					}
				}
			}
			shipRectangles.clear();
			for (int i = 0; i < shipXs.size(); i++) {
				float ShipHeight = Gdx.graphics.getHeight() / 6;
				float ShipWidth = (ShipHeight / ship.getHeight()) * ship.getWidth();
				batch.draw(ship, shipXs.get(i), shipYs.get(i), ShipWidth, ShipHeight);
				// Ping-pong patrol between width/3 and width/1.3 at 2*unitSpeed: one shared
				// shipForward flag flips at each limit.
				if((shipXs.get(i)>= (Gdx.graphics.getWidth()/3))&& shipForward) {
					shipXs.set(i, (int) (shipXs.get(i) - (unitSpeed*2)));
				} else {
					shipForward = false;
				}
				if((shipXs.get(i)<= (Gdx.graphics.getWidth()/1.3))&& !shipForward) {
					shipXs.set(i, (int) (shipXs.get(i) + (unitSpeed*2)));
				} else {
					shipForward = true;
				}
				shipRectangles.add(new Rectangle(shipXs.get(i) + (ShipWidth/5), shipYs.get(i) + (ShipHeight/5),
						ShipWidth-(ShipWidth/5), ShipHeight-(ShipHeight/5) ));
			}
			// A bomb spawns every 351 frames, moving at coinSpeed + 3*unitSpeed.
			if (bombCount < 350) {
				bombCount++;
			} else {
				bombCount = 0;
				makeBomb();
			}
			bombRectangles.clear();
			for (int i = 0; i < bombXs.size(); i++) {
				float bombHeight = Gdx.graphics.getHeight() /10;
				float bombWidth = (bombHeight / bomb.getHeight()) * bomb.getWidth();

				batch.draw(bomb, bombXs.get(i), bombYs.get(i), bombWidth, bombHeight);
				bombXs.set(i, (int) (bombXs.get(i) - (coinSpeed + (unitSpeed*3))));
				bombRectangles.add(new Rectangle(bombXs.get(i), bombYs.get(i), bombWidth, bombHeight));
			}


			// While alive, the ship drops a diagonal missile every 201 frames and a straight bomb
			// every 301 frames.
			if (shipAlive) {
				if (dropCount < 200) {
					dropCount++;
				} else {
					dropCount = 0;
					makeShipDrop();
					audioShipMissile.play();
				}
				if (shipBombCount < 300) {
					shipBombCount++;
				} else {
					shipBombCount = 0;
					makeShipBomb();
					audioShipMissile.play();
				}
			}
			shipDropRectangles.clear();
			for (int i = 0; i < shipDropXs.size(); i++) {
				float dropHeight = Gdx.graphics.getHeight() / 14;
				float dropWidth = (dropHeight / drop.getHeight()) * drop.getWidth();
				batch.draw(drop, shipDropXs.get(i), shipDropYs.get(i), dropWidth, dropHeight);
				// Drops move 10 units down and 15 units left per frame, a diagonal toward the
				// figure's side.
				shipDropYs.set(i, (int) (shipDropYs.get(i) - (unitSpeed * 10)));
				shipDropXs.set(i, (int) (shipDropXs.get(i) - (unitSpeed * 15)));
				shipDropRectangles.add(new Rectangle(shipDropXs.get(i) + (dropWidth/5), shipDropYs.get(i) + (dropHeight/4),
						dropWidth-(dropWidth/4), dropHeight-(dropHeight/3) ));
			}
			shipBombRectangles.clear();
			for (int i = 0; i < shipBombXs.size(); i++) {
				float bombHeight = Gdx.graphics.getHeight() / 13;
				float bombWidth = (bombHeight / shipBomb.getHeight()) * shipBomb.getWidth();
				batch.draw(shipBomb, shipBombXs.get(i), shipBombYs.get(i), bombWidth, bombHeight);
				shipBombXs.set(i, (int) (shipBombXs.get(i) - (unitSpeed * 10)));
				shipBombRectangles.add(new Rectangle(shipBombXs.get(i), shipBombYs.get(i), bombWidth, bombHeight));
			}

			// A villain spawns only from level 2, with no ship alive and no villain active, after
			// a 501-frame countdown.
			if (villianDead &&!shipAlive && level >= 2) {
				if (villainCount < 500) {
					villainCount++;
				} else {
					villainCount = 0;
					makeVillain();
					audioAlert.play();
					villianDead = false;
				}
			}
			if (!villianDead) {
				// The animation steps every 13 frames, so a full 12-step cycle takes 156 frames
				// and fires one shot.
				if (villainPause < 12) {
					villainPause++;
				} else {
					villainPause = 0;
					if (villainState < 11) {
						villainState++;
						if (villainState == 11) {
							makeVShot();
							audioVshot.play();
						}
					} else {
						villainState = 0;
					}
				}
				float villainHeight = manH * Gdx.graphics.getHeight();
				float villainWidth = (villainHeight / villain[villainState].getHeight()) * villain[villainState].getWidth();
				villainRectangles.clear();
				for (int i = 0; i < villainXs.size(); i++) {
					batch.draw(villain[villainState], villainXs.get(i), villainYs.get(i), villainWidth, villainHeight);
					// The villain slides left 1 px per frame until two thirds of the width, then
					// only bobs between height/20 and height/1.5.
					if(villainXs.get(i)>= (Gdx.graphics.getWidth()/1.5f)) {
						villainXs.set(i, villainXs.get(i) - 1);
					}
					if((villainYs.get(i)<= (Gdx.graphics.getHeight()/1.5f))&& villainUp) {
						villainYs.set(i, villainYs.get(i) + 1);
					} else {
						villainUp = false;
					}
					if((villainYs.get(i)>= (Gdx.graphics.getHeight()/20))&& !villainUp) {
						villainYs.set(i, villainYs.get(i) - 1);
					} else {
						villainUp = true;
					}
					villainRectangles.add(new Rectangle(villainXs.get(i), villainYs.get(i) + (villainHeight/5),
							villainWidth, villainHeight-(villainHeight/4) ));
				}
			}

			// A tap sets velocity to -19*unitSpeed. At 1080 px that is -20.52, and gravity 0.864
			// cancels it after about 24 frames, when the figure starts falling.
			velocity = velocity + gravity;
			manY -= velocity;

			// Clamps manY to [0, height/1.5] so the figure stays on screen.
			if (manY <= 0 ) {
				manY = 0;
			}
			if (manY >= Gdx.graphics.getHeight()/1.5f ) {
				manY = (int) (Gdx.graphics.getHeight()/1.5f);
			}

			if (Gdx.input.justTouched()) {
				int touchX = Gdx.input.getX();
				// Input Y is measured from the top and drawing from the bottom, so it is flipped.
				int touchY = Gdx.graphics.getHeight() - Gdx.input.getY();

				// This area matches where firebtn is drawn at the end of render; a tap inside it
				// fires without jumping, and a tap elsewhere jumps.
				fireRectangles.add(new Rectangle((Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/6), Gdx.graphics.getHeight()/25,
						Gdx.graphics.getWidth()/8, Gdx.graphics.getHeight()/10));
				if (fireRectangles.get(0).contains(touchX,touchY)) {
					buttonTouched = true;
					madeShot = false;
				} else {
				velocity = (float) unitSpeed*-19;
				}
			}
			if (buttonTouched) {
				if (firePause < 2) {
					firePause++;
				} else {
					firePause = 0;
					// fireState steps every 3 frames through 14 frames, about 42 frames in all;
					// the shot spawns once at frame 4, and frame 13 ends the animation.
					if (fireState < 13) {
						fireState++;
					} else {
						fireState = 0;
					}
				}
				float manHeight = manH*Gdx.graphics.getHeight();
				float manWidth = (manHeight/manFire[fireState].getHeight())*manFire[fireState].getWidth();
				batch.draw(manFire[fireState], manX, manY, manWidth, manHeight);
				if ((fireState == 4)&& !madeShot) {
					makehShot();
					audioHshot.play();
					madeShot = true;
				}
				if (fireState == 13) {
					buttonTouched = false;
					fireState = 0;
				}
			} else {
				// Running frames advance every 9 frames through a 6-frame loop.
				if (pause < 8) {
					pause++;
				} else {
					pause = 0;
					if (manState < 5) {
						manState++;
					} else {
						manState = 0;
					}
				}
				float manHeight = manH * Gdx.graphics.getHeight();
				float manWidth = (manHeight/man[manState].getHeight()) *man[manState].getWidth();
				batch.draw(man[manState], manX, manY, manWidth, manHeight);
				manRectangle = new Rectangle(manX+(manWidth/5), manY+(manHeight/5),
						manWidth-(manWidth/5), manHeight-(manHeight/3));			}
			hShotRectangles.clear();

			for (int i = 0; i < hShotXs.size(); i++) {
				float hShotHeight = Gdx.graphics.getHeight() / 24;
				float hShotWidth = (hShotHeight / hshot.getHeight()) * hshot.getWidth();

				batch.draw(hshot, hShotXs.get(i), hShotYs.get(i), hShotWidth, hShotHeight);
				// Player shots move right 30 units per frame, 32.4 px at 1080 px.
				hShotXs.set(i, (int) (hShotXs.get(i) + (unitSpeed * 30)));
				hShotRectangles.add(new Rectangle(hShotXs.get(i), hShotYs.get(i), hShotWidth, hShotHeight));
			}

			vShotRectangles.clear();
			for (int i = 0; i < vShotXs.size(); i++) {
				float vShotHeight = Gdx.graphics.getHeight() / 25;
				float vShotWidth = (vShotHeight / vShot.getHeight()) * vShot.getWidth();

				batch.draw(vShot, vShotXs.get(i), vShotYs.get(i), vShotWidth, vShotHeight);
				vShotXs.set(i, (int) (vShotXs.get(i) - (unitSpeed * 12)));
				vShotRectangles.add(new Rectangle(vShotXs.get(i), vShotYs.get(i), vShotWidth, vShotHeight));
			}

			// Any overlap only counts a hit here; the game-over check below reacts after all
			// collisions are tested.
			for (int i = 0; i < bombRectangles.size(); i++) {
				if (Intersector.overlaps(manRectangle, bombRectangles.get(i))) {
					manHit += 1;
					bombRectangles.remove(i);
					bombXs.remove(i);
					bombYs.remove(i);

				}
			}

			for (int i = 0; i < vShotRectangles.size(); i++) {
				if (Intersector.overlaps(manRectangle, vShotRectangles.get(i))) {
					manHit += 1;
					vShotRectangles.remove(i);
					vShotXs.remove(i);
					vShotYs.remove(i);
				}
			}

			for (int i = 0; i < shipDropRectangles.size(); i++) {
				if (Intersector.overlaps(manRectangle, shipDropRectangles.get(i))) {
					manHit += 1;
					shipDropRectangles.remove(i);
					shipDropXs.remove(i);
					shipDropYs.remove(i);
				}
			}
			for (int i = 0; i < shipBombRectangles.size(); i++) {
				if (Intersector.overlaps(manRectangle, shipBombRectangles.get(i))) {
					manHit += 1;
					shipBombRectangles.remove(i);
					shipBombXs.remove(i);
					shipBombYs.remove(i);
				}
			}


			for (int i = 0; i < hShotRectangles.size(); i++) {
				// At most one villain exists because spawning waits for villianDead, so index 0 is
				// the only one tested; break limits this to one hit per frame.
				if (!villianDead && Intersector.overlaps(villainRectangles.get(0), hShotRectangles.get(i))) {
					villianDead = true;
					animateVillaindeath = true;
					audioExplosion.play();
					hShotRectangles.remove(i);
					hShotXs.remove(i);
					hShotYs.remove(i);
					break;
				}
			}
			for (int i = 0; i < hShotRectangles.size(); i++) {
				if (shipAlive && Intersector.overlaps(shipRectangles.get(0), hShotRectangles.get(i))) {
					shipHit += 1;
					float shipHeight = Gdx.graphics.getHeight() / 6;
					float ShipWidth = (shipHeight / ship.getHeight()) * ship.getWidth();
					// Each hit draws an extra copy of the ship offset 20 px as hit feedback; the
					// third hit starts the explosion.
					batch.draw(ship, shipXs.get(0)-20, shipYs.get(0)+20, ShipWidth, shipHeight);
					if (shipHit == 3) {
						shipAlive = false;
						audioExplosion.play();
						animateShipexplode = true;
					}
					hShotRectangles.remove(i);
					hShotXs.remove(i);
					hShotYs.remove(i);
					break;
				}
			}

			for (int i = 0; i < coinRectangles.size(); i++) {
				if (Intersector.overlaps(manRectangle, coinRectangles.get(i))) {
					// At most one coin is collected per frame because of the break. The high score
					// is saved at once, so it survives if the app is killed mid-run.
					score += 1;
					pickupSound.play(1.0f);

					if (score > highScore) {
						highScore = score;
						prefs.putInteger("highScore", highScore);
						prefs.flush();
					}
					// For example, score 21 beats levelUpGap 20, so coinSpeed grows by unitSpeed
					// and the gap becomes 40.
					if (score > levelUpGap) {
						coinSpeed += unitSpeed;
						levelUpGap += 20;
					}
					if (score > nextLevel){
						audioGamelevel.play();
						level +=1;
						drawNextLevel = true;
						nextLevel +=80;
					}
					coinRectangles.remove(i);
					coinXs.remove(i);
					coinYs.remove(i);
					break;
				}
			}
			for (int i = 0; i < diamondRectangles.size(); i++) {
				if (Intersector.overlaps(manRectangle, diamondRectangles.get(i))) {
					// A diamond is worth 6, and it runs the same threshold checks as a coin.
					score += 6;
					diamondPickupSound.play(1.0f);

					if (score > highScore) {
						highScore = score;
						prefs.putInteger("highScore", highScore);
						prefs.flush();
					}
					if (score > levelUpGap) {
						coinSpeed += unitSpeed;
						levelUpGap += 20;
					}
					if (score > nextLevel){
						audioGamelevel.play();
						level +=1;
						drawNextLevel = true;
						nextLevel +=80;
					}
					diamondRectangles.remove(i);
					diamondXs.remove(i);
					diamondYs.remove(i);
					break;
				}
			}
			// The rest of the frame still draws; state 2 takes over next frame.
			if (manHit >= 1) {
				deadSound.play(1.0f);
				gameState = 2;
			}
			// Fixed jumps: score 23 sets level 2 and 86 sets level 3; later levels come from
			// nextLevel, for example 126 beats 125 and gives level 4.
			if ((score > 22) && bolforlevel1){
				level = 2;
				audioGamelevel.play();
				drawNextLevel = true;
				bolforlevel1 = false;
			}
			if ((score > 85) && bolforlevel2){
				level = 3;
				audioGamelevel.play();
				drawNextLevel = true;
				bolforlevel2 = false;
			}
			if (drawNextLevel) {
				font.draw(batch, "Level " + level, Gdx.graphics.getWidth() / 2.1f, Gdx.graphics.getHeight() / 2);
				// The banner stays for 101 frames.
				if (nextLevelPause < 100) {
					nextLevelPause++;
				} else {
					nextLevelPause = 0;
					drawNextLevel = false;
				}
			}
		} else if (gameState == 0) {
			// Start screen: a tap anywhere starts play and snapshots the high score.
			font.draw(batch,"High Score " + highScore, Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 3);
			batch.draw(play, Gdx.graphics.getWidth() / 4, Gdx.graphics.getHeight()/ 2,
					Gdx.graphics.getWidth() /2 , Gdx.graphics.getHeight()/3);
			if (Gdx.input.justTouched()) {
				gameState = 1;
				lastHighScore = highScore;
			}
			float manHeight = manH * Gdx.graphics.getHeight();
			float manWidth = (manHeight/man[manState].getHeight()) *man[manState].getWidth();
			batch.draw(man[manState], manX, manY, manWidth, manHeight);
		} else if (gameState == 2) {
			// A tap skips to the score screen; otherwise the figure sinks 7 px on 7 of every 8
			// frames while the death frames advance.
			if (Gdx.input.justTouched()) {
				gameState = 3;
			} else {
				if (pause < 7) {
					pause++;
					if (manY > 0) {
						manY -= 7;
					}
				} else {
					pause = 0;
					if (deadState < 5) {
						deadState++;
					}
				}
			}
			float manHeight = manH * Gdx.graphics.getHeight();
			float manWidth = (manHeight/man[manState].getHeight()) *man[manState].getWidth();
			batch.draw(dead[deadState], manX, manY, manHeight, manWidth);
		}  else if (gameState == 3) {
			// Continues the sinking death animation behind the score screen.
			if (pause < 7) {
				pause++;
				if (manY > 0) {
					manY -=7;
				}
			} else {
				pause = 0;
				if (deadState < 5) {
					deadState++;
				}
			}
			float manHeight = manH * Gdx.graphics.getHeight();
			float manWidth = (manHeight/man[manState].getHeight()) *man[manState].getWidth();
			batch.draw(dead[deadState], manX, manY, manHeight, manWidth);
			if (score>0) {
				// Shown only for a positive score that beats the snapshot taken at run start.
				if (score > lastHighScore) {
					font.draw(batch, "Congrats New Highscore", Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 1.1f);
				}
			}
			font.draw(batch,"Score " + score, Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 2.5f);
			batch.draw(playAgain, Gdx.graphics.getWidth() / 4, Gdx.graphics.getHeight()/ 2,
					Gdx.graphics.getWidth() /2 , Gdx.graphics.getHeight()/3);
			font.draw(batch,"High Score " + highScore, Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 4);

			// Restart puts every per-run counter, list and flag back to its create or initializer
			// value; any new per-run state needs a reset here too.
			if (Gdx.input.justTouched()) {
				gameState = 1;
				lastHighScore = highScore;
				manY = Gdx.graphics.getHeight() / 2;
				score = 0;
				velocity = 0;
				coinXs.clear();
				coinYs.clear();
				coinRectangles.clear();
				coinCount = 0;
				diamondXs.clear();
				diamondYs.clear();
				diamondRectangles.clear();
				diamondCount = 0;
				bombXs.clear();
				bombYs.clear();
				bombRectangles.clear();
				bombCount = 0;
				deadState = 0;
				starCount = 0;
				starX.clear();
				starY.clear();
				star1X.clear();
				star1Y.clear();
				star2X.clear();
				star2Y.clear();
				star3X.clear();
				star3Y.clear();
				coinSpeed = unitSpeed*3;
				if (coinSpeed < 1) coinSpeed =3;
				levelUpGap = 20;
				nextLevel =125;
				nextLevelPause = 0;
				drawNextLevel = false;
				level = 1;
				firePause = 0;
				fireState = 0;
				buttonTouched = false;
				animateVillaindeath = false;
				animateShipexplode = false;
				shipForward = true;
				shipAlive = false;
				villianDead = true;
				planet1disply = false;
				planet2disply = true;
				planet3disply = false;
				bolforlevel1 = true;
				bolforlevel2 = true;
				villainDPause = 0;
				makeShipScore = 85;
				explosionState = 0;
				explosionPause = 0;
				manHit = 0;
				shipHit = 0;
				hShotXs.clear();
				hShotYs.clear();
				hShotRectangles.clear();
				vShotXs.clear();
				vShotYs.clear();
				vShotRectangles.clear();
				villainRectangles.clear();
				villainXs.clear();
				villainYs.clear();
				villainCount = 0;
				shipRectangles.clear();
				shipXs.clear();
				shipYs.clear();
				shipDropXs.clear();
				shipDropYs.clear();
				shipDropRectangles.clear();
				dropCount = 0;
				shipBombXs.clear();
				shipBombYs.clear();
				shipBombRectangles.clear();
				shipBombCount = 0;
				plainStarCount = 0;
			} else {
				if (pause < 10) {
					pause++;
				} else {
					pause = 0;
					if (deadState < 5) {
						deadState++;
					}
				}
			}
		}
		// Runs outside the state branch, so the death animation finishes in any state. The dying
		// villain stays in the lists until index 5, where all three lists drop index 0.
		if (animateVillaindeath) {
			if (villainDPause < 8) {
				villainDPause++;
			} else {
				villainDPause = 0;
				if (villainDeadState < 5) {
					villainDeadState++;
				}
			}
			float vDheight = manH * Gdx.graphics.getHeight();
			float vDWidth = (vDheight/villainDeadT[villainDeadState].getHeight()) *villainDeadT[villainDeadState].getWidth();
			batch.draw(villainDeadT[villainDeadState], villainXs.get(0), villainYs.get(0), vDWidth, vDheight);
			if (villainDeadState == 5 ) {
				villainRectangles.remove(0);
				villainXs.remove(0);
				villainYs.remove(0);
				animateVillaindeath = false;
				villainDeadState = 0;
			}
		}
		if (animateShipexplode) {
			// shipHit is zeroed each frame of the explosion, so the next ship starts with no hits.
			// Frames step every 11 frames, and at index 3 the ship leaves all three lists.
			shipHit = 0;
			if (explosionPause < 10) {
				explosionPause++;
			} else {
				explosionPause = 0;
				if (explosionState<3) {
					explosionState++;
				}
			}
			batch.draw(explosion[explosionState], shipXs.get(0), shipYs.get(0));
			if (explosionState == 3 ) {
				shipRectangles.remove(0);
				shipXs.remove(0);
				shipYs.remove(0);
				animateShipexplode = false;
				explosionState = 0;
			}
		}
		// Same rectangle as the tap test in play, so the button drawn here is the one that is
		// checked.
		batch.draw(firebtn, Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/25, Gdx.graphics.getWidth()/8,
				Gdx.graphics.getHeight()/10);
		font.draw(batch, String.valueOf(score), Gdx.graphics.getWidth() / 30, Gdx.graphics.getHeight() / 10);
		batch.end();
	}

	@Override
	public void dispose () {
		// Releases the SpriteBatch when the app closes.
		batch.dispose();
	}
}
