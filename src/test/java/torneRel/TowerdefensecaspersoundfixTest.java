/*
 * plays Towerdefensecaspersoundfix end to end: start builds a new game, every test acts on it
 * through clicks, timer ticks and paints inside edt calls, and stop halts all timers, disposes the
 * frame and closes the clips so tests stay apart. click and move map game points to frame events,
 * fire hands the game one tick of a given timer without waiting for it, and shoot fires one tower
 * and then waits on the test thread until its shots are gone. tests set and read the game's fields
 * directly to reach states such as a late level, little gold or a broken gate
 */
package torneRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//drives torneRel.Towerdefensecaspersoundfix as a player would: mouse events on its frame, timer ticks and paints on the event thread
public class TowerdefensecaspersoundfixTest
{
	/**
	 * the game under test, rebuilt before each test and torn down after it
	 */
	Towerdefensecaspersoundfix game;

	static
	{
		//loads MouseEvent before any window opens: loading it on the event thread while the toolkit thread delivers a first mouse event deadlocks
		MouseEvent.getMouseModifiersText(0);
	}

	/**
	 * a test action allowed to throw checked exceptions, so edt can run it as a lambda and pass
	 * its failure back
	 */
	interface Step
	{
		void run() throws Exception;
	}

	@Before
	public void start() throws Exception
	{
		// the constructor alone opens the window and the title screen
		game = new Towerdefensecaspersoundfix();
	}

	@After
	public void stop() throws Throwable
	{
		// runs on the event thread so teardown never overlaps a tick the game is handling
		edt(() -> {
			game.exittimer.stop();
			game.t.stop();
			game.t2.stop();
			game.t3.stop();
			// each tower built in the test carries its own timer, stopped here as well
			for(Towerdefensecaspersoundfix.structure s : game.structureList)
			{
				s.t.stop();
			}
			game.j.dispose();
			for(Clip c : game.soundandmusic)
			{
				c.close();
			}
		});
	}

	//runs a step on the event thread and rethrows what it throws
	void edt(Step step) throws Throwable
	{
		// one-slot array: the lambda may write to an element of a captured array, not to a local
		Throwable[] thrown = new Throwable[1];
		// invokeAndWait returns only after the step has run, so an assertion failing inside it
		// fails the test
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				step.run();
			}
			catch(Throwable e)
			{
				thrown[0] = e;
			}
		});
		if(thrown[0] != null)
		{
			// rethrown on the test thread so JUnit reports the original error
			throw thrown[0];
		}
	}

	/**
	 * polls every 20 ms for up to 5 s; it belongs on the test thread, as sleeping on the event
	 * thread would stall the ticks it waits for
	 */
	void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 5000;
		while(!condition.getAsBoolean() && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
		}
		// one last check after the loop, so a condition met right at the deadline still passes
		assertTrue(condition.getAsBoolean());
	}

	//the frame gets the game point (x, y) as (x + 8, y + 31)
	void mouse(int id, int x, int y)
	{
		// dispatchEvent delivers the event to the frame at once rather than queueing it, so the
		// game has reacted when this returns
		game.j.dispatchEvent(new MouseEvent(game.j, id, 0, 0, x + 8, y + 31, 1, false));
	}

	void move(int x, int y)
	{
		mouse(MouseEvent.MOUSE_MOVED, x, y);
	}

	void click(int x, int y)
	{
		// the move comes first so the pointer is already there when the click lands
		move(x, y);
		mouse(MouseEvent.MOUSE_CLICKED, x, y);
	}

	void fire(Timer timer)
	{
		// the timer serves only as the event's source, which selects the tick the game runs; it
		// happens now, whatever the timer's delay
		game.actionPerformed(new ActionEvent(timer, 0, ""));
	}

	void paint()
	{
		// a synchronous paint on this thread; the game moves enemies and settles hits while
		// painting, so each call also plays one frame
		game.paintImmediately(0, 0, game.getWidth(), game.getHeight());
	}

	//which slot of the tower bar is selected: -1 for none, -2 for more than one
	int selected()
	{
		// list order follows the bar slots 0 to 4 used by build; only speedTowerClicked true gives
		// 2 from both searches, none true gives -1
		List<Boolean> chosen = Arrays.asList(game.clickedTower, game.fTClicked, game.speedTowerClicked, game.poisenClicked, game.splashClicked);
		return chosen.indexOf(true) == chosen.lastIndexOf(true) ? chosen.indexOf(true) : -2;
	}

	//selects the tower of a slot of the bar and builds it at the game point (x, y)
	Towerdefensecaspersoundfix.structure build(int slot, int x, int y)
	{
		// slot n is at x = 195 + 80 n on the bar row y = 45, so slot 4 is at 515
		click(195 + 80 * slot, 45);
		click(x, y);
		// the new tower is the last entry; if nothing was built this gives an older tower, or
		// throws on an empty list
		return game.structureList.get(game.structureList.size() - 1);
	}

	//the first enemy of a kind that is not dying
	Towerdefensecaspersoundfix.enemys enemy(int kind)
	{
		for(Towerdefensecaspersoundfix.enemys e : game.enemyList)
		{
			if(e.enemyNumber == kind && !e.isDying)
			{
				return e;
			}
		}
		// null when no enemy of that kind was spawned or all of them are dying
		return null;
	}

	void place(Towerdefensecaspersoundfix.enemys e, int x, int y)
	{
		// transform and hit box are set together so the enemy is drawn and hit in the same place
		e.aff.setToTranslation(x, y);
		e.rec.x = x;
		e.rec.y = y;
	}

	//fires a tower once and waits until its shots have landed
	void shoot(Towerdefensecaspersoundfix.structure tower) throws Throwable
	{
		// one tick of the tower; the shot then travels under the game's own ticks, hence the wait
		// off the event thread
		edt(() -> tower.actionPerformed(null));
		// an empty towerShotList means every shot has landed; one that never lands fails the test
		// after 5 s
		waitFor(() -> game.towerShotList.isEmpty());
	}

	@Test
	public void startOpensTheTitleScreenWithItsMusic() throws Throwable
	{
		edt(() -> {
			assertTrue(game.j.isShowing());
			assertEquals("jordan tower defense", game.j.getTitle());
			assertEquals(new Dimension(1216, 688), game.j.getSize());
			assertSame(game.bIL[11], game.j.getIconImage());
			assertTrue(game.titleScreenBoolean);
			assertFalse(game.playing);
		});
		// the title clip starts asynchronously, so it is polled
		waitFor(() -> game.soundandmusic[25].isRunning());
	}

	@Test
	public void retryAfterDefeatStartsOverAtLevelOne() throws Throwable
	{
		// set by the clip's line listener on the audio thread, read after the sleep
		boolean[] attackReplayed = new boolean[1];
		edt(() -> {
			// 750,320 is the title screen's play button
			click(750, 320);
			Towerdefensecaspersoundfix.structure tower = build(0, 800, 50);
			for(int wave = 0; wave < 3; wave++)
			{
				fire(game.t);
			}
			// one shot in flight gives the retry a towerShotList to empty
			tower.actionPerformed(null);
			//three peasants hit the gate: one dies there, one walks on once it falls, one is still there at the retry
			for(Towerdefensecaspersoundfix.enemys e : game.enemyList)
			{
				place(e, 1110, 200);
			}
			paint();
			Towerdefensecaspersoundfix.enemys fallen = enemy(0);
			// zero health marks this peasant dying on the next frame, so enemy(0) afterwards picks
			// another
			fallen.health = 0;
			paint();
			for(int tick = 0; tick < 50; tick++)
			{
				// 50 ticks of its own t2 finish its dying; the size check below shows it has left
				// enemyList
				fallen.actionPerformed(new ActionEvent(fallen.t2, 0, ""));
			}
			game.level = 10;
			// gh 0 brings the gate down on the next frame; level 10 is state the retry must reset
			game.gh = 0;
			// with the gate down, a peasant at the right edge x = 1216 leaves the list, leaving
			// one peasant for the retry
			place(enemy(0), 1216, 200);
			paint();
			assertEquals(1, game.enemyList.size());
			assertTrue(game.exittimer.isRunning());
			// 100,310 is the retry button; a new game has level 1, 50 gold and the gate at 750000
			click(100, 310);
			assertEquals(1, (int)game.level);
			assertEquals(50, (int)game.gold);
			assertEquals(750000, (int)game.gh);
			assertTrue(game.enemyList.isEmpty());
			assertTrue(game.structureList.isEmpty());
			assertTrue(game.towerShotList.isEmpty());
			assertFalse(game.exittimer.isRunning());
			assertFalse(game.playedgate);
			assertTrue(game.t.isRunning());
			// attached after the retry, so any START it sees comes from an attack left over by the
			// removed peasants
			game.soundandmusic[15].addLineListener(e -> attackReplayed[0] |= e.getType() == LineEvent.Type.START);
		});
		//none of the three peasants replays its attack sound once it is gone
		Thread.sleep(1200);
		assertFalse(attackReplayed[0]);
	}

	@Test
	public void towerBarSelectsSwitchesDeselectsAndPlaysTheHoverSoundOnce() throws Throwable
	{
		int[] hovers = new int[1];
		edt(() -> {
			// counts hover sounds as the game queues them: every added sound whose clip is
			// soundandmusic[4] bumps hovers
			game.hACSounds = new ArrayList<Towerdefensecaspersoundfix.hoverAndClickSounds>()
			{
				private static final long serialVersionUID = 1L;

				@Override
				public boolean add(Towerdefensecaspersoundfix.hoverAndClickSounds sound)
				{
					if(sound.clip == game.soundandmusic[4])
					{
						hovers[0]++;
					}
					return super.add(sound);
				}
			};
			click(750, 320);
			// slot 1 clicked with only the starting gold selects nothing
			click(275, 45);
			assertEquals(-1, selected());
			click(195, 45);
			assertEquals(0, selected());
			// clicking the selected slot again deselects it
			click(195, 45);
			assertEquals(-1, selected());
			// 900 gold is enough to select any of the five slots in the loop
			game.gold = 900;
		});
		for(int slot = 0; slot < 5; slot++)
		{
			// other is the next slot, wrapping from 4 back to 0
			int own = slot, other = (slot + 1) % 5;
			edt(() -> {
				// the pointer leaves the bar at the start of each round, ending the last round's
				// hover
				move(600, 500);
				paint();
			});
			int before = hovers[0];
			edt(() -> {
				click(195 + 80 * own, 45);
				assertEquals(own, selected());
				paint();
				// hovering the slot just clicked gives no hover sound
				assertEquals(before, hovers[0]);
				move(195 + 80 * other, 45);
				paint();
				paint();
				// two frames over the other slot still give one sound: it plays on entering, not
				// per frame
				assertEquals(before + 1, hovers[0]);
				move(600, 500);
				paint();
				move(195 + 80 * other, 45);
				paint();
				// leaving and coming back plays it once more
				assertEquals(before + 2, hovers[0]);
			});
		}
	}

	@Test
	public void playStartsTheGameAndItsMusic() throws Throwable
	{
		edt(() -> {
			click(750, 320);
			assertTrue(game.playing);
			assertFalse(game.titleScreenBoolean);
			assertFalse(game.soundandmusic[25].isRunning());
			assertTrue(game.t.isRunning());
		});
		// level music starts asynchronously, so it is polled
		waitFor(() -> game.soundandmusic[26].isRunning());
	}

	@Test
	public void instructionsOpenAndBackReturnsToTheTitle() throws Throwable
	{
		edt(() -> {
			// 750,400 opens the instructions and 50,30 is their back button
			click(750, 400);
			assertTrue(game.instructionsScreenBoolean);
			assertFalse(game.titleScreenBoolean);
			click(50, 30);
			assertTrue(game.titleScreenBoolean);
			assertFalse(game.instructionsScreenBoolean);
		});
	}

	@Test
	public void buildingPlacesTheSelectedTowerOnlyInABuildAreaAndTakesItsCostOnce() throws Throwable
	{
		edt(() -> {
			click(750, 320);
			click(195, 45);
			// 600,500 is outside every build area: nothing is built and the selection stays
			click(600, 500);
			assertTrue(game.structureList.isEmpty());
			assertEquals(0, selected());
			// 800,50 is a build area; the tower takes all 50 starting gold and the selection is
			// cleared
			click(800, 50);
			assertEquals(1, game.structureList.size());
			assertEquals("tower", game.structureList.get(0).whichStructure);
			assertEquals(800, game.structureList.get(0).aff2.getTranslateX(), 0);
			assertEquals(0, (int)game.gold);
			assertEquals(-1, selected());
			// nothing selected and no gold left, so a second click in a build area builds nothing
			click(800, 420);
			assertEquals(1, game.structureList.size());
			assertEquals(0, (int)game.gold);
		});
	}

	@Test
	public void towersShootEnemiesAndAKillPaysItsGoldOnce() throws Throwable
	{
		Towerdefensecaspersoundfix.structure[] tower = new Towerdefensecaspersoundfix.structure[1];
		Towerdefensecaspersoundfix.enemys[] peasant = new Towerdefensecaspersoundfix.enemys[1];
		edt(() -> {
			click(750, 320);
			tower[0] = build(0, 800, 50);
			// the tower's timer is stopped so it fires only through shoot and shots can be counted
			tower[0].t.stop();
			fire(game.t);
			peasant[0] = enemy(0);
			place(peasant[0], 500, 200);
		});
		shoot(tower[0]);
		edt(() -> {
			// one shot leaves the peasant at 29 health
			assertEquals(29, (int)peasant[0].health);
			// health 1 turns the next hit into a kill
			peasant[0].health = 1;
		});
		shoot(tower[0]);
		edt(() -> {
			assertTrue(peasant[0].isDying);
			// the kill pays 10 gold over the 0 left after building
			assertEquals(10, (int)game.gold);
			// a new enemy gives a third target; gold still at 10 afterwards shows the dead peasant
			// paid only once
			fire(game.t);
		});
		shoot(tower[0]);
		edt(() -> assertEquals(10, (int)game.gold));
	}

	@Test
	public void frostSlowsDownToATenthPoisonSparesBombsSplashBurnsItsBlast() throws Throwable
	{
		Towerdefensecaspersoundfix.structure[] towers = new Towerdefensecaspersoundfix.structure[3];
		Towerdefensecaspersoundfix.enemys[] foes = new Towerdefensecaspersoundfix.enemys[2];
		edt(() -> {
			click(750, 320);
			// 2050 gold covers the three towers of slots 1, 3 and 4
			game.gold = 2050;
			towers[0] = build(1, 700, 50);
			towers[1] = build(3, 800, 50);
			towers[2] = build(4, 900, 50);
			for(Towerdefensecaspersoundfix.structure tower : towers)
			{
				tower.t.stop();
			}
			// at level 6 a spawn tick brings kinds 0 and 1, since 1 + 6 / 6 = 2 kinds
			game.level = 6;
			fire(game.t);
			foes[0] = enemy(0);
			foes[1] = enemy(1);
			place(foes[0], 400, 200);
			place(foes[1], 600, 300);
			foes[0].speed = 0.3;
			towers[0].actionPerformed(null);
			// three frost ticks in all, these two and the one inside shoot
			towers[0].actionPerformed(null);
		});
		shoot(towers[0]);
		edt(() -> {
			// the frosted peasant ends with frostNumber 0.2; the kind 1 foe keeps 0
			assertEquals(0.2, foes[0].frostNumber, 1e-9);
			assertTrue(foes[0].isFrozen);
			assertEquals(0, foes[1].frostNumber, 0);
			towers[0].actionPerformed(null);
			// a further frost tick in this state queues no shot
			assertTrue(game.towerShotList.isEmpty());
			place(foes[0], 400, 200);
			// the kind 1 foe moves to 607,120 before the poison tower fires and is not poisoned
			place(foes[1], 607, 120);
		});
		shoot(towers[1]);
		edt(() -> {
			assertTrue(foes[0].isPoisened);
			assertFalse(foes[1].isPoisened);
			place(foes[0], 590, 300);
			place(foes[1], 600, 300);
			// the two foes stand 10 pixels apart for the splash shot; a frame runs with them there
			// first
			paint();
		});
		shoot(towers[2]);
		edt(() -> {
			assertTrue(foes[0].isBurning);
			assertTrue(foes[1].isBurning);
			// the blast leaves the kind 1 foe with at most 40 - 26 = 14 health and above 8
			assertTrue(foes[1].health <= 40 - 26 && foes[1].health > 8);
		});
	}

	@Test
	public void spawnTicksGrowWithTheLevelAndLevelTicksShortenThemUpToTheBoss() throws Throwable
	{
		edt(() -> {
			click(750, 320);
			for(int level : new int[] {1, 6, 12, 18})
			{
				game.enemyList.clear();
				game.level = level;
				fire(game.t);
				String kinds = "";
				for(Towerdefensecaspersoundfix.enemys e : game.enemyList)
				{
					kinds += e.enemyNumber;
				}
				// a spawn tick adds one enemy per kind for 1 + level / 6 kinds: level 1 gives "0",
				// level 18 gives "0123"
				assertEquals("0123".substring(0, 1 + level / 6), kinds);
			}
			assertTrue(game.t2.isRunning());
			int health = game.peasentHealth;
			// from level 18 a t2 tick reaches 19, sets the spawn delay to 23400, raises
			// peasentHealth and shows the level banner until a t3 tick
			fire(game.t2);
			assertEquals(19, (int)game.level);
			assertEquals(23400, game.t.getDelay());
			assertTrue(game.peasentHealth > health);
			assertTrue(game.displayingLevel);
			fire(game.t3);
			assertFalse(game.displayingLevel);
			game.t.setDelay(6200);
			fire(game.t2);
			// 6200 drops to 5600 and a second level tick keeps 5600, the floor
			assertEquals(5600, game.t.getDelay());
			fire(game.t2);
			assertEquals(5600, game.t.getDelay());
			// from level 55 the next level and spawn ticks bring the boss, kind 4; every other
			// enemy is set dying with its t2 running and the spawn timer stops
			game.level = 55;
			fire(game.t2);
			fire(game.t);
			Towerdefensecaspersoundfix.enemys boss = enemy(4);
			assertNotNull(boss);
			for(Towerdefensecaspersoundfix.enemys e : game.enemyList)
			{
				assertTrue(e == boss || e.isDying && e.t2.isRunning());
			}
			assertFalse(game.t.isRunning());
		});
	}

	@Test
	public void theGateTakesBlowsAndItsFallStartsTheExit() throws Throwable
	{
		edt(() -> {
			click(750, 320);
			game.level = 6;
			fire(game.t);
			// one frame of a kind 1 enemy at the gate takes 1500 of 750000; a kind 0 takes 15
			place(enemy(1), 1110, 200);
			paint();
			assertEquals(750000 - 1500, (int)game.gh);
			place(enemy(0), 1110, 300);
			paint();
			assertEquals(750000 - 1500 - 15, (int)game.gh);
			assertFalse(game.exittimer.isRunning());
			fire(game.t);
			place(enemy(1), 1110, 200);
			// 1000 is below one kind 1 blow, so the gate stops at 0, not below, and the exit timer
			// starts
			game.gh = 1000;
			paint();
			assertEquals(0, (int)game.gh);
			assertTrue(game.exittimer.isRunning());
		});
	}

	@Test
	public void killingTheBossWinsAndOpensTheCredits() throws Throwable
	{
		Towerdefensecaspersoundfix.structure[] tower = new Towerdefensecaspersoundfix.structure[1];
		edt(() -> {
			click(750, 320);
			tower[0] = build(0, 800, 50);
			tower[0].t.stop();
			// level 56 makes the spawn tick bring the boss
			game.level = 56;
			fire(game.t);
			place(enemy(4), 500, 200);
			enemy(4).health = 1;
		});
		shoot(tower[0]);
		// the kill lands on a later tick, so bossIsDead is polled
		waitFor(() -> game.bossIsDead);
		edt(() -> {
			// 200,300 on the win screen opens the credits, which move authorLocation up on each
			// frame
			click(200, 300);
			assertTrue(game.watchingCredits);
			assertFalse(game.playing);
			assertFalse(game.soundandmusic[26].isRunning());
			double y = game.authorLocation.getTranslateY();
			paint();
			assertTrue(game.authorLocation.getTranslateY() < y);
		});
		waitFor(() -> game.soundandmusic[27].isRunning());
	}

	@Test
	public void pauseFreezesTheGameAndResumeGoesOnWithTheTimeLeft() throws Throwable
	{
		Towerdefensecaspersoundfix.structure[] tower = new Towerdefensecaspersoundfix.structure[1];
		double[] at = new double[2];
		edt(() -> {
			click(750, 320);
			tower[0] = build(0, 800, 50);
			fire(game.t);
			// an enemy on the field and a shot in flight, so the pause can be seen freezing both
			tower[0].actionPerformed(null);
			// 30,600 is the pause button; a second click resumes
			click(30, 600);
			assertTrue(game.paused);
			assertFalse(game.t.isRunning());
			assertFalse(game.t2.isRunning());
			assertFalse(game.t3.isRunning());
			paint();
			// the first paint while paused also stops the tower's timer
			assertFalse(tower[0].t.isRunning());
			at[0] = enemy(0).aff.getTranslateX();
			at[1] = game.towerShotList.get(0).rec.x;
			paint();
			assertEquals(at[0], enemy(0).aff.getTranslateX(), 0);
			assertEquals(at[1], game.towerShotList.get(0).rec.x, 0);
		});
		// 300 ms go by while paused
		Thread.sleep(300);
		edt(() -> {
			click(30, 600);
			assertFalse(game.paused);
			assertTrue(game.t.isRunning() && game.t2.isRunning() && game.t3.isRunning());
			// each timer restarts with only what was left at the pause: t's initial delay lies in
			// (23000, 24000] and t2's in (47000, 48000], so time spent paused is not counted
			assertTrue(game.t.getInitialDelay() > 23000 && game.t.getInitialDelay() <= 24000);
			assertTrue(game.t2.getInitialDelay() > 47000 && game.t2.getInitialDelay() <= 48000);
			paint();
			assertTrue(tower[0].t.isRunning());
			assertTrue(enemy(0).aff.getTranslateX() > at[0]);
		});
	}

	@Test
	public void soundIconSwitchesTheEffectsOffAndOn() throws Throwable
	{
		edt(() -> {
			// 940,30 is the sound icon; while off, clicking play queues no sound in hACSounds
			click(940, 30);
			assertFalse(game.sound);
			click(750, 320);
			assertTrue(game.hACSounds.isEmpty());
			click(940, 30);
			assertTrue(game.sound);
			click(195, 45);
			// with sound on again, selecting a tower queues soundandmusic[3] as its click sound
			assertSame(game.soundandmusic[3], game.hACSounds.get(0).clip);
		});
	}

	@Test
	public void musicIconStopsAndRestartsTheMusicOfTheScreen() throws Throwable
	{
		edt(() -> {
			// 1075,30 is the music icon: off stops the title music and keeps the level music from
			// starting at play
			click(1075, 30);
			assertFalse(game.music);
			assertFalse(game.soundandmusic[25].isRunning());
			click(750, 320);
			assertFalse(game.soundandmusic[26].isRunning());
			click(1075, 30);
			assertTrue(game.music);
		});
		// switching it back on during play restarts the level music, not the title music
		waitFor(() -> game.soundandmusic[26].isRunning());
	}
}
