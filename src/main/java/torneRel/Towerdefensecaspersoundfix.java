/*
 * Runs a Swing tower-defense game in which painting and game logic share one loop. The constructor
 * loads images, animated icons and audio clips into arrays read by index, builds the button boxes
 * and window, and creates the timers without starting them. Each paintComponent call draws the
 * map, lets handleenemyanimation move and draw enemies and lower gh at the gate, pauses or resumes
 * tower fire timers, and lets movetowershot move shots and apply hits before calling repaint
 * again. Timer t spawns enemies, t2 raises the level and enemy health, t3 hides the level banner
 * and exittimer ends the program after a loss. Mouse clicks switch screens, select and place
 * towers, and toggle pause, sound and music; pausing saves each timer's remaining delay in
 * forTimers. The inner classes structure, towerShot and enemys read and change the outer lists,
 * flags and clips directly.
 */
package torneRel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Random;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Towerdefensecaspersoundfix extends JPanel implements ActionListener, MouseListener, MouseMotionListener
{	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The game window; its width and height set the off-screen limits for shots and enemies, the
	 * level banner position and the credits start point.
	 */
	JFrame j;
	/**
	 * t spawns enemies, t2 advances the level and t3 hides the level banner; all report to
	 * actionPerformed, which tells them apart by event source, and a pause stores their remaining
	 * delays in forTimers.
	 */
	Timer t, t2, t3;
	/**
	 * Mouse position after mouseMoved's shift; paintComponent copies it into
	 * mouseLocationRectangle, and previews of a selected tower are drawn at it.
	 */
	Point mouseLocation;
	
	/**
	 * mc keeps one significant digit with half-up rounding; roundingMethod uses it to strip binary
	 * noise from speeds.
	 */
	MathContext mc; 
	BigDecimal rounder;
	/**
	 * Graphics of the paint in progress, captured at the start of paintComponent;
	 * handleenemyanimation, movetowershot, handletowerinformation and fontAndColor draw through
	 * it, so they work only while a paint is running.
	 */
	Graphics2D g2d;

	/**
	 * Scratch values reused for each file while the constructor opens the clips.
	 */
	AudioInputStream stream;
	AudioFormat format;
	DataLine.Info dlInfo;
	
	/**
	 * These named fields are copied into the soundandmusic initializer while still null; the
	 * constructor stores the opened clips into the array slots only, so every sound is reached by
	 * index.
	 */
	Clip clickingPlayButton, hoverSound, otherMainButtons, clickingTowerButton, towerHoverSound, towerDropSound, towerSound, frostShotSound, poisenShotSound, splashShotSound,
	towerHitSound, frostHitSound, poisenHitSound, poiseningSound, voiceExplosion, peasentHitSound, peasentDeathSound, bombAttackingAndDeathSound, knightHitSound,
	horsemanDyingSound, drillerAttackingSound, drillerDyingSound, bossAttackingSound, bossDying, gateExplosionSound, titleScreenSong, playingSong, creditsSong;
	
	/**
	 * Indexes match sounds: 0 to 24 are effects, 25 loops on the title and instructions screens,
	 * 26 during play and 27 during credits. Each clip is shared by every enemy, shot or button
	 * that uses it, so whoever finds it at its last frame rewinds it, or the next start() would
	 * play nothing.
	 */
	Clip [] soundandmusic = { clickingPlayButton, hoverSound, otherMainButtons, clickingTowerButton, towerHoverSound, towerDropSound, towerSound, frostShotSound,
								poisenShotSound, splashShotSound, towerHitSound, frostHitSound, poisenHitSound, poiseningSound, voiceExplosion, peasentHitSound,
								peasentDeathSound, bombAttackingAndDeathSound, knightHitSound, horsemanDyingSound, drillerAttackingSound, drillerDyingSound,
								bossAttackingSound, bossDying, gateExplosionSound, titleScreenSong, playingSong, creditsSong};

	/**
	 * Paths in the same order as soundandmusic; moving one entry shifts every index used
	 * elsewhere.
	 */
	String  [] sounds = {"datafile/clickingPlayButton.wav", "datafile/hoverSound.wav", "datafile/otherMainButtons.wav", "datafile/clickingTowerButton.wav",
							"datafile/towerHoverSound.wav", "datafile/towerDropSound.wav", "datafile/towerSound.wav", "datafile/frostShot.wav",
							"datafile/poisenShotSound.wav", "datafile/splashShotSound.wav", "datafile/towerHitSound.wav", "datafile/frostHitSound.wav", "datafile/poisenHitSound.wav",
							"datafile/poiseningSound.wav", "datafile/voiceExplosion.wav", "datafile/peasentHitSound.wav", "datafile/peasentDeathSound.wav",
							"datafile/bombAttackingAndDeathSound.wav", "datafile/knightHitSound.wav", "datafile/horsemanDyingSound.wav",
							"datafile/drillerAttackingSound.wav", "datafile/drillerDyingSound.wav", "datafile/bossAttacking.wav", "datafile/bossDying.wav",
							"datafile/gateExplosionSound.wav", "datafile/titlescreen.mid", "datafile/playing.mid", "datafile/credits.mid"};
	
	/**
	 * Pure translations (scale 1, no shear) that give the top-left corner where a button or the
	 * scrolling credits image is drawn.
	 */
	AffineTransform playLocation, creditsButtonLocation, backButtonLocation, authorLocation, pauseButtonLocation;
	/**
	 * Boxed numbers compared with == against int literals, which unboxes them. gh is what
	 * attackers subtract from at the gate, gold the player's money, and the Health fields the
	 * health copied into each newly spawned enemy of that type.
	 */
	Integer quad2, whichShot, rand, gh, recSpacing, gold, towerCost, speedTowerCost, poisenTowerCost, frostTowerCost;
	Integer splashTowerCost, level, peasentHealth, walkingBombHealth, knightHealth, peasentsAttackDamage;
	Integer bombsAttackDamage, knightsAttackDamage, doorSmasherHealth, bossHealth, doubleHealth, spacing,
	healthAddition, attackDamage, bossAttackDamage, onesAndZeros, t1Time, t1Time2, t1Placeholder2, t2Time, t2Time2, t2Placeholder2, t3Time, t3Time2, t3Placeholder2;
	
	/**
	 * Pause bookkeeping: slots 1, 4 and 7 hold when t, t2 and t3 last fired or started, 2, 5 and 8
	 * their remaining delay at pause, 3, 6 and 9 when they were resumed. Times are
	 * System.currentTimeMillis cast to int; the difference of two such values is still right under
	 * int wraparound for spans under about 24 days.
	 */
	Integer [] forTimers = {onesAndZeros, t1Time, t1Time2, t1Placeholder2, t2Time, t2Time2, t2Placeholder2, t3Time, t3Time2, t3Placeholder2};
	/**
	 * speed is the base speed handed to each new enemy; slope2 and quad2 carry structureShot's
	 * result into the new towerShot.
	 */
	Double slope2, speed, roundedNumber;
	
	Integer [] enemyPerspective;
	/**
	 * Hit boxes for clicks and hovers, tested against the 1x1 mouseLocationRectangle; a selected
	 * tower can only be dropped where the mouse box touches one of the two build areas.
	 */
	Rectangle buildAreaOne, buildAreaTwo, mouseLocationRectangle, playButtonRectangle, retryButtonRectangle, instructionsButtonRectangle, creditsButtonRectangle,
	backButtonRectangle, soundRectangle, musicRectangle, pauseRectangle, pausedRectangle;
	
	Rectangle2D.Double rec, rec2, rec3, rec4, rec5;
	/**
	 * The constructor overwrites each slot with a 70x70 tower-button box, in the order basic,
	 * frost, speed, poisen, splash.
	 */
	Rectangle2D.Double [] recArray = {rec, rec2, rec3, rec4, rec5};
	
	/**
	 * The five tower selection flags are kept to one at a time by mouseClicked; skipIt is a
	 * one-click latch that keeps a toggle from flipping back inside the same handler.
	 * titleScreenBoolean, instructionsScreenBoolean, playing and watchingCredits choose what
	 * paintComponent draws on top.
	 */
	Boolean /*random boolean's*/ clickedTower, skipIt, poisenClicked, splashClicked, needsTsRemoved, fTClicked,
	speedTowerClicked, displayingLevel, titleScreenBoolean, playing, bossIsDead, watchingCredits, 
	instructionsScreenBoolean, hasPlayedHoverSound, sound, music, paused, t1HasFired, t2HasFired, t3HasFired, t2HasStarted;
	
	/*different enemy ImageIcon variables to hold the differect states of the enemys*/
	ImageIcon explosion, enemy1, enemy1D, enemy1A, enemy1Poisened, enemy1Frozen, enemy1Burning, walkingBomb, walkingBombExplosionAndDeath, horsemanAnimatedSmall, horseManDeath,
	horseRetreating, horsemanAttackingSmall, knightPoisenAnimation, knightFrostAnimation, knightFireAnimation, doorSmasherAnimation, sparks2, doorSmasherAttacking, doorSmasherDeath,
	doorSmasherPoisened, doorSmasherFrozen, doorSmasherBurning, boss, bossAttacking, bossDeath, gateExplosion;
	
	/**
	 * Animated icons indexed like iIN: slots 1 to 6, 7 and 8, 9 to 15, 16 to 22 and 23 to 25 are
	 * handed to enemys for the five enemy types, 11 is the retreating horse, 17 the sparks and 26
	 * the broken gate.
	 */
	ImageIcon [] iIL = {explosion, enemy1, enemy1D, enemy1A, enemy1Poisened, enemy1Frozen, enemy1Burning, walkingBomb, walkingBombExplosionAndDeath,
	horsemanAnimatedSmall, horseManDeath, horseRetreating, horsemanAttackingSmall, knightPoisenAnimation, knightFrostAnimation, knightFireAnimation,
	doorSmasherAnimation, sparks2, doorSmasherAttacking, doorSmasherDeath, doorSmasherPoisened, doorSmasherFrozen, doorSmasherBurning, boss, bossAttacking, bossDeath,
	gateExplosion};
	
	String [] iIN = {"datafile/explosion.gif", "datafile/enemy1.gif", "datafile/enemy1D.gif", "datafile/enemy1A.gif", "datafile/poisenAnimation.gif", "datafile/frost.gif",
	"datafile/fireAnimation.gif", "datafile/walkingBomb.gif", "datafile/walkingBombExplosionAndDeath.gif", "datafile/horsemanAnimatedSmall.gif", 
	"datafile/horseManDeath.gif", "datafile/horseRetreatingSmall.gif", "datafile/horsemanAttackingSmall.gif", "datafile/knightPoisenAnimation.gif",
	"datafile/knightFrostAnimation.gif", "datafile/knightFireAnimation.gif", "datafile/doorSmasherAnimationSmall.gif", "datafile/sparks.gif",
	"datafile/doorSmasherAttacking.gif", "datafile/doorSmasherDeath.gif", "datafile/doorSmasherPoisened.gif", "datafile/doorSmasherFrozen.gif",
	"datafile/doorSmasherBurning.gif", "datafile/hammerRobotAnimationSmall.gif", "datafile/robotAttackingSmall.gif", "datafile/hammerRobotDeathAnimationSmall.gif",
	"datafile/gateExplosion.gif"};
	
	/*different BufferedImages to display shots, towers, turn into the images, ect*/
	BufferedImage terrain, towerIcon, towerShot, frostTower, frostShot, poisenTower, poisenShot, splashTower, splashShot, tree, cliff, cliff2,
	gate, speedTower, towerIconHighlighted, speedTowerHighlighted, poisenTowerHighlighted, frostTowerHighlighted, splashTowerHighlighted,
	speedShot, towerInfo, speedTowerInfo, poisenTowerInfo, frostTowerInfo, splashTowerInfo, info, ex1, ex2, ex3, ex4, ed1, ed2, ed3, ed4,
	bd1, bd2, bd3, bd4, kd1, kd2, kd3, kd4, ds1, ds2, ds3, ds4, titleScreen, play2, playHightlighted3, creditsButton, creditsButtonHighlighted,
	instructions, instructionsHighlighted, instructionsScreen, back, backHighlighted, tdCredits, author, retry, retryHighlighted, soundI, musicI, noSound, noMusic,
	pauseImage, pausedImage, pauseHighlighted, pausedHighlighted, soundHighlighted, musicHighlighted;
	
	/**
	 * Images indexed like bIN: 0 to 7 tower and shot art, 8 to 10, 13 and 14 map pieces, 11 and 12
	 * the basic tower and its shot, 15 and 21 the speed tower and its shot, 16 to 20 highlighted
	 * icons, 22 to 27 info panels, 28 to 31 splash explosion frames, 32 to 47 four death frames
	 * each for enemy types 0 to 3, and 48 onward screens and buttons. Code reads these by number,
	 * so the order must not change.
	 */
	BufferedImage [] bIL = {splashTower, splashShot, poisenTower, poisenShot, frostTower, frostShot, splashTower, splashShot, terrain, cliff, cliff2, towerIcon, towerShot, tree,
	gate, speedTower, towerIconHighlighted, speedTowerHighlighted, poisenTowerHighlighted, frostTowerHighlighted, splashTowerHighlighted, speedShot, towerInfo, speedTowerInfo,
	poisenTowerInfo, frostTowerInfo, splashTowerInfo, info, ex1, ex2, ex3, ex4, ed1, ed2, ed3, ed4, bd1, bd2, bd3, bd4, kd1, kd2, kd3, kd4, ds1, ds2, ds3, ds4, titleScreen, play2,
	playHightlighted3, creditsButton, creditsButtonHighlighted, instructions, instructionsHighlighted, instructionsScreen, back, backHighlighted, tdCredits, author, retry, retryHighlighted,
	soundI, musicI, noSound, noMusic, pauseImage, pausedImage, pauseHighlighted, pausedHighlighted, soundHighlighted, musicHighlighted};
	
	/*file names of the BufferedImages, read in by the constructor*/
	String [] bIN =   {"datafile/splashTower2.png", "datafile/splashShot2.png", "datafile/poisenTower2.png", "datafile/poisenShot2.png", "datafile/frostTower2.png",
	"datafile/frostShot2.png", "datafile/splashTower2.png", "datafile/splashShot2.png", "datafile/GrassWaterCliff2.jpg", "datafile/cliff.png", "datafile/cliff2.png",
	"datafile/basicTower2.png", "datafile/towerShot2.png", "datafile/tree46.png", "datafile/gate2.png", "datafile/speedTower3.png", "datafile/basicTower2Highlighted.png",
	"datafile/speedTower3Highlighted.png", "datafile/poisenTower2Highlighted.png", "datafile/frostTower2Highlighted.png", "datafile/splashTower2Highlighted.png",
	"datafile/speedTowerShot2.png", "datafile/towerInfo.png", "datafile/speedTowerInfo.png", "datafile/poisenTowerInfo.png", "datafile/frostTowerInfo.png",
	"datafile/splashTowerInfo.png", "datafile/info.png", "datafile/nEF1.png", "datafile/nEF2.png", "datafile/nEF3.png", "datafile/nEF4.png", "datafile/ed1.png",
	"datafile/ed2.png", "datafile/ed3.png", "datafile/ed4.png", "datafile/bd1.png", "datafile/bd2.png", "datafile/bd3.png", "datafile/bd4.png", "datafile/kd1.png",
	"datafile/kd2.png", "datafile/kd3.png", "datafile/kd4.png", "datafile/ds1.png", "datafile/ds2.png", "datafile/ds3.png", "datafile/ds4.png", "datafile/titleScreen.png",
	"datafile/play2.png", "datafile/playHighlighted3.png", "datafile/creditsButton.png", "datafile/creditsButtonHighlighted.png", "datafile/instructions.png",
	"datafile/instructionsHighlighted.png", "datafile/instructionsScreen.png", "datafile/back.png", "datafile/backHighlighted.png", "datafile/tdCredits.png", "datafile/author.png", 
	"datafile/retry.png", "datafile/retryHighlighted.png", "datafile/sound.png", "datafile/music.png", "datafile/noSound.png", "datafile/noMusic.png",
	"datafile/pause.png", "datafile/resume.png", "datafile/pauseHighlighted.png", "datafile/resumeHighlighted.png", "datafile/soundHighlighted.png",
	"datafile/musicHighlighted.png"};
	
	/**
	 * Live enemies, placed towers, flying shots and playing click sounds. The iterator fields are
	 * shared; li in particular is reassigned by handleenemyanimation, movetowershot,
	 * structure.actionPerformed and the boss-level branch of actionPerformed.
	 */
	ArrayList <enemys> enemyList;
	ListIterator <enemys> li;
	ArrayList <structure> structureList;
	ListIterator <structure> slLi;
	ArrayList <towerShot> towerShotList;
	ListIterator <towerShot> towerShotListLi;
	ArrayList <hoverAndClickSounds> hACSounds;
	ListIterator <hoverAndClickSounds> hACSoundsLi;
	
	/**
	 * Nine-second countdown started once gh reaches 0; when it fires the program exits, unless
	 * retry stopped it first.
	 */
	Timer exittimer;
	
	/**
	 * Lets the gate explosion sound play once per loss; retry clears it.
	 */
	boolean playedgate;

	/**
	 * Reads every asset by index, builds button boxes, opens all clips, zeroes the pause slots,
	 * starts the title music, sets starting stats, shows the window and creates the timers. If
	 * ImageIO or AudioSystem cannot read a file, the exception ends construction.
	 */
	public Towerdefensecaspersoundfix() throws IOException, UnsupportedAudioFileException, LineUnavailableException
	{
		//import images
		for (int i = 0; i <= bIL.length - 1; i++)
		{
			bIL[i] = ImageIO.read(new File(bIN[i]));
		}
		
		//import images
		for (int i = 0; i <= iIL.length - 1; i++)
		{
			iIL[i] = new ImageIcon(iIN[i]);
		}
		
		//create the rectangles of the tower buttons
		recSpacing = new Integer(10 + bIL[27].getWidth());
		for (int i = 0; i <= recArray.length - 1; i++)
		{
			recArray[i] = new Rectangle2D.Double(recSpacing,10,70,70);
			recSpacing = recSpacing + 80;
		}
		
		//add all the sound and music files to the sound and music array
		for (int i = 0; i <= soundandmusic.length - 1; i++)
		{
			// Each file gets its own opened Clip; a file or format the system cannot play throws
			// here and stops construction.
			stream = AudioSystem.getAudioInputStream(new File(sounds[i]));
			format = stream.getFormat();
			dlInfo = new DataLine.Info(Clip.class, format);
			soundandmusic[i] = (Clip) AudioSystem.getLine(dlInfo);
			soundandmusic[i].open(stream);
		}
		
		for (int i = 0; i < forTimers.length; i++)
		{
			// Needed because the initializer copied null fields; unboxing a null in the pause
			// arithmetic would throw NullPointerException.
			forTimers[i] = new Integer(0);
		}
		
		// Reference time for t's first countdown; mouseClicked resets it when Play starts t.
		forTimers[1] = (int) System.currentTimeMillis();

		// Title music loops until Play is clicked or music is turned off.
		soundandmusic[25].loop(Clip.LOOP_CONTINUOUSLY);
		
		mc = new MathContext(1, RoundingMode.HALF_UP);
		
		playLocation = new AffineTransform(1,0,0,1,700,300);
		
		creditsButtonLocation = new AffineTransform(1,0,0,1,150,285);
		
		backButtonLocation = new AffineTransform(1,0,0,1,15,15);
				
		pauseButtonLocation = new AffineTransform(1,0,0,1,10,584);
		
		// Button boxes take their size from the images, so hover and click areas match what is
		// drawn; the instructions button sits 25 px under the play image.
		playButtonRectangle = new Rectangle((int) playLocation.getTranslateX(),(int) playLocation.getTranslateY(), bIL[49].getWidth(),bIL[49].getHeight());
		
		instructionsButtonRectangle = new Rectangle((int) playLocation.getTranslateX(),((int) playLocation.getTranslateY() + bIL[49].getHeight()) + 25, bIL[53].getWidth(),
		bIL[53].getHeight());	
		
		backButtonRectangle = new Rectangle((int) backButtonLocation.getTranslateX(),(int) backButtonLocation.getTranslateY(), bIL[56].getWidth(),bIL[56].getHeight());
		
		retryButtonRectangle = new Rectangle(75,290,bIL[60].getWidth(),bIL[60].getHeight());
		creditsButtonRectangle = new Rectangle((int) creditsButtonLocation.getTranslateX() ,(int) creditsButtonLocation.getTranslateY(), bIL[51].getWidth(),bIL[51].getHeight());
		soundRectangle = new Rectangle(925, 10, bIL[62].getWidth(),bIL[62].getHeight());
		musicRectangle = new Rectangle(1060, 10, bIL[63].getWidth(),bIL[63].getHeight());
		
		pauseRectangle = new Rectangle((int) pauseButtonLocation.getTranslateX(),(int) pauseButtonLocation.getTranslateY(),
		bIL[66].getWidth(),bIL[66].getHeight());
		
		pausedRectangle = new Rectangle((int) pauseButtonLocation.getTranslateX(),(int) pauseButtonLocation.getTranslateY(),
		bIL[67].getWidth(),bIL[67].getHeight());
		
		// Starting stats; setUpForRetry writes the same values back, so a change here must be
		// mirrored there.
		speed = new Double(.1);
		attackDamage = new Integer(15);
		bombsAttackDamage = new Integer(1500);
		bossAttackDamage = new Integer(225);
		peasentHealth = new Integer(30);
		walkingBombHealth = new Integer(40);
		knightHealth = new Integer(72);
		doorSmasherHealth = new Integer(106);
		bossHealth = new Integer(38490);
		level = new Integer(1);
		towerCost = new Integer(50);
		speedTowerCost = new Integer(500);
		poisenTowerCost = new Integer(900);
		frostTowerCost = new Integer(250);
		splashTowerCost = new Integer(900);
		mouseLocation = new Point();
		gold = new Integer(50);
		spacing = new Integer(0);
		healthAddition = new Integer(2);
		
		hasPlayedHoverSound = new Boolean(false);
		displayingLevel = new Boolean(false); 
		instructionsScreenBoolean = new Boolean(false);
		bossIsDead = new Boolean(false);
		watchingCredits = new Boolean(false);
		
		mouseLocationRectangle =  new Rectangle(1,1);
		
		clickedTower = new Boolean(false);
		speedTowerClicked = new Boolean(false);
		skipIt = new Boolean(false);
		poisenClicked = new Boolean(false);
		splashClicked = new Boolean(false);
		needsTsRemoved = new Boolean(false);
		fTClicked = new Boolean(false);
		titleScreenBoolean = new Boolean(true);
		playing = new Boolean(false);
		sound = new Boolean(true);
		music = new Boolean(true);
		paused = new Boolean(false);
		t1HasFired = new Boolean(true);
		t2HasFired = new Boolean(false);
		t3HasFired = new Boolean(false);
		t2HasStarted = new Boolean(false);
		
		
		// Starting gate value: a single non-bomb attacker taking 15 per painted frame needs 50,000
		// frames to empty it, while each bomb takes 1500 at once.
		gh = new Integer(750000);
		enemyList = new ArrayList <enemys> ();
		structureList = new ArrayList <structure> ();
		towerShotList = new ArrayList<towerShot> ();
		hACSounds = new ArrayList <hoverAndClickSounds> ();
		
		// Only clicks whose mouse box touches one of these two areas place a selected tower.
		buildAreaOne = new Rectangle(665,0, 535, 95);
		
		buildAreaTwo = new Rectangle(718,370,480,96);
		
		//JFrame creation
		j = new JFrame("jordan tower defense");
		j.setIconImage(bIL[11]);
		j.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		j.setSize(new Dimension (1216,688));
		j.add(this);
		j.setVisible(true);
		// Listeners go on the frame, not on this panel, so event points are frame-relative;
		// mouseMoved shifts them before use.
		j.addMouseMotionListener(this);
		j.addMouseListener(this);
		j.setResizable(false);
		// Centred horizontally and starting at the frame's bottom edge, so the credits image
		// scrolls up into view.
		authorLocation = new AffineTransform(1,0,0,1,j.getWidth() / 2 - bIL[59].getWidth() / 2, j.getHeight());
		
		/*t timer**main timer. It spawns the different types of enemys
		at different levels*/
		t = new Timer(24000, this);
		
		/*t2 timer**This timer is used to
		make the difficulty and the level go up every 48000 milliseconds
		which is equal to 48 seconds*/
		t2 = new Timer(48000, this);
		
		/*this timer is used to display "level* current level*" when the game goes to the next level*/
		t3 = new Timer(4000, this);
		
		// Grace period after the gate falls before System.exit; clicking retry stops it.
		exittimer = new Timer(9000, this);
	}
	
	/*this loop manages the frozen, burning, poisened, dying, and normal animations of enemy sprites*/
	public void handleenemyanimation()
	{
		// Sorting first puts the enemy with the rightmost right edge at the head, the order
		// structure.actionPerformed relies on to pick targets. Each enemy is then handled in one
		// pass: finished clips rewound, removal, dying frames, status effects, gate attack and
		// walking.
		enemyList = arrangeNumbers(enemyList);
		li = enemyList.listIterator();
		while(li.hasNext())
		{
			enemys enemysClass = li.next();
			
			/*this rewinds the attacking sound of the
			enemy sprites once it has finished*/
			if (enemysClass.attacking.getLongFramePosition() == enemysClass.attacking.getFrameLength())
			{
				enemysClass.attacking.setFramePosition(0);
			}
			
			/*this rewinds the death sound of the
			enemy sprites, it does not need to be checked if the enemy
			is a walking bomb because there is no neccessity for
			repeating that sound*/
			if (enemysClass.enemyNumber != 1)
			{
				if (enemysClass.dying.getLongFramePosition() == enemysClass.dying.getFrameLength())
				{
					enemysClass.dying.setFramePosition(0);
				}
			}
			
			/*this removed the flaggedForRemoval enemy
			sprites from the array list*/
			if (enemysClass.flaggedForRemoval)
			{
				// Cancelling the java.util.Timer ends its thread and the attack-sound task; the
				// removed enemy is still processed for the rest of this pass.
				enemysClass.t3.cancel();
				// A dead knight stays listed until its retreating horse, moved through aff2 below,
				// has fully passed the left edge; other types go once flagged, about 5.9 s after
				// death.
				if (enemysClass.enemyNumber == 2 && enemysClass.aff2.getTranslateX() <= -iIL[11].getIconWidth())
				{
					li.remove();
				}
				
				if (enemysClass.enemyNumber != 2)
				{
					li.remove();
				}
				
			}
			
			/*this runs if the current enemy sprite is
			dying*/
			if (enemysClass.isDying)
			{
								
				// The boss has no death frames in bIL, so its animated death icon is painted;
				// bossIsDead makes paintComponent show the win text and credits button.
				if (enemysClass.enemyNumber == 4)
				{
					enemysClass.enemyDeath.paintIcon(this, g2d, (int) enemysClass.aff.getTranslateX(), (int) enemysClass.aff.getTranslateY());
										
					bossIsDead = true;
					continue;
				}
				
				/*makes the horse retreat to the left while it is dying*/
				if (enemysClass.enemyNumber == 2 && enemysClass.aff2.getTranslateX() > -enemysClass.horseRetreating.getIconWidth())
				{
					enemysClass.horseRetreating.paintIcon(this, g2d, (int) enemysClass.aff2.getTranslateX(), (int) enemysClass.aff2.getTranslateY());
					
					if (paused == false)
					{
						// One pixel left per frame while not paused.
						enemysClass.aff2.translate(-1,0);
					}				
					
				}
				
				if (enemysClass.enemyNumber != 1)
				{
					// whichFrame is advanced by the enemy's t2 timer through its four death images
					// in bIL.
					g2d.drawImage(bIL[enemysClass.whichFrame], new AffineTransform(1,0,0,1,
					enemysClass.aff.getTranslateX() , enemysClass.aff.getTranslateY()) , this);
				}
				
				/*makes it so that the enemy sprite's attackingSmall Image does not still paint while
				the enemy sprite is dying*/
				if (enemysClass.enemyNumber == 1 && enemysClass.fourCount != 4)
				{
					// After four t2 ticks fourCount is 4 and the bomb is no longer drawn, while
					// other types keep their last frame until removal.
					g2d.drawImage(bIL[enemysClass.whichFrame], new AffineTransform(1,0,0,1,
					enemysClass.aff.getTranslateX() , enemysClass.aff.getTranslateY()) , this);
				}
				
				// Gold text is skipped for bombs that blew up on the gate and for the boss, the
				// cases where no gold is added.
				if (enemysClass.explodedOnGate == false && enemysClass.enemyNumber != 4)
				{
					g2d.setColor(Color.BLUE);
					g2d.drawString("+" + enemysClass.goldAward + "g", (int) enemysClass.aff.getTranslateX(), (int) enemysClass.aff.getTranslateY());
				}
				
				// Dying enemies skip status effects, attacking and walking.
				continue;
			}
			
			/*if the frost boolean of
			the current enemy sprite is tru,
			random images of the frost ice effect are
			applyed over the enemy sprite*/
			if (enemysClass.isFrozen && new Random().nextInt(25) == 0)
			{
				enemysClass.enemyFrozen.paintIcon(this, g2d, (int) enemysClass.aff.getTranslateX(), (int) enemysClass.aff.getTranslateY());
			}
			
			/*if the burning boolean of
			the current enemy sprite is tru,
			random images of the fire effect are
			applyed over the enemy sprite*/
			if (enemysClass.isBurning && new Random().nextInt(25) == 0)
			{
				enemysClass.enemyBurning.paintIcon(this, g2d, (int) enemysClass.aff.getTranslateX(), (int) enemysClass.aff.getTranslateY());
			}
			
			/*if the poisen boolean of
			the current enemy sprite is tru,
			random images of the poisen effect are
			applyed over the enemy sprite*/
			if (enemysClass.isPoisened && new Random().nextInt(25) == 0)
			{
				enemysClass.enemyPoisened.paintIcon(this, g2d, (int) enemysClass.aff.getTranslateX(), (int) enemysClass.aff.getTranslateY());
			}
			
			// An enemy attacks once its x passes 1143 minus its attack image width, and only while
			// gh is above 0.
			if (enemysClass.aff.getTranslateX() > 1143 - enemysClass.enemyAttacking.getIconWidth() && gh > 0)
			{
				// A bomb hits the gate once: it subtracts bombsAttackDamage, clamped at 0, and
				// becomes a dying enemy; explodedOnGate stops a second hit and hides its HP and
				// gold text.
				if (enemysClass.enemyNumber == 1 && enemysClass.explodedOnGate == false)
				{
					if (gh - bombsAttackDamage > 0)
					{
						gh = gh - bombsAttackDamage;
					}
					else
					{
						gh = 0;
					}
					
					enemysClass.attacking.start();
					enemysClass.explodedOnGate = true;
					enemysClass.isDying = true;
					enemysClass.t2.start();
				}
				
				
				if (enemysClass.enemyNumber != 1)
				{
					// The enemy is itself the TimerTask, and a TimerTask may be scheduled only
					// once, so timerScheduled guards the call; run() then fires every 840 ms on
					// the timer's own thread to replay the attack sound.
					if (enemysClass.timerScheduled == false)
					{
						enemysClass.t3.schedule(enemysClass, 840, 840);
						enemysClass.timerScheduled = true;
					}
					
					/*paints the attackingSmall icon on the
					screen if the x postion of the current
					enemy sprite is grater then 1143 minus
					the width of the attackingSmall icon*/
					enemysClass.enemyAttacking.paintIcon(this, g2d, (int) enemysClass.aff.getTranslateX(), (int) enemysClass.aff.getTranslateY());
					
					/*the attackDamage is only done to the gate
					while the game is not paused*/
					if (paused == false)
					{
						// Per painted frame, non-boss attackers subtract attackDamage (15) and the
						// boss bossAttackDamage (225). The second test uses the already reduced
						// value, so a frame that leaves gh at 15 or less drops it to 0: gh 40
						// becomes 25, then 10 and 0 in the same frame. Damage therefore scales
						// with frame rate, not time.
						if (gh - attackDamage > 0 && enemysClass.enemyNumber != 4)
						{
							gh = gh - attackDamage;
						}
						
						if (gh - attackDamage < 1)
						{
							gh = 0;
						}
						
						if (enemysClass.enemyNumber == 4 && gh - bossAttackDamage > 0)
						{
							gh = gh - bossAttackDamage;
						}
						
						if (enemysClass.enemyNumber == 4 && gh - bossAttackDamage < 1)
						{
							gh = 0;
						}
					}		
					
				}
				
				// Door smashers (type 3) show sparks at the lower right of their attack image in
				// about one frame in 25.
				if (enemysClass.enemyNumber == 3 && new Random().nextInt(25) == 0)
				{
					enemysClass.sparks.paintIcon(this, g2d, (int) enemysClass.aff.getTranslateX() + enemysClass.enemyAttacking.getIconWidth()
						- enemysClass.sparks.getIconWidth(), (int) enemysClass.aff.getTranslateY() + enemysClass.enemyAttacking.getIconHeight()
						- enemysClass.sparks.getIconHeight() - 8);
				}
				
			}
			
			// Walking branch: runs until the gate is reached, and for every enemy once gh is below
			// 1, so enemies walk through a broken gate.
			if (enemysClass.aff.getTranslateX() <= 1143 - enemysClass.enemyAttacking.getIconWidth() || gh < 1)
			{				
				if (paused == false)
				{
					// Speed minus total frost is the distance per painted frame, so pace depends
					// on repaint rate; rec.x is kept in step because shots collide with rec, not
					// with the drawn icon.
					enemysClass.aff.translate((enemysClass.speed - enemysClass.frostNumber), 0);
					enemysClass.rec.x = enemysClass.aff.getTranslateX();
				}
				
				// Like every sprite here, drawn only when a fresh Random returns 0 out of 25,
				// about one call in 25.
				if (new Random().nextInt(25) == 0)
				{
					enemysClass.enemyImage.paintIcon(this, g2d, (int) enemysClass.aff.getTranslateX(), (int) enemysClass.aff.getTranslateY());
				}
				
				// Enemies that walk past the right edge are removed and their timer thread
				// cancelled.
				if (enemysClass.aff.getTranslateX() >= j.getWidth())
				{
					enemysClass.t3.cancel();
					li.remove();
				}
			}	
		}
	}
	
	/*this loop makes the tower shots that are created in structureShot move and
	also makes them play the images that make them show up on the screen*/
	public void movetowershot()
	{
		// For each shot, every frame: rewind finished clips, move along the octant from
		// structureShot, draw, test every enemy for a hit, apply damage and deaths, and drop the
		// shot when spent or off screen. needsTsRemoved is set inside the enemy loop and cleared
		// only when a shot is removed.
		towerShotListLi = towerShotList.listIterator();
		while (towerShotListLi.hasNext())
		{
			towerShot tsClass = towerShotListLi.next();
			
			if (tsClass.fireSound.getLongFramePosition() == tsClass.fireSound.getFrameLength())
			{
				tsClass.fireSound.setFramePosition(0);
			}
			
			if (tsClass.hitSound.getLongFramePosition() == tsClass.hitSound.getFrameLength())
			{
				tsClass.hitSound.setFramePosition(0);
			}
			
			// Only poisen shots get a poisenedSound clip.
			if (tsClass.whichShot == 2)
			{
				if (tsClass.poisenedSound.getLongFramePosition() == tsClass.poisenedSound.getFrameLength())
				{
					tsClass.poisenedSound.setFramePosition(0);
				}
			}
			
			/*Moves the tower projectile sprite on the screen
			According to their slope and quadrant which
			are variables in the towerShot class
			
			start*/
			if (paused == false)
			{
				if (tsClass.quadrent == 0)
				{
					// Example: octant 0 with slope 0.5 moves 8 px left and 4 px up each frame.
					tsClass.rec.x -= tsClass.shotSpeed;
					tsClass.rec.y -= tsClass.slope * tsClass.shotSpeed;
				}
				
				if (tsClass.quadrent == 1)
				{
					tsClass.rec.x -= tsClass.slope * tsClass.shotSpeed;
					tsClass.rec.y -= tsClass.shotSpeed;
				}
				
				if (tsClass.quadrent == 2)
				{
					tsClass.rec.x += tsClass.slope * tsClass.shotSpeed;
					tsClass.rec.y -= tsClass.shotSpeed;
				}
				
				if (tsClass.quadrent == 3)
				{
					tsClass.rec.x += tsClass.shotSpeed;
					tsClass.rec.y -= tsClass.slope * tsClass.shotSpeed;
				}
				
				if (tsClass.quadrent == 4)
				{
					tsClass.rec.x += tsClass.shotSpeed;
					tsClass.rec.y += tsClass.slope * tsClass.shotSpeed;
				}
				
				if (tsClass.quadrent == 5)
				{
					tsClass.rec.x += tsClass.slope * tsClass.shotSpeed;
					tsClass.rec.y += tsClass.shotSpeed;
				}
				
				if (tsClass.quadrent == 6)
				{
					tsClass.rec.x -= tsClass.slope * tsClass.shotSpeed;
					tsClass.rec.y += tsClass.shotSpeed;
				}
				
				if (tsClass.quadrent == 7)
				{
					tsClass.rec.x -= tsClass.shotSpeed;
					tsClass.rec.y += tsClass.slope * tsClass.shotSpeed;
				}	
			}
			/*Moves the tower projectile sprite on the screen
			According to their slope and quadrant which
			are variables in the towerShot class
			
			end*/

			if (tsClass.whichShot == 0 && new Random().nextInt(25) == 0)
			{
				g2d.drawImage(bIL[12], new AffineTransform(1,0,0,1, tsClass.rec.x, tsClass.rec.y), this);	
			}
			
			if (tsClass.whichShot == 1 && new Random().nextInt(25) == 0)
			{
				g2d.drawImage(bIL[5], new AffineTransform(1,0,0,1, tsClass.rec.x, tsClass.rec.y), this);
			}
			
			if (tsClass.whichShot == 2 && new Random().nextInt(25) == 0)
			{
				g2d.drawImage(bIL[3], new AffineTransform(1,0,0,1, tsClass.rec.x, tsClass.rec.y), this);
			}
			
			if (tsClass.whichShot == 3 && tsClass.isExploding == false && new Random().nextInt(25) == 0)
			{
				g2d.drawImage(bIL[1], new AffineTransform(1,0,0,1, tsClass.rec.x, tsClass.rec.y), this);
			}
			
			if (tsClass.whichShot == 4 && new Random().nextInt(25) == 0)
			{
				g2d.drawImage(bIL[21], new AffineTransform(1,0,0,1, tsClass.rec.x, tsClass.rec.y), this);	
			}
					
			/*checks if the towerShot sprite
			"rec" variable intersects with any of the enemy sprites and
			if it does, it then removes the towerShot
			sprite from the screen and subtracts the amount
			of attack damage that the towerShot sprite does from the
			health variable inside the current enemy sprite.
			Also, if the enemy sprite has a health variable less then
			one the enemy sprite is then flagged with the boolean
			"isDying", and starts its death animation*/
			
			li = enemyList.listIterator();
			// The enemy list is scanned once per shot per frame; li is rebuilt for every shot.
			while (li.hasNext())
			{
				enemys enemy = li.next();
								
				// Only living enemies take hits, and a shot can touch several enemies in one pass
				// before it is removed at the end.
				if (enemy.rec.intersects(tsClass.rec) && enemy.health > 0)
				{
					if (sound && new Random().nextInt(25) == 0)
					{
						tsClass.hitSound.start();
					}
					
					// Effective speed rounded to one significant digit, for example
					// 0.30000000000000004 to 0.3, so the 0.1 tests are not skewed by binary
					// fractions.
					enemy.speedMinusFn = roundingMethod(enemy.speed - enemy.frostNumber);
					
					// Frost slows by 0.1 per hit while rounded effective speed stays above 0.1:
					// from 0.3, two hits reach 0.1, after which frost shots pass through and frost
					// towers stop aiming at that enemy. Frost does no health damage.
					if (tsClass.whichShot == 1)
					{
						if (enemy.speedMinusFn > .1)
						{
							needsTsRemoved = true;
							enemy.frostNumber = enemy.frostNumber + .1;
							
							if (enemy.isFrozen == false)
							{
								enemy.isFrozen = true;
							}
						}
					}
					
					// Bombs (type 1) ignore poisen. The first poisen hit starts the enemy's damage
					// timer unless burning already started it; later hits take 1 extra health.
					if (tsClass.whichShot == 2 && enemy.enemyNumber != 1)
					{
						if (enemy.isPoisened == false)
						{
							if (sound && new Random().nextInt(25) == 0)
							{
								tsClass.poisenedSound.start();
							}
							enemy.isPoisened = true;
							
							if (enemy.isBurning == false)
							{
								enemy.t.start();
								enemy.t.setDelay(960);
							}
						}
						else
						{
							enemy.health = enemy.health - 1;
						}
					}
					
					// A splash hit turns the shot into a stationary explosion. splashRec is
					// centred on the shot image with the size of the first explosion frame, and
					// the shot's own box shrinks to zero so it can no longer intersect anything.
					// Every living enemy in splashRec loses 26 if a bomb, else 1, and catches
					// fire; one already burning loses 1 more.
					if (tsClass.whichShot == 3)
					{
						tsClass.splashRec = new Rectangle2D.Double(tsClass.rec.x + bIL[1].getWidth() / 2 - bIL[28].getWidth() / 2,
						tsClass.rec.y + bIL[1].getHeight() / 2 - bIL[28].getHeight() / 2, bIL[28].getWidth(), bIL[28].getHeight());
						
						tsClass.isExploding = true;
						
						tsClass.quadrent = -1;
						tsClass.slope = 0.0;
						tsClass.rec.width = 0;
						tsClass.rec.height = 0;
						// Steps the explosion frames; the shot's own timer marks it for removal
						// when they end.
						tsClass.t.start();
												
						for (enemys nextEnemy : enemyList)
						{
							
							if (nextEnemy.rec.intersects(tsClass.splashRec) && nextEnemy.health > 0)
							{
								if (nextEnemy.enemyNumber == 1)
								{
									nextEnemy.health = nextEnemy.health - 26;
								}
								else
								{
									nextEnemy.health = nextEnemy.health - 1;
								}
								
								if (nextEnemy.isBurning == false)
								{
									nextEnemy.isBurning = true;
									
									if (nextEnemy.isPoisened == false)
									{
										nextEnemy.t.start();
										nextEnemy.t.setDelay(960);			
									}
								}
								else
								{
									nextEnemy.health = nextEnemy.health - 1;
								}
							}
						}
					}
					
					// Basic, speed and poisen shots deal 1 on hit, except poisen against bombs.
					if (tsClass.whichShot != 1 && tsClass.whichShot != 3)
					{
						if (enemy.enemyNumber != 1 || tsClass.whichShot != 2)
						{
							enemy.health = enemy.health - 1;
						}
					}
					
					// Poisen and splash shots deal 28 extra to the boss.
					if (enemy.enemyNumber == 4)
					{
						if (tsClass.whichShot == 2)
						{
							enemy.health = enemy.health - 28;
						}
						
						if (tsClass.whichShot == 3)
						{
							enemy.health = enemy.health - 28;
						}
					}
					
					// Taken case by case, basic and speed shots are removed on any hit and poisen
					// shots on any non-bomb; frost shots are removed only in the frost branch and
					// splash shots only when their explosion timer ends.
					if ((enemy.enemyNumber != 1 && tsClass.whichShot == 2 && tsClass.whichShot != 3 &&
					tsClass.whichShot != 1) || (enemy.enemyNumber == 1 && tsClass.whichShot != 2
					&& tsClass.whichShot != 3 && tsClass.whichShot != 1) ||
					(enemy.enemyNumber != 1 && tsClass.whichShot != 3 && tsClass.whichShot != 1))
					{
						needsTsRemoved = true;
					}
				}
				
				// At level 56 every non-boss enemy still alive dies here, as does any enemy whose
				// health falls below 1. Dying stops the damage timer, starts the death-frame timer
				// except for the boss, copies a knight's position to aff2 for the horse and plays
				// the death sound; bombs replay their attack clip, having no death clip. Gold is
				// added once, since isDying blocks a second pass.
				if ((level == 56 && enemy.enemyNumber != 4 && enemy.isDying == false) || (enemy.health < 1 && enemy.isDying == false))
				{
					if (enemy.t.isRunning())
					{
						enemy.t.stop();
					}
					
					if (enemy.enemyNumber != 4)
					{
						enemy.t2.start();	
					}
				
					if (enemy.enemyNumber == 2)
					{
						enemy.aff2.setTransform(enemy.aff);
					}
					
					if (enemy.enemyNumber != 1 && sound == true)
					{
						enemy.dying.start();
					}
					
					if (enemy.enemyNumber == 1 && sound == true)
					{
						enemy.attacking.start();
					}
					
					enemy.isDying = true;
					gold = gold + enemy.goldAward;
				}
			}
			
			// Shots leave once fully off screen, measured with their own size as margin; a spent
			// splash shot has zero size and goes through needsRemoved instead.
			if (tsClass.rec.x <= -tsClass.rec.width || tsClass.rec.x >= j.getWidth() || tsClass.rec.y <= -tsClass.rec.height ||
			tsClass.rec.y >= j.getHeight() + tsClass.rec.height || needsTsRemoved == true || tsClass.needsRemoved)
			{
				towerShotListLi.remove();
				needsTsRemoved = false;
			}
		}
	}
	
	/**
	 * Hover feedback for the five tower buttons, called from paintComponent only while playing. A
	 * hovered button gets its highlighted icon; unless that tower is already selected, it also
	 * gets a hand cursor, one hover sound per entry, the info panel below and the cost.
	 * paintComponent clears hasPlayedHoverSound once the mouse is over no button, which re-arms
	 * the sound.
	 */
	public void handletowerinformation()
	{
		//start of first rectangle

		if(recArray[0].intersects(mouseLocationRectangle))
		{
			// Highlight centred in the 70 px box at the same y as the normal icon, so it covers
			// it.
			g2d.drawImage(bIL[16],new AffineTransform(1,0,0,1,recArray[0].x + (recArray[0].width-bIL[16].getWidth())/2,13), this);
			if(clickedTower == false)
			{				
				j.setCursor(new Cursor(Cursor.HAND_CURSOR));
				if (hasPlayedHoverSound == false && sound == true)
				{
					try {
						// hoverAndClickSounds starts the shared clip; paintComponent rewinds it
						// and drops the wrapper when it ends.
						hACSounds.add(new hoverAndClickSounds(soundandmusic[4]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e) {
						e.printStackTrace();
					}
					hasPlayedHoverSound = true;
				}					
			
				g2d.drawImage(bIL[22], new AffineTransform(1,0,0,1,recArray[0].x,recArray[0].y + recArray[0].height + 10), this);
				g2d.drawString(towerCost.toString(), (int) recArray[0].x + 42, (int) recArray[0].y + (int) recArray[0].height + 49);
			}
		}
		//end of first rectangle
		
		//start of second rectangle
		
		if(recArray[1].intersects(mouseLocationRectangle))
		{
			g2d.drawImage(bIL[19],new AffineTransform(1,0,0,1,recArray[1].x + ((recArray[1].width-bIL[19].getWidth()) / 2),13), this);
			if(fTClicked == false)
			{				
				j.setCursor(new Cursor(Cursor.HAND_CURSOR));
				if (hasPlayedHoverSound == false && sound == true)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[4]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e) {
						e.printStackTrace();
					}
					hasPlayedHoverSound = true;
				}					
					
				g2d.drawImage(bIL[25], new AffineTransform(1,0,0,1,recArray[1].x,recArray[1].y + recArray[1].height + 10), this);
				g2d.drawString(frostTowerCost.toString(), (int) recArray[1].x + 50, (int) recArray[1].y + (int) recArray[1].height + 50);
			}
		}
		
		//end of second rectangle
		
		//start of third rectangle
		
		if(recArray[2].intersects(mouseLocationRectangle))
		{
			g2d.drawImage(bIL[17],new AffineTransform(1,0,0,1,recArray[2].x + ((recArray[2].width-bIL[17].getWidth())/2),13), this);
			if(speedTowerClicked == false)
			{				
				j.setCursor(new Cursor(Cursor.HAND_CURSOR));
				if (hasPlayedHoverSound == false && sound == true)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[4]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e) {
						e.printStackTrace();
					}
					hasPlayedHoverSound = true;
				}	
				
				g2d.drawImage(bIL[23], new AffineTransform(1,0,0,1,recArray[2].x,recArray[2].y + recArray[2].height + 10), this);
				g2d.drawString(speedTowerCost.toString(), (int) recArray[2].x + 42, (int) recArray[2].y + (int) recArray[2].height + 49);
			}
		}
		
		//end of third rectangle
		
		//start of fourth rectangle
		
		if(recArray[3].intersects(mouseLocationRectangle))
		{
			g2d.drawImage(bIL[18],new AffineTransform(1,0,0,1,recArray[3].x + ((recArray[3].width-bIL[18].getWidth())/2),13), this);
			if(poisenClicked == false)
			{				
				j.setCursor(new Cursor(Cursor.HAND_CURSOR));
				if (hasPlayedHoverSound == false && sound == true)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[4]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e) {
						e.printStackTrace();
					}
					hasPlayedHoverSound = true;
				}		

				g2d.drawImage(bIL[24], new AffineTransform(1,0,0,1,recArray[3].x,recArray[3].y + recArray[3].height + 10), this);
				g2d.drawString(poisenTowerCost.toString(), (int) recArray[3].x + 50, (int) recArray[3].y + (int) recArray[3].height + 50);
			}
		}
		
		//end of fourth rectangle
				
		//start of fifth rectangle
		if(recArray[4].intersects(mouseLocationRectangle))
		{
			g2d.drawImage(bIL[20],new AffineTransform(1,0,0,1,recArray[4].x + ((recArray[4].width-bIL[20].getWidth())/2),17), this);
			if(splashClicked == false)
			{				
				j.setCursor(new Cursor(Cursor.HAND_CURSOR));
				if (hasPlayedHoverSound == false && sound == true)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[4]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e) {
						e.printStackTrace();
					}
					hasPlayedHoverSound = true;
				}		
				
				g2d.drawImage(bIL[26], new AffineTransform(1,0,0,1,recArray[4].x,recArray[4].y + recArray[4].height + 10), this);
				g2d.drawString(splashTowerCost.toString(), (int) recArray[4].x + 48, (int) recArray[4].y + (int) recArray[4].height + 50);
			}
		}
		//end of fifth rectangle
	}

	/**
	 * Does all per-frame work: finished sounds, map, enemy updates, explosions, health labels,
	 * tower timer pausing, shots, status panel, screen overlays, cursor and button states, then
	 * repaint so the next frame follows. Draw order sets layering, so screens such as the title
	 * image cover the game drawn before them.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Kept in the g2d field so the helper methods draw on this same Graphics.
		g2d = (Graphics2D) g;
		
		// Finished sound wrappers are rewound and removed so their shared clip can play again next
		// time.
		hACSoundsLi = hACSounds.listIterator();
		while (hACSoundsLi.hasNext())
		{
			hoverAndClickSounds hACS = hACSoundsLi.next();
			if (hACS.clip.getLongFramePosition() == hACS.clip.getFrameLength())
			{
				if (hACS.equals(gateExplosion) == false)
				{
						hACS.clip.setFramePosition(0);
				}
				
				hACSoundsLi.remove();
			}
		}
			
		mouseLocationRectangle.setLocation((int) mouseLocation.getX(), (int) mouseLocation.getY());
		
		//main game
		g2d.drawImage(bIL[8], new AffineTransform(), this);
		
		g2d.drawImage(bIL[9], new AffineTransform(1,0,0,1,714,423), this);
		g2d.drawImage(bIL[10], new AffineTransform(1,0,0,1,664,58), this);
		// While gh is above 0 the gate image stands; at 0 the explosion sound plays once through
		// playedgate and the animated wreck icon replaces it.
		if (gh > 0)
		{
			g2d.drawImage(bIL[14], new AffineTransform(1,0,0,1,1132,157), this);
		}
		else
		{
						
			if (sound == true && playedgate == false)
			{
				soundandmusic[24].start();
				playedgate = true;
			}
			iIL[26].paintIcon(this, g2d, 1132, 157);
		}
		
		// Enemies are drawn after the background and gate so they appear on top.
		handleenemyanimation();
			
		//this loop is used for splashShot explode animation
		towerShotListLi = towerShotList.listIterator();
		while(towerShotListLi.hasNext())
		{
			towerShot nextTowerShot = towerShotListLi.next();
			
			// Explosion frames 28 to 31 are placed the way splashRec was, so the drawing matches
			// the damage area.
			if (nextTowerShot.isExploding == true && nextTowerShot.whichFrame <= 31 && new Random().nextInt(25) == 0)
			{
				g2d.drawImage(bIL[nextTowerShot.whichFrame], new AffineTransform(1,0,0,1,
				nextTowerShot.rec.x + bIL[1].getWidth() / 2 - bIL[28].getWidth() / 2, 
				nextTowerShot.rec.y + bIL[1].getHeight() / 2 - bIL[28].getHeight() / 2), this);
			}
		}
				
		li = enemyList.listIterator();
		while (li.hasNext())
		{
			enemys nextE = li.next();
			
			// Health label: a translucent grey strip above each living enemy with its HP, not
			// shown for bombs that blew up on the gate.
			if (nextE.isDying == false)
			{
				g2d.setColor(new Color(100,100,100,100));
				g2d.fill(new Rectangle2D.Double(nextE.aff.getTranslateX() - 1,
				nextE.aff.getTranslateY() - 26,63,13));
				
				g2d.setColor(Color.BLACK);
				
				if (nextE.explodedOnGate == false)
				{
					g2d.drawString("Hp: " + nextE.health.toString(), (int) nextE.aff.getTranslateX(), (int) nextE.aff.getTranslateY() - 15);
				}
			}
		}
		
		// The tree is drawn after the enemies, so it covers them as they pass.
		g2d.drawImage(bIL[13], new AffineTransform(1,0,0,1,515,385), this);
		
		slLi = structureList.listIterator();
		while (slLi.hasNext())
		{
			structure structureAff = slLi.next();
			
			// Tower timer pausing, one state per tower in onesAndZeros: 0 means running; on the
			// first paused frame the time left is stored and the state becomes 1 (passing through
			// -1); on the first unpaused frame the timer restarts with that remainder and the
			// state returns to 0. If the tower fired since its last resume, the remainder is its
			// delay minus the time since that shot, else the old remainder minus time since the
			// resume: a 960 ms tower that fired 300 ms before the pause resumes with 660 ms left.
			if (structureAff.onesAndZeros == 0 && paused == true)
			{				
				structureAff.t.stop();
				
				if (structureAff.hasFired)
				{
					structureAff.time2 = structureAff.t.getDelay() -
					(((int) System.currentTimeMillis()) - structureAff.time);
				}
				else
				{
					structureAff.time2 = structureAff.time2 - (((int) System.currentTimeMillis()) - structureAff.placeHolder2);
				}
				
				if (structureAff.hasFired)
				{
					structureAff.hasFired = false;
				}
				
				structureAff.onesAndZeros = -1;
			}
			
			if (structureAff.onesAndZeros == 1 && paused == false)
			{				
				// Clamped because setInitialDelay rejects negative values; 0 makes the tower fire
				// on resume.
				if (structureAff.time2 < 0)
				{
					structureAff.time2 = 0;
				}
				
				structureAff.t.setInitialDelay(structureAff.time2);
				structureAff.t.start();
				structureAff.placeHolder2 = (int) System.currentTimeMillis();
				structureAff.onesAndZeros = 0;
			}
			
			if (structureAff.onesAndZeros == -1)
			{
				structureAff.onesAndZeros = 1;
			}
			
			// Type names are compared by reference; this matches because mouseClicked passes the
			// same string literals, which Java interns, so a type name built at run time would
			// match none of them.
			if (structureAff.whichStructure == "tower")
			{
				g2d.drawImage(bIL[11], structureAff.aff2, this);
			}
			
			if (structureAff.whichStructure == "speedTower")
			{
				g2d.drawImage(bIL[17], structureAff.aff2, this);
			}
			
			if (structureAff.whichStructure == "frostTower")
			{
				g2d.drawImage(bIL[4], structureAff.aff2, this);
			}
			
			if (structureAff.whichStructure == "poisenTower")
			{
				g2d.drawImage(bIL[2], structureAff.aff2, this);
			}
			
			if (structureAff.whichStructure == "splashTower")
			{
				g2d.drawImage(bIL[0], structureAff.aff2, this);
			}
		}
		
		// Shots move and hit after enemies have moved this frame and are drawn above towers.
		movetowershot();
		
		// Status panel: gold, gh and level over the info image at (10,10), then the five tower
		// icons centred in their boxes.
		g2d.drawImage(bIL[27], new AffineTransform(1,0,0,1,10,10), this);
		
		fontAndColor(24, Color.BLACK);
		
		g2d.drawString(gold.toString(), 83, 43);
		
		// Keeps the current colour and only shrinks the font.
		fontAndColor(16, g2d.getColor());
		
		g2d.drawString(gh.toString(), 104, 59);
		
		g2d.drawString("Level: " + level, 24, 75);
		
		g2d.drawImage(bIL[11], new AffineTransform(1,0,0,1,recArray[0].x + ((recArray[0].width-bIL[11].getWidth()) / 2),13), this);
		
		g2d.drawImage(bIL[4], new AffineTransform(1,0,0,1,recArray[1].x + ((recArray[1].width-bIL[4].getWidth()) / 2),13), this);
		
		g2d.drawImage(bIL[15], new AffineTransform(1,0,0,1,recArray[2].x + ((recArray[2].width-bIL[15].getWidth()) / 2),13), this);
	
		g2d.drawImage(bIL[2], new AffineTransform(1,0,0,1,recArray[3].x + ((recArray[3].width-bIL[2].getWidth()) / 2),13), this);
		
		g2d.drawImage(bIL[0], new AffineTransform(1,0,0,1,recArray[4].x + ((recArray[4].width-bIL[0].getWidth()) / 2),17), this);
		
		// Hover info runs only during play, so its sounds and cursor changes stay off the other
		// screens.
		if(playing == true)
		{
			handletowerinformation();
		}
		
		// Level banner; the text starts at the frame centre, so it extends to the right of it.
		if (displayingLevel)
		{
			fontAndColor(64, Color.BLACK);
			if (level == 56)
			{
				g2d.drawString("Boss Level", j.getWidth() / 2, j.getHeight() / 2);
			}
			else
			{
				g2d.drawString("Level: " + level, j.getWidth() / 2, j.getHeight() / 2);
			}
		}
		
		// Win state: boss dead with gh still above 0 shows the text and the credits button,
		// highlighted on hover.
		if ( playing && bossIsDead && gh > 0)
		{
			fontAndColor(64, Color.BLACK);
			g2d.drawString("You Win!", 150, 190);
			
			g2d.drawImage(bIL[51], creditsButtonLocation, this);
			if (mouseLocationRectangle.intersects(creditsButtonRectangle))
			{
				g2d.drawImage(bIL[52], creditsButtonLocation, this);
			}
			
		}
				
		if (titleScreenBoolean)
		{
			g2d.drawImage(bIL[48], new AffineTransform(), this);
			
			g2d.drawImage(bIL[49], playLocation, this);
			
			if (mouseLocationRectangle.intersects(playButtonRectangle))
			{
				g2d.drawImage(bIL[50], playLocation, this);
			}
			
			g2d.drawImage(bIL[53], new AffineTransform(1,0,0,1,playLocation.getTranslateX(),
			playLocation.getTranslateY() + bIL[49].getHeight() + 25), this);
			
			if (mouseLocationRectangle.intersects(instructionsButtonRectangle))
			{
				g2d.drawImage(bIL[54], new AffineTransform(1,0,0,1,playLocation.getTranslateX(),
				playLocation.getTranslateY() + bIL[49].getHeight() + 25), this);
			}
		}
			
		if (instructionsScreenBoolean)
		{
			g2d.drawImage(bIL[55], new AffineTransform(), this);
			
			g2d.drawImage(bIL[56], backButtonLocation, this);
		
			if (mouseLocationRectangle.intersects(backButtonRectangle))
			{
				g2d.drawImage(bIL[57], backButtonLocation, this);
			}
		}
		
		// Loss overlay while gh is 0: grey band, retry button, messages, and the exit countdown,
		// started once.
		if (gh <= 0)
		{
			fontAndColor(g2d.getFont().getSize(), new Color(100,100,100,185));
			
			g2d.fillRect(0,180, j.getWidth(), 68);
			
			g2d.drawImage(bIL[60], new AffineTransform(1,0,0,1,retryButtonRectangle.x,retryButtonRectangle.y), this);
			if (mouseLocationRectangle.intersects(retryButtonRectangle))
			{
				g2d.drawImage(bIL[61], new AffineTransform(1,0,0,1,retryButtonRectangle.x,retryButtonRectangle.y), this);
			}
			
			fontAndColor(64, Color.BLACK);
			
			g2d.drawString("The enemys have broken through the gate", 75, 230);
			
			g2d.drawString("system exiting...", 75, 351);
			
			if (exittimer.isRunning() == false)
			{
				exittimer.start();
			}
		}
		
		// The author image scrolls up 0.5 px per frame until its bottom edge passes the top, then
		// is no longer drawn.
		if (watchingCredits)
		{
			g2d.drawImage(bIL[58], new AffineTransform(), this);
			
			if (authorLocation.getTranslateY() + bIL[59].getHeight() >= 0)
			{
				g2d.drawImage(bIL[59], authorLocation, this);
				authorLocation.translate(0,-.5);
			}
		}
		
			// Re-arms the hover sound once the mouse is over none of the buttons, so the next
			// button entered plays it once.
			if (mouseLocationRectangle.intersects(backButtonRectangle) == false && mouseLocationRectangle.intersects(creditsButtonRectangle) == false &&
			mouseLocationRectangle.intersects(instructionsButtonRectangle) == false && recArray[0].intersects(mouseLocationRectangle) == false &&
			recArray[1].intersects(mouseLocationRectangle) == false && recArray[2].intersects(mouseLocationRectangle) == false &&
			recArray[3].intersects(mouseLocationRectangle) == false && recArray[4].intersects(mouseLocationRectangle) == false &&
			mouseLocationRectangle.intersects(musicRectangle) == false && mouseLocationRectangle.intersects(pauseRectangle) == false &&
			mouseLocationRectangle.intersects(pausedRectangle) == false && mouseLocationRectangle.intersects(playButtonRectangle) == false &&
			mouseLocationRectangle.intersects(retryButtonRectangle) == false && mouseLocationRectangle.intersects(soundRectangle) == false && hasPlayedHoverSound == true)
			{
				hasPlayedHoverSound = false;
			}
			
			// Each screen falls back to the default cursor when no button of that screen is
			// hovered; the sound and music checks below set the hand cursor again afterwards, so
			// they win.
			if (mouseLocationRectangle.intersects(playButtonRectangle) == false && mouseLocationRectangle.intersects(instructionsButtonRectangle) == false &&
			mouseLocationRectangle.intersects(soundRectangle) == false && mouseLocationRectangle.intersects(musicRectangle) == false && 
			titleScreenBoolean == true)
			{
				j.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			
			if (mouseLocationRectangle.intersects(backButtonRectangle) == false && mouseLocationRectangle.intersects(soundRectangle) == false
			&& mouseLocationRectangle.intersects(musicRectangle) == false && instructionsScreenBoolean == true)
			{
				j.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			
			if (recArray[0].intersects(mouseLocationRectangle) == false && recArray[1].intersects(mouseLocationRectangle) == false && 
			recArray[2].intersects(mouseLocationRectangle) == false && recArray[3].intersects(mouseLocationRectangle) == false &&
			recArray[4].intersects(mouseLocationRectangle) == false && mouseLocationRectangle.intersects(soundRectangle) == false && 
			mouseLocationRectangle.intersects(musicRectangle) == false && mouseLocationRectangle.intersects(pauseRectangle) == false && 
			playing == true && mouseLocationRectangle.intersects(pausedRectangle) == false)
			{
				j.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			
			if (mouseLocationRectangle.intersects(creditsButtonRectangle) == true && bossHealth < 1 && playing == true)
			{
				j.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			
			// While paused the resume image replaces the pause image at the same spot.
			if (playing)
			{
				if (paused)
				{
					g2d.drawImage(bIL[67], pauseButtonLocation, this);
					if (mouseLocationRectangle.intersects(pausedRectangle))
					{
						g2d.drawImage(bIL[69], pauseButtonLocation, this);
					}
				}
				else
				{
					g2d.drawImage(bIL[66], pauseButtonLocation, this);
					if (mouseLocationRectangle.intersects(pauseRectangle))
					{
						g2d.drawImage(bIL[68], pauseButtonLocation, this);
					}	
				}
			}
					
			// Sound and music buttons: the crossed-out image is drawn over the normal one when
			// off, the highlight only when on and hovered.
			g2d.drawImage(bIL[62], new AffineTransform(1,0,0,1,soundRectangle.x,soundRectangle.y), this);
			if (mouseLocationRectangle.intersects(soundRectangle))
			{
				j.setCursor(new Cursor(Cursor.HAND_CURSOR));
				
				if (sound)
				{
					g2d.drawImage(bIL[70], new AffineTransform(1,0,0,1,soundRectangle.x,soundRectangle.y), this);
				}
			}
			
			if (sound == false)
			{
				g2d.drawImage(bIL[64],new AffineTransform(1,0,0,1,soundRectangle.x,soundRectangle.y), this);
			}
			
			g2d.drawImage(bIL[63],new AffineTransform(1,0,0,1,musicRectangle.x,musicRectangle.y), this);
			
			if (mouseLocationRectangle.intersects(musicRectangle))
			{
				j.setCursor(new Cursor(Cursor.HAND_CURSOR));
				
				if (music)
				{
					g2d.drawImage(bIL[71], new AffineTransform(1,0,0,1,musicRectangle.x,musicRectangle.y), this);
				}
			}
			
			if (music == false)
			{
				g2d.drawImage(bIL[65], new AffineTransform(1,0,0,1,musicRectangle.x,musicRectangle.y), this);
			}
			
			// The selected tower follows the cursor as a preview at the same corner a click would
			// place it.
			if (clickedTower)
			{
				g2d.drawImage(bIL[11], new AffineTransform(1,0,0,1,mouseLocation.x,mouseLocation.y), this);
			}
			
			if (fTClicked)
			{
				g2d.drawImage(bIL[4], new AffineTransform(1,0,0,1,mouseLocation.x,mouseLocation.y), this);
			}
			
			if (speedTowerClicked)
			{
				g2d.drawImage(bIL[17], new AffineTransform(1,0,0,1,mouseLocation.x,mouseLocation.y), this);
			}
			
			if (poisenClicked)
			{
				g2d.drawImage(bIL[2], new AffineTransform(1,0,0,1,mouseLocation.x,mouseLocation.y), this);
			}
			
			if (splashClicked)
			{
				g2d.drawImage(bIL[0], new AffineTransform(1,0,0,1,mouseLocation.x,mouseLocation.y), this);
			}
			
		// Requests the next paint at once, so everything above runs continuously and per-frame
		// movement sets game speed.
		repaint();
	}
	
	/**
	 * Handles all four outer timers, telling them apart by event source.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if (e.getSource() == exittimer)
		{
			System.exit(0);
		}
	
		/*the t timer spawns the enemys of the current level.
		The first time it fires it also starts the t2 and t3 timers,
		and at the boss level it kills the remaining enemys
		and spawns the boss*/
	
		if (e.getSource() == t)
		{		
			// Marks that t fired since the last resume and records when, for the pause arithmetic
			// in mouseClicked.
			t1HasFired = true;
			
			forTimers[1] = (int) System.currentTimeMillis();
			
			// t2 starts only while it is not running, which is on the first wave and after a
			// retry, so the first level-up comes 48 s after the first wave and the banner shows
			// from that moment.
			if (t2.isRunning() == false)
			{
				t2HasStarted = true;			
				displayingLevel = true;
				forTimers[4] = (int) System.currentTimeMillis();
				t2HasFired = true;
				t2.start();
				forTimers[7] = (int) System.currentTimeMillis();
				t3HasFired = true;
				t3.start();
			}
			
			// Spawn row from 161 to 344 px. Each wave adds one peasent, plus a walking bomb above
			// level 5, a knight above 11 and a door smasher above 17.
			rand = new Integer(new Random().nextInt(184));
			
			try {
				// Arguments: start position just left of the screen, type number, gold award,
				// health, speed, then walking, death, attacking, poisened, frozen and burning
				// icons.
				enemyList.add(new enemys(new AffineTransform(1,0,0,1,
			-iIL[1].getIconWidth(),161 + rand), 0, 10, peasentHealth, speed,
			iIL[1], iIL[2], iIL[3], iIL[4], iIL[5], iIL[6]));
			} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
				e1.printStackTrace();
			}
			
			if (level > 5)
			{
				rand = new Integer(new Random().nextInt(184));
				try {
					enemyList.add(new enemys(new AffineTransform(1,0,0,1,
				-iIL[7].getIconWidth(),161 + rand), 1, 20, walkingBombHealth, speed,
				iIL[7], iIL[8], iIL[8], iIL[7], iIL[7], iIL[7]));
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
					e1.printStackTrace();
				}
			}
			
			if (level > 11)
			{
				rand = new Integer(new Random().nextInt(184));
				try {
					enemyList.add(new enemys(new AffineTransform(1,0,0,1,
				-iIL[9].getIconWidth(),161 + rand), 2, 30, knightHealth, speed, 
				iIL[9], iIL[10], iIL[12], iIL[13], iIL[14], iIL[15]));
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
					e1.printStackTrace();
				}
			}
		
			if (level > 17)
			{
				rand = new Integer(new Random().nextInt(184));
				try {
					enemyList.add(new enemys(new AffineTransform(1,0,0,1,
				-iIL[16].getIconWidth(),161 + rand), 3, 40, doorSmasherHealth, speed, 
				iIL[16], iIL[19], iIL[18], iIL[20], iIL[21], iIL[22]));
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
					e1.printStackTrace();
				}
			}
			
			// Boss level: spawning and level-ups stop, every enemy still alive, including those
			// just added, is set dying with its sound and frame timer, and one boss with 0 gold
			// award spawns between y 181 and 324.
			if (level == 56)
			{
				t.stop();
				t2.stop();
								
				li = enemyList.listIterator();
				while (li.hasNext())
				{
					enemys nextEn = li.next();
					
					if (nextEn.health > 0)
					{
						nextEn.health = 0;
						if (nextEn.enemyNumber != 1)
						{
							nextEn.dying.start();
						}
						else
						{
							nextEn.attacking.start();
						}
						
						nextEn.isDying = true;
						nextEn.t2.start();
					}
				}
				
				rand = new Integer(new Random().nextInt(144));
				try {
					enemyList.add(new enemys(new AffineTransform(1,0,0,1,
					-iIL[23].getIconWidth(),181 + rand), 4, 0, bossHealth, speed,
					iIL[23], iIL[25], iIL[24], iIL[23], iIL[23], iIL[23]));
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
					e1.printStackTrace();
				}
			}
		}
		
		// Level-up, computed with the old level value before level++.
		if (e.getSource() == t2)
		{
			forTimers[4] = (int) System.currentTimeMillis();
			t2HasFired = true;
			
			// The spawn interval shrinks 600 ms per level while the result stays at least 5600,
			// going 24000, 23400 and so on down to 6000 after 30 level-ups, where it stays.
			if (t.getDelay() - 600 >= 5600)
			{
				t.setDelay(t.getDelay() - 600);
			}
			
			// Rounded first so repeated +0.1 steps stay at 0.2, 0.3 and so on; from level 32 each
			// level-up has an even chance to add 0.1 until speed reaches 1.
			speed = roundingMethod(speed);
			
			if (level > 31 && speed < 1 && new Random().nextInt(2) == 0)
			{
				speed = speed + .1;
			}
			
			// These steps set healthAddition to 14 at level 7, 0 at 11, 5 at 15, 14, 23 and 32 at
			// 18 to 20, 34 at 24, 40 at 32 and 30 at 42.
			if (level == 7)
			{
				healthAddition = healthAddition + 12;
			}
			
			if (level == 11)
			{
				healthAddition = healthAddition - 14;
			}
			
			if (level == 15)
			{
				healthAddition = healthAddition + 5;
			}
			
			if (level >= 18 && level <= 20)
			{
				healthAddition = healthAddition + 9;
			}
			
			if (level == 24)
			{
				healthAddition = 34;
			}
			
			if (level == 32)
			{
				healthAddition = healthAddition + 6;
			}
			
			if(level == 42)
			{
				healthAddition = 30;
			}
	
			// Peasent health grows from level 2, walking bombs from 7, knights from 9 and door
			// smashers from 19. Example: peasents start at 30, gain 2 at each of levels 2 to 6
			// (40), then 14 at level 7 (54). Enemies already spawned keep their health.
			if (level != 1)
			{
				peasentHealth = peasentHealth + healthAddition;
				if (level >= 7)
				{
					walkingBombHealth = walkingBombHealth + healthAddition;
				}
				if (level >= 9)
				{
				 knightHealth = knightHealth + healthAddition;
				}
				if (level >= 19)
				{
					doorSmasherHealth = doorSmasherHealth + healthAddition;
				}
			}
			
			level++;
			
			// Shows the banner and restarts t3 so it hides 4 s later.
			displayingLevel = true;
			forTimers[7] = (int) System.currentTimeMillis();
			t3HasFired = true;
			t3.start();
		}
		
		// t3 repeats but is stopped on its first fire, which makes it one-shot; its initial delay
		// goes back to 4000 because resuming from pause replaced it with the remaining time.
		if (e.getSource() == t3)
		{
			displayingLevel = false;
			t3.stop();
			if (t3.getInitialDelay() != 4000)
			{
				t3.setInitialDelay(4000);
			}
		}	
	}
	
	/**
	 * Splits the direction from from to to into eight octants, two per quadrant, by whether the
	 * horizontal or vertical distance is larger; slope is the smaller distance over the larger, so
	 * it lies from 0 to 1 and movetowershot steps the larger axis by shotSpeed. Example: from
	 * (100,100) to (40,70) gives dx 60, dy 30, octant 0, slope 0.5. On ties later tests overwrite
	 * earlier ones, so the last matching octant wins.
	 */
	public void structureShot(Point2D.Double from, Point2D.Double to, BufferedImage shotImage, Integer shotType)
	throws UnsupportedAudioFileException, IOException, LineUnavailableException
	{
		if(from.x >= to.x && from.y >= to.y && from.x - to.x >= from.y - to.y)
		{
			slope2 = new Double((from.y - to.y) / (from.x - to.x));
			
			quad2 = new Integer(0);
		}
		
		if(from.x >= to.x && from.y >= to.y && from.y - to.y > from.x - to.x)
		{
			slope2 = new Double((from.x - to.x) / (from.y - to.y));
			
			quad2 = new Integer(1);
		}
		
		if(to.x >= from.x && from.y >= to.y && from.y - to.y >= to.x - from.x)
		{
			slope2 = new Double((to.x - from.x) / (from.y - to.y));
			
			quad2 = new Integer(2);
		}
		
		if(to.x >= from.x && from.y >= to.y && to.x - from.x > from.y - to.y)
		{
			slope2 = new Double((from.y - to.y) / (to.x - from.x));
			
			quad2 = new Integer(3);
		}
		
		if(to.x >= from.x && to.y >= from.y && to.x - from.x >= to.y - from.y)
		{
			slope2 = new Double((to.y - from.y) / (to.x - from.x));
			
			quad2 = new Integer(4);
		}
		
		if(to.x >= from.x && to.y >= from.y && to.y - from.y > to.x - from.x)
		{
			slope2 = new Double((to.x - from.x) / (to.y - from.y));
			
			quad2 = new Integer(5);
		}
		
		if(from.x >= to.x && to.y >= from.y && to.y - from.y >= from.x - to.x)
		{
			slope2 = new Double((from.x - to.x) / (to.y - from.y));
			
			quad2 = new Integer(6);
		}
		
		if(from.x >= to.x && to.y >= from.y && from.x - to.x > to.y - from.y)
		{
			slope2 = new Double((to.y - from.y) / (from.x - to.x));
			
			quad2 = new Integer(7);
		}
			
		// The shot box starts at from with the shot image's size; towerShot plays the fire sound
		// as it is built.
		towerShotList.add(new towerShot(new Rectangle2D.Double(from.x,from.y,shotImage.getWidth(), shotImage.getHeight()),
		slope2, quad2, shotType));
	}
	
	/**
	 * Sorts in place by right edge (x plus walking icon width), largest first: count marks the
	 * slot being filled and count2 scans after it, moving any larger element into slot count.
	 * Example right edges 10, 30, 20: 30 moves to the front, then 20 moves ahead of 10, giving 30,
	 * 20, 10. Lists of size 0 or 1 come back untouched; the same list object is returned.
	 */
	public ArrayList<enemys> arrangeNumbers(ArrayList<enemys> list)
	{
		Integer count = new Integer(0);
		Integer count2 = new Integer(1);
		
		while(list.size() > 1 && count != list.size() - 1)
		{
			if(list.get(count2).aff.getTranslateX() + list.get(count2).enemyImage.getIconWidth() >list.get(count).aff.getTranslateX() + list.get(count).enemyImage.getIconWidth())	
			{
				list.add(count,list.get(count2));
				// count2 + 1 is an int, so the index overload of remove runs; the moved element
				// sits one slot later because of the insert.
				list.remove(count2 + 1);
			}

			if(count2 == list.size() - 1)
			{
				count++;
				count2 = count + 1;	
			}
			else
			{
				count2++;	
			}
		}
		
		return list;
	}
	
	public Double roundingMethod(Double d)
	{
		// new BigDecimal(double) keeps the exact binary value, then one significant digit is kept
		// with half-up rounding: 0.30000000000000004 gives 0.3 and 1.4 gives 1. The result is also
		// left in the rounder and roundedNumber fields.
		rounder = new BigDecimal(d);
		roundedNumber = rounder.round(mc).doubleValue();
		
		return roundedNumber;
	}

	/**
	 * One projectile: movetowershot moves it by quadrent and slope each frame, and for a splash
	 * shot its own timer steps the explosion frames after a hit.
	 */
	class towerShot implements ActionListener
	{
		/**
		 * whichFrame starts at 28, the first explosion image; needsRemoved is set when the
		 * explosion ends.
		 */
		Boolean isExploding, needsRemoved;
		Integer whichShot, quadrent, shotSpeed, whichFrame;
		Rectangle2D.Double rec;
		Double slope;
		Timer t;
		Rectangle2D.Double splashRec;
		
		Clip fireSound, hitSound, poisenedSound;
		
		public towerShot(Rectangle2D.Double shotRec, double shotSlope, int shotQuadrant, int shotType)
		throws UnsupportedAudioFileException, IOException, LineUnavailableException
		{
			// Types 0 and 4 share the basic tower's clips, type 3 uses index 14 as its hit sound,
			// and only type 2 gets a poisened clip.
			if (shotType == 0 || shotType == 4)
			{
				fireSound = soundandmusic[6];
				hitSound = soundandmusic[10];
			}
			
			if (shotType == 1)
			{
				fireSound = soundandmusic[7];
				hitSound = soundandmusic[11];
			}
			
			if (shotType == 2)
			{
				fireSound = soundandmusic[8];
				hitSound = soundandmusic[12];
				poisenedSound = soundandmusic[13];
			}
			
			if (shotType == 3)
			{
				fireSound = soundandmusic[9];
				hitSound = soundandmusic[14];
			}
			
			// The fire sound plays on creation when sound is on; movetowershot rewinds it once
			// finished.
			if (sound)
			{
				fireSound.start();
			}
			
			whichFrame = new Integer(28);
			shotSpeed = new Integer(8);
			needsRemoved = new Boolean(false);
			isExploding = new Boolean(false);
			// Explosion timer, started only when a splash shot hits.
			t = new Timer(120,this);
			
			whichShot =  new Integer(shotType);
			rec = shotRec;
			
			slope = new Double(shotSlope);
			
			quadrent = new Integer(shotQuadrant);
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// Each 120 ms tick shows the next explosion frame; after frames 28 to 31, about 480
			// ms, the shot is marked for removal and the timer stops.
			whichFrame++;
			if (whichFrame == 32)
			{
				needsRemoved = true;
				t.stop();
			}
		}
		
		
	}
		
	/**
	 * Sets font size and colour on the Graphics of the current paint; valid only while
	 * paintComponent runs.
	 */
	public void fontAndColor(Integer i, Color c)
	{
		g2d.setFont(new Font("Times New Roman", Font.PLAIN, i));
		g2d.setColor(c);
	}
	
	/**
	 * Returns to level 1 after a loss: cancels each enemy's sound-timer thread and stops each
	 * tower's fire timer before dropping them, clears shots, restores the constructor's starting
	 * values and restarts t with a fresh 24 s wait. t2 and t3 are stopped and t2's initial delay
	 * reset, so the next wave starts the level cycle as in a new game.
	 */
	public void setUpForRetry()
	{		
		li = enemyList.listIterator();
		while (li.hasNext())
		{
			li.next().t3.cancel();
			li.remove();
		}
		enemyList.clear();
		
		slLi = structureList.listIterator();
		while (slLi.hasNext())
		{
			structure st = slLi.next();
			st.t.stop();
			slLi.remove();
		}
		structureList.clear();
		
		towerShotListLi = towerShotList.listIterator();
		while (towerShotListLi.hasNext())
		{
			towerShotListLi.next();
			towerShotListLi.remove();
		}
		
		towerShotList.clear();
		
		level = 1;
		gold = 50;
		gh = 750000;
		
		if (bossIsDead == true || bossHealth != 38490)
		{
			bossHealth = 38490;
			bossIsDead = false;
		}
		
		peasentHealth = 30;
		walkingBombHealth = 40;
		knightHealth = 72;
		doorSmasherHealth = 106;
		healthAddition = 2;
		speed = .1;
		
		t.setDelay(24000);
		t.setInitialDelay(24000);
		t.restart();
		t2.stop();
		t2.setInitialDelay(48000);
		t3.stop();
	}
	
	/**
	 * A placed tower: its Swing timer calls actionPerformed to fire at enemies, and paintComponent
	 * draws it at aff2 and pauses its timer through onesAndZeros, time, time2, placeHolder2 and
	 * hasFired.
	 */
	class structure implements ActionListener
	{
		AffineTransform aff2;
		Timer t;
		/**
		 * poisenCount limits poisen shots per tick; time is when the tower last fired, time2 the
		 * delay left at pause, placeHolder2 when it was resumed.
		 */
		Integer poisenCount, onesAndZeros, time, time2, placeHolder2;
		Boolean hasFired;
		
		String whichStructure;
					
		Point2D.Double pointA, pointB;
		
		BufferedImage tower, shot;
		
		public structure(AffineTransform startLocation, String structureType, BufferedImage towerImage, BufferedImage shotImage)
		{
			tower = towerImage;
			shot = shotImage;
			
			poisenCount = new Integer(0);
			
			time = new Integer((int) System.currentTimeMillis());
			
			time2 = new Integer(0);
			
			placeHolder2 = new Integer (0);
			
			onesAndZeros = new Integer(0);
			
			hasFired = new Boolean(true);
			
			pointA = new Point2D.Double();
			pointB = new Point2D.Double();
			
			whichStructure = structureType;
		
			aff2 = startLocation;
		
			// Built with delay 0, which also sets the initial delay, so the tower fires as soon as
			// it is placed; setDelay afterwards changes only the gap between later shots: 960 ms
			// by default, 80 for speed towers, 1920 for frost towers.
			t = new Timer(0, this);
			t.start();
			
			t.setDelay(960);
			
			if (whichStructure == "speedTower")
			{
				t.setDelay(80);
			}
			
			if (whichStructure == "frostTower")
			{
				t.setDelay(1920);
			}
		}
		
		/**
		 * Targets are taken in list order, which handleenemyanimation sorts rightmost first, so
		 * single-shot towers aim at the enemy nearest the gate.
		 */
		public void actionPerformed(ActionEvent e)
		{
			time = (int) System.currentTimeMillis();
			
			hasFired = true;			
			
			li = enemyList.listIterator();
			while (li.hasNext())
			{
				enemys en = li.next();
				
				if (en.isDying == false)
				{
					// The shot starts centred on the tower and aims at the enemy's right edge at
					// mid height, both offset by half the shot image.
					pointA = new Point2D.Double(aff2.getTranslateX() + tower.getWidth() / 2 - shot.getWidth() / 2,
					aff2.getTranslateY() + tower.getHeight() / 2 - shot.getHeight() / 2); 
					pointB = new Point2D.Double(en.aff.getTranslateX() + en.enemyImage.getIconWidth() - shot.getWidth() / 2,
					en.aff.getTranslateY() + en.enemyImage.getIconHeight() / 2 - shot.getHeight() / 2);
					if (whichStructure == "tower")
					{
						try {
							structureShot(pointA, pointB,
							bIL[12], 0);
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
						break;
					}
					
					if (whichStructure == "speedTower")
					{
						try {
							structureShot(pointA, pointB, 
							bIL[21], 4);
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
						break;
					}
					
					
					// Frost has no break: it fires one shot at every living enemy still faster
					// than 0.1 after rounding, in the same tick.
					if (whichStructure == "frostTower")
					{
						en.speedMinusFn = roundingMethod(en.speed - en.frostNumber);
						if (en.speedMinusFn > .1)
						{
							try {
								structureShot(pointA, pointB,
								bIL[5], 1);
							} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
								e1.printStackTrace();
							}
						}
					}
				
					// Poisen skips walking bombs and fires at up to 28 enemies per tick, then the
					// count resets.
					if (whichStructure == "poisenTower")
					{
						if (en.enemyNumber != 1)
						{
							try {
								structureShot(pointA, pointB, 
								bIL[3], 2);
							} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
								e1.printStackTrace();
							}
							poisenCount++;
						}
						
						if (poisenCount >= 28 || li.hasNext() == false)
						{
							poisenCount = 0;
							break;
						}
						else
						{
							continue;
						}
					}
					
					if (whichStructure == "splashTower")
					{	
						try {
							structureShot(pointA, pointB,
							bIL[1], 3);
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
						break;
					}
				}
			}
			
		}
		
	}
	
	public static void main(String[] args) throws IOException, UnsupportedAudioFileException, LineUnavailableException 
	{
		// Building the game shows the window; Swing timers and events drive everything after that.
		new Towerdefensecaspersoundfix();
	}
	
	//Java specific listeners
	public void mouseDragged(MouseEvent e) {
		
	}

	public void mouseMoved(MouseEvent e) {
		// The listener is on the frame, so the point is frame-relative; the fixed shift moves it
		// toward the panel coordinates every hit box uses.
		mouseLocation = e.getPoint();
		mouseLocation.translate(-8,-31);
		mouseLocationRectangle.setLocation(mouseLocation.x, mouseLocation.y);
	}

	public void mousePressed(MouseEvent e) {
		
	}

	public void mouseReleased(MouseEvent e) {
		
	}

	public void mouseEntered(MouseEvent e) {
		
	}

	public void mouseExited(MouseEvent e) {
		
	}

	/**
	 * One click can run several independent blocks in order: screen buttons, retry, placing a
	 * selected tower, selecting a tower, pause, sound and music. Placement is tested before
	 * selection, so a tower chosen by this click is placed only on a later click.
	 */
	public void mouseClicked(MouseEvent e)
	{
		if (titleScreenBoolean)
		{
			if (mouseLocationRectangle.intersects(playButtonRectangle))
			{
				if (sound)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[0]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
						e1.printStackTrace();
					}
				}
				
				// Title music stops and game music starts only if music is on; t's countdown is
				// timed from now for pause handling.
				soundandmusic[25].stop();
				
				if (music)
				{
					soundandmusic[26].loop(Clip.LOOP_CONTINUOUSLY);
				}
				
				forTimers[1] = (int) System.currentTimeMillis();
				// The first wave comes after t's 24 s initial delay.
				t.start();
				titleScreenBoolean = false;
				playing = true;
			}	
					
			if (mouseLocationRectangle.intersects(instructionsButtonRectangle))
			{
				if (sound)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[2]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
						e1.printStackTrace();
					}
				}
				
				titleScreenBoolean = false;
				instructionsScreenBoolean = true;
			}	
		}
		
		if (mouseLocationRectangle.intersects(backButtonRectangle) && instructionsScreenBoolean)
		{
			if (sound)
			{
				try {
					hACSounds.add(new hoverAndClickSounds(soundandmusic[2]));
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
					e1.printStackTrace();
				}
			}
			
			instructionsScreenBoolean = false;
			titleScreenBoolean = true;
		}
		
		if (mouseLocationRectangle.intersects(creditsButtonRectangle) && playing && bossIsDead)
		{
			if (sound)
			{
				try {
					hACSounds.add(new hoverAndClickSounds(soundandmusic[2]));
				} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
					e1.printStackTrace();
				}
			}
			
			soundandmusic[26].stop();
			
			if (music)
			{
				soundandmusic[27].loop(Clip.LOOP_CONTINUOUSLY);
			}
			
			playing = false;
			watchingCredits = true;
		}
		
		// Retry works only while gh is 0: it stops the exit countdown, re-arms the gate sound and
		// resets the game.
		if (mouseLocationRectangle.intersects(retryButtonRectangle) && gh <= 0)
		{
			exittimer.stop();
			playedgate = false;
			soundandmusic[24].setFramePosition(0);
			setUpForRetry();
		}
		
		// Each selected type is placed at the mouse corner and its cost subtracted; affordability
		// was checked when the button was selected.
		if (mouseLocationRectangle.intersects(buildAreaOne) || mouseLocationRectangle.intersects(buildAreaTwo))
		{
			if (clickedTower)
			{
				if (sound)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[5]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
						e1.printStackTrace();
					}
				}
				structureList.add(new structure(new AffineTransform(1,0,0,1,mouseLocationRectangle.x,
				mouseLocationRectangle.y), "tower", bIL[11], bIL[12]));
				gold -= (towerCost);
				clickedTower = false;
			}	
		
			if (speedTowerClicked)
			{
				if (sound)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[5]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
						e1.printStackTrace();
					}
				}
				
				structureList.add(new structure(new AffineTransform(1,0,0,1,mouseLocationRectangle.x,
				mouseLocationRectangle.y), "speedTower", bIL[15], bIL[21]));
				gold -= (speedTowerCost);
				speedTowerClicked = false;
			}
			
			if (poisenClicked)
			{
				if (sound)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[5]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
						e1.printStackTrace();
					}
				}
				
				structureList.add(new structure(new AffineTransform(1,0,0,1,mouseLocationRectangle.x,
				mouseLocationRectangle.y), "poisenTower", bIL[2], bIL[3]));
				gold -= (poisenTowerCost);
				poisenClicked = false;
			}
			
			if (fTClicked)
			{
				if (sound)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[5]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
						e1.printStackTrace();
					}
				}
				
				structureList.add(new structure(new AffineTransform(1,0,0,1,mouseLocationRectangle.x,
				mouseLocationRectangle.y), "frostTower", bIL[4], bIL[5]));
				gold -= (frostTowerCost);
				fTClicked = false;
			}
			
			if (splashClicked)
			{
				if (sound)
				{
					try {
						hACSounds.add(new hoverAndClickSounds(soundandmusic[5]));
					} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
						e1.printStackTrace();
					}
				}
				
				structureList.add(new structure(new AffineTransform(1,0,0,1,mouseLocationRectangle.x,
				mouseLocationRectangle.y), "splashTower", bIL[0], bIL[1]));
				gold -= (splashTowerCost);
				splashClicked = false;
			}	
		}
		// Each button toggles its tower: clicking the selected one clears it and sets skipIt so
		// the following test does not reselect it, while any other click selects it, plays the
		// click sound and clears the other flags. A button is ignored while gold is below its
		// cost.
		if(playing)
		{	
			if(mouseLocationRectangle.intersects(recArray[0]) && gold >= towerCost)
			{
				if (clickedTower)
				{
					clickedTower = false;
					skipIt = true;
				}
				
				if (fTClicked || speedTowerClicked || poisenClicked || splashClicked || 
				(clickedTower == false && skipIt == false))
				{
					if (sound)
					{
						try {
							hACSounds.add(new hoverAndClickSounds(soundandmusic[3]));
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
					}
					
					splashClicked = false;
					fTClicked = false;
					poisenClicked = false;
					speedTowerClicked = false;
					clickedTower = true;

				}
				skipIt = false;
			}
			
			if (mouseLocationRectangle.intersects(recArray[1]) && gold >= frostTowerCost)
			{
				if (fTClicked)
				{
					fTClicked = false;
					skipIt = true;
				}
				
				if (speedTowerClicked || poisenClicked || clickedTower || splashClicked ||
				(fTClicked == false && skipIt == false))
				{
					if (sound)
					{
						try {
							hACSounds.add(new hoverAndClickSounds(soundandmusic[3]));
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
					}
					
					splashClicked = false;
					poisenClicked = false;
					clickedTower = false;
					speedTowerClicked = false;
					fTClicked = true;
				}
				skipIt = false;
			}
			
			if (mouseLocationRectangle.intersects(recArray[2]) && gold >= speedTowerCost)
			{
				if (speedTowerClicked)
				{
					speedTowerClicked = false;
					skipIt = true;
				}
				
				if (poisenClicked || fTClicked || clickedTower || splashClicked || 
				(speedTowerClicked == false && skipIt == false))
				{
					if (sound)
					{
						try {
							hACSounds.add(new hoverAndClickSounds(soundandmusic[3]));
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
					}
					
					splashClicked = false;
					fTClicked = false;
					clickedTower = false;
					poisenClicked = false;
					speedTowerClicked = true;
				}
				skipIt = false;
			}
			
			if (mouseLocationRectangle.intersects(recArray[3]) && gold >= poisenTowerCost)
			{	
				if (poisenClicked)
				{
					poisenClicked = false;
					skipIt = true;
				}
					
				if (speedTowerClicked || fTClicked || clickedTower || poisenClicked || 
				(poisenClicked == false && skipIt == false))
				{	
					if (sound)
					{
						try {
							hACSounds.add(new hoverAndClickSounds(soundandmusic[3]));
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
					}
					
					splashClicked = false;
					fTClicked = false;
					clickedTower = false;
					speedTowerClicked = false;
					poisenClicked = true;
				}
				skipIt = false;
			}
			
			if (mouseLocationRectangle.intersects(recArray[4]) && gold >= splashTowerCost)
			{
				if (splashClicked)
				{
					splashClicked = false;
					skipIt = true;
				}
					
				if (speedTowerClicked || fTClicked || clickedTower || poisenClicked ||
				(splashClicked == false && skipIt == false))
				{	
					if (sound)
					{
						try {
							hACSounds.add(new hoverAndClickSounds(soundandmusic[3]));
						} catch (UnsupportedAudioFileException | IOException | LineUnavailableException e1) {
							e1.printStackTrace();
						}
					}
					
					clickedTower = false;
					speedTowerClicked = false;
					poisenClicked = false;
					fTClicked = false;
					splashClicked = true;
				}
				skipIt = false;
			}
			
			// Pause toggle: pausing stops t, t2 and, while the banner shows, t3, storing each
			// remaining delay in forTimers by the same rule the towers use; skipIt then keeps the
			// resume branch from undoing it in this click. Resuming restarts each timer with its
			// remainder as initial delay.
			if (mouseLocationRectangle.intersects(pauseRectangle) && paused == false || 
			mouseLocationRectangle.intersects(pausedRectangle) && paused == true)
			{
					if (paused == false)
					{
						paused = true;
						
						if (t1HasFired == true)
						{
							// Example: delay 24000, fired at 1000, paused at 10000 leaves 15000;
							// resumed at 20000 and paused again at 25000 without firing leaves
							// 15000 - 5000 = 10000.
							forTimers[2] = t.getDelay() - (((int) System.currentTimeMillis()) - forTimers[1]);
						}
						else
						{
							forTimers[2] = forTimers[2] - (((int) System.currentTimeMillis()) - forTimers[3]);
						}
						
						if (t1HasFired == true)
						{
							t1HasFired = false;
						}
						
						// t2 has no remaining time to keep until the first wave has started it.
						if (t2HasStarted == true)
						{
							if (t2HasFired == true)
							{
								forTimers[5] = t2.getDelay() - (((int) System.currentTimeMillis()) - forTimers[4]);
							}
							else
							{
								forTimers[5] = forTimers[5] - (((int) System.currentTimeMillis()) - forTimers[6]);
							}
							
							if (t2HasFired == true)
							{
								t2HasFired = false;
							}
						}
						
						if (displayingLevel)
						{					
							if (t3HasFired == true)
							{
								forTimers[8] = t3.getDelay() - (((int) System.currentTimeMillis()) - forTimers[7]);
							}
							else
							{
								forTimers[8] = forTimers[8] - (((int) System.currentTimeMillis()) - forTimers[9]);
							}
							
							if (t3HasFired == true)
							{
								t3HasFired = false;
							}
							
							t3.stop();
						}
						
						t.stop();
						t2.stop();
						
						skipIt = true;
					}
					
					if (paused == true && skipIt == false)
					{
						// At level 56 t and t2 were stopped for the boss and must stay off.
						if (level != 56)
						{
							t.setInitialDelay(forTimers[2]);
							t.start();
						}
						
						forTimers[3] = (int) System.currentTimeMillis();
						
						if (t2HasStarted == true && level != 56)
						{
							t2.setInitialDelay(forTimers[5]);
							t2.start();
							forTimers[6] = (int) System.currentTimeMillis();
						}
						
						if (displayingLevel)
						{
							t3.setInitialDelay(forTimers[8]);
							t3.start();
							forTimers[9] = (int) System.currentTimeMillis();
						}
						
						paused = false;
					}
					
					skipIt = false;
			}
		}
		
		// The sound flag only gates future starts; clips already playing run to their end.
		if (mouseLocationRectangle.intersects(soundRectangle))
		{
			if (sound)
			{
				sound = false;
				skipIt = true;
			}
			
			if (sound == false && skipIt == false)
			{
				sound = true;
			}
			
			skipIt = false;
		}
		
		// The music toggle stops or loops the song that belongs to the current screen.
		if (mouseLocationRectangle.intersects(musicRectangle))
		{
			if (music)
			{
				if (titleScreenBoolean || instructionsScreenBoolean)
				{
					soundandmusic[25].stop();
				}
				
				if (playing)
				{
					soundandmusic[26].stop();
				}
				
				if (watchingCredits)
				{
					soundandmusic[27].stop();
				}
				
				skipIt = true;
				music = false;
			}
			
			if (music == false && skipIt == false)
			{
				if (titleScreenBoolean || instructionsScreenBoolean)
				{
					soundandmusic[25].loop(Clip.LOOP_CONTINUOUSLY);
				}
				
				if (playing)
				{
					soundandmusic[26].loop(Clip.LOOP_CONTINUOUSLY);
				}
				
				if (watchingCredits)
				{
					soundandmusic[27].loop(Clip.LOOP_CONTINUOUSLY);
				}
				
				music = true;
			}
			
			skipIt = false;
		}
	}
	
	/**
	 * One enemy. As a TimerTask it replays its attack sound on t3's thread while attacking; as an
	 * ActionListener it takes ticks from t, which applies poisen and burn damage, and from t2,
	 * which steps death frames.
	 */
	class enemys extends TimerTask implements ActionListener
	{
		Timer t;
		Timer t2;
		java.util.Timer t3;
		
		/**
		 * aff is the walking position; aff2 is used only for knights, as the retreating horse's
		 * position after death.
		 */
		AffineTransform aff, aff2 = new AffineTransform();
		ImageIcon enemyImage, enemyDeath, enemyAttacking, enemyPoisened, enemyFrozen, enemyBurning, horseRetreating, sparks;
		Rectangle2D.Double rec;
		
		/**
		 * whichFrame is the bIL index of the current death image, fourCount counts the first four
		 * death ticks and deathDelay all of them; the boss gets no whichFrame.
		 */
		Integer health, goldAward, enemyNumber, fourCount = new Integer(0), whichFrame, deathDelay;
		Boolean flaggedForRemoval, isDying, isFrozen, isPoisened, isBurning, explodedOnGate, timerScheduled;
		/**
		 * frostNumber is the total slowing from frost hits; speedMinusFn holds speed minus it,
		 * rounded.
		 */
		Double frostNumber, speed, speedMinusFn;
		
		Clip attacking, dying;
		
		public enemys(AffineTransform enemysAff, Integer number, Integer award, Integer startHealth, Double startSpeed,
		ImageIcon walkingIcon, ImageIcon deathIcon, ImageIcon attackingIcon, ImageIcon poisenedIcon, ImageIcon frozenIcon, ImageIcon burningIcon)
		throws UnsupportedAudioFileException, IOException, LineUnavailableException
		{					
			speed = new Double(startSpeed);

			speedMinusFn = speed;
						
			sparks = iIL[17];
			
			horseRetreating = iIL[11];
			
			enemyNumber = new Integer(number);
			
			// Type numbers as actionPerformed spawns them: 0 with peasentHealth, 1
			// walkingBombHealth, 2 knightHealth, 3 doorSmasherHealth, 4 bossHealth. Each takes its
			// clips and first death frame here; type 1 gets no dying clip, so its attacking clip
			// plays on death.
			if (enemyNumber == 0)
			{
				attacking = soundandmusic[15];
				dying = soundandmusic[16];
				
				whichFrame = new Integer(32);
			}
						
			if (enemyNumber == 1)
			{
				attacking = soundandmusic[17];
				
				whichFrame = new Integer(36);
			}
			
			if (enemyNumber == 2)
			{
				attacking = soundandmusic[18];
				dying = soundandmusic[19];
				
				whichFrame = new Integer(40);
			}
			
			if (enemyNumber == 3)
			{
				attacking = soundandmusic[20];
				dying = soundandmusic[21];
				
				whichFrame = new Integer(44);
			}
			
			if (enemyNumber == 4)
			{
				attacking = soundandmusic[22];
				dying = soundandmusic[23];
			}
			
			deathDelay = new Integer(0);

			frostNumber = new Double(0);
			
			goldAward = new Integer(award);
			
			enemyImage = walkingIcon;
			enemyDeath = deathIcon;
			enemyAttacking = attackingIcon;
			enemyPoisened = poisenedIcon;
			enemyFrozen = frozenIcon;
			enemyBurning = burningIcon;
			
			explodedOnGate = new Boolean(false);
			isPoisened = new Boolean(false); 
			// Hit box for shots, sized from the walking icon; handleenemyanimation keeps its x in
			// step with aff.
			rec = new Rectangle2D.Double(enemysAff.getTranslateX(), enemysAff.getTranslateY(), walkingIcon.getIconWidth(), walkingIcon.getIconHeight());
			isFrozen = new Boolean(false);
			isBurning = new Boolean(false); 
			
			// Copied at spawn, so later level-ups do not change enemies already walking.
			health = new Integer(startHealth);
			
			// Damage timer with delay 0, so its first tick comes at once when a hit starts it; the
			// hit code then sets 960 ms between ticks.
			t = new Timer(0, this);
			t2 = new Timer(120, this);
			
			// The java.util.Timer's thread starts at creation; it is cancelled on removal and on
			// retry.
			t3 = new java.util.Timer();
			
			isDying = new Boolean(false);
			flaggedForRemoval = new Boolean(false);
			
			timerScheduled = new Boolean(false);
			
			aff = enemysAff;
		}

		public void actionPerformed(ActionEvent e)
		{
			/*the t timer does the burning and/or poisen
			damage to the health of the enemy while the
			game is not paused*/
			
			if (e.getSource() == t)
			{
				// One health per tick, two when both burning and poisened, none while paused; at
				// 960 ms ticks, an enemy both burning and poisened loses 10 health in 5 ticks.
				if (paused == false)
				{
					health = health - 1;

					if (isBurning && isPoisened)
					{
						health--;
					}
				}
			}
			
			/*the t2 timer steps through the death frames
			and flags the enemy for removal when it is done*/
			if (e.getSource() == t2)
			{				
				// Frames advance on the first three ticks (32 to 35 for a peasent); fourCount
				// stops at 4, which hides a bomb's frame. Removal is flagged on the tick where
				// deathDelay is 48, the 49th, about 5.9 s at 120 ms.
				if (fourCount < 3)
				{
					whichFrame++;
				}
				
				if (fourCount != 4)
				{
					fourCount++;
				}
				
				if (deathDelay == 48)
				{
					t2.stop();
					flaggedForRemoval = true;
				}
				
				deathDelay++;
			}
		}
		
		/**
		 * Runs every 840 ms off the event thread: rewinds a finished attack clip and starts it
		 * again while sound is on and gh is above 0.
		 */
		public void run()
		{
			if (attacking.getLongFramePosition() == attacking.getFrameLength())
			{
				attacking.setFramePosition(0);
			}
		
			if (attacking.getLongFramePosition() == 0 && sound && gh > 0)
			{
				attacking.start();
			}
		}
		
	}
	
	/**
	 * Wraps a shared clip for a button sound: starts it when sound is on and stays in hACSounds
	 * until paintComponent finds it at its end.
	 */
	class hoverAndClickSounds
	{
		Clip clip;
		
		public hoverAndClickSounds(Clip soundClip) throws UnsupportedAudioFileException, IOException, LineUnavailableException
		{
			clip = soundClip;
			if (sound)
			{
				clip.start();
			}
		}
	}

}
