package torneRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//drives torneRel.Towerdefense as a player would: mouse events on its frame, timer ticks and paints on the event thread
public class TowerdefenseTest
{
	Towerdefense game;

	interface Step
	{
		void run() throws Exception;
	}

	@Before
	public void start() throws Exception
	{
		game = new Towerdefense();
	}

	@After
	public void stop() throws Throwable
	{
		edt(() -> {
			game.exittimer.stop();
			game.t.stop();
			game.t2.stop();
			game.t3.stop();
			for(Towerdefense.structure s : game.structureList)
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
		Throwable[] thrown = new Throwable[1];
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
			throw thrown[0];
		}
	}

	void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 5000;
		while(!condition.getAsBoolean() && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	//the frame gets the game point (x, y) as (x + 8, y + 31)
	void mouse(int id, int x, int y)
	{
		game.j.dispatchEvent(new MouseEvent(game.j, id, 0, 0, x + 8, y + 31, 1, false));
	}

	void move(int x, int y)
	{
		mouse(MouseEvent.MOUSE_MOVED, x, y);
	}

	void click(int x, int y)
	{
		move(x, y);
		mouse(MouseEvent.MOUSE_CLICKED, x, y);
	}

	void fire(Timer timer)
	{
		game.actionPerformed(new ActionEvent(timer, 0, ""));
	}

	void paint()
	{
		game.paintImmediately(0, 0, game.getWidth(), game.getHeight());
	}

	//which slot of the tower bar is selected: -1 for none, -2 for more than one
	int selected()
	{
		List<Boolean> chosen = Arrays.asList(game.clickedTower, game.fTClicked, game.speedTowerClicked, game.poisenClicked, game.splashClicked);
		return chosen.indexOf(true) == chosen.lastIndexOf(true) ? chosen.indexOf(true) : -2;
	}

	@Test
	public void startOpensTheTitleScreenWithItsMusic() throws Throwable
	{
		edt(() -> {
			assertTrue(game.j.isShowing());
			assertEquals("morgan tower defense", game.j.getTitle());
			assertEquals(new Dimension(1216, 688), game.j.getSize());
			assertSame(game.bIL[11], game.j.getIconImage());
			assertTrue(game.titleScreenBoolean);
			assertFalse(game.playing);
		});
		waitFor(() -> game.soundandmusic[25].isRunning());
	}

	@Test
	public void retryAfterDefeatStartsOverAtLevelOne() throws Throwable
	{
		edt(() -> {
			click(750, 320);
			click(195, 45);
			click(800, 50);
			fire(game.t);
			game.structureList.get(0).actionPerformed(null);
			game.level = 10;
			game.gh = 0;
			paint();
			assertTrue(game.exittimer.isRunning());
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
		});
	}

	@Test
	public void towerBarSelectsSwitchesDeselectsAndPlaysTheHoverSoundOnce() throws Throwable
	{
		int[] hovers = new int[1];
		edt(() -> {
			game.hACSounds = new ArrayList<Towerdefense.hoverAndClickSounds>()
			{
				private static final long serialVersionUID = 1L;

				@Override
				public boolean add(Towerdefense.hoverAndClickSounds sound)
				{
					if(sound.clip == game.soundandmusic[4])
					{
						hovers[0]++;
					}
					return super.add(sound);
				}
			};
			click(750, 320);
			click(275, 45);
			assertEquals(-1, selected());
			click(195, 45);
			assertEquals(0, selected());
			click(195, 45);
			assertEquals(-1, selected());
			game.gold = 900;
		});
		for(int slot = 0; slot < 5; slot++)
		{
			int own = slot, other = (slot + 1) % 5;
			edt(() -> {
				move(600, 500);
				paint();
			});
			int before = hovers[0];
			edt(() -> {
				click(195 + 80 * own, 45);
				assertEquals(own, selected());
				paint();
				assertEquals(before, hovers[0]);
				move(195 + 80 * other, 45);
				paint();
				paint();
				assertEquals(before + 1, hovers[0]);
				move(600, 500);
				paint();
				move(195 + 80 * other, 45);
				paint();
				assertEquals(before + 2, hovers[0]);
			});
		}
	}
}
