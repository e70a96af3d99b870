/*
 * Runs a one-round Robocode battle of ArchimedesAlpha against a sitting opponent, feeding it
 * scripted key presses and releases, then checks its colours, driving, turning, firing and
 * painting. battle() records one snapshot per turn into the shared static array s, which fires()
 * and the test assertions read afterwards, so each test must call battle() before touching s. Keys
 * reach the robot through the battle manager, which is fetched from the container and called by
 * reflection.
 */
package BribeDex;

import static java.awt.Color.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.junit.Test;

import net.sf.robocode.battle.IBattleManagerBase;
import net.sf.robocode.core.ContainerBase;
import robocode.*;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.IRobotSnapshot;

public class ArchimedesAlphaTest {
	static RobocodeEngine engine = new RobocodeEngine();
	static IRobotSnapshot[] s;

	// s: ArchimedesAlpha each turn; keys: pairs of turn and key code, negative to release it
	static void battle(int turns, int... keys) {
		ArrayList<IRobotSnapshot> list = new ArrayList<>();
		BattleAdaptor listener = new BattleAdaptor() {
			public void onTurnEnded(TurnEndedEvent e) {
				list.add(e.getTurnSnapshot().getRobots()[0]);
				// Aborting once `turns` snapshots exist lets the tests index s from 0 to turns-1.
				if (list.size() == turns)
					engine.abortCurrentBattle(false);
				// A key pair is sent after the turn whose count matches, so it can only affect
				// later turns; (1, VK_W) goes out after the first snapshot is recorded.
				for (int i = 0; i < keys.length; i += 2)
					if (keys[i] == list.size())
						try {
							int k = keys[i + 1];
							// The sign chooses press or release, and the absolute value is the key
							// code.
							KeyEvent key = new KeyEvent(new JPanel(), k > 0 ? KEY_PRESSED : KEY_RELEASED, 0, 0, Math.abs(k), CHAR_UNDEFINED);
							Object manager = ContainerBase.getComponent(IBattleManagerBase.class);
							manager.getClass().getMethod("sendInteractiveEvent", Event.class).invoke(manager, k > 0 ? new KeyPressedEvent(key) : new KeyReleasedEvent(key));
						} catch (Exception x) {
							throw new Error(x);
						}
			}
		};
		engine.addBattleListener(listener);
		// ArchimedesAlpha starts at (200, 200) facing 90 degrees, and the `true` argument makes
		// the call wait until the battle ends.
		engine.runBattle(new BattleSpecification(new BattlefieldSpecification(), 1, 450, .1, 50, false,
				engine.getLocalRepository("BribeDex.ArchimedesAlpha*,sample.SittingDuck"),
				new RobotSetup[] { new RobotSetup(200., 200., 90.), new RobotSetup(600., 500., 0.) }), true);
		engine.removeBattleListener(listener);
		s = list.toArray(new IRobotSnapshot[0]);
	}

	/**
	 * A rise in gun heat from one turn to the next marks a shot, so `from` must be at least 1.
	 */
	static boolean fires(int from, int to) {
		for (int i = from; i < to; i++)
			if (s[i].getGunHeat() > s[i - 1].getGunHeat())
				return true;
		return false;
	}

	@Test
	public void takesItsColours() {
		battle(3);
		assertEquals(BLUE.getRGB(), s[2].getBodyColor());
		assertEquals(WHITE.getRGB(), s[2].getGunColor());
		assertEquals(BLUE.getRGB(), s[2].getRadarColor());
	}

	@Test
	public void wDrivesForwardSBackwardReleaseStops() {
		battle(50, 1, VK_W, 15, -VK_W, 25, VK_S, 40, -VK_S);
		assertTrue(s[14].getX() > s[1].getX());
		assertEquals(0, s[20].getVelocity(), 0);
		assertTrue(s[39].getX() < s[24].getX());
		assertEquals(0, s[49].getVelocity(), 0);
	}

	@Test
	public void aTurnsLeftDTurnsRightReleaseStops() {
		battle(30, 1, VK_A, 5, -VK_A, 15, VK_D, 20, -VK_D);
		assertTrue(s[5].getBodyHeading() < s[1].getBodyHeading());
		assertEquals(s[8].getBodyHeading(), s[14].getBodyHeading(), 0);
		assertTrue(s[20].getBodyHeading() > s[15].getBodyHeading());
		assertEquals(s[23].getBodyHeading(), s[29].getBodyHeading(), 0);
	}

	@Test
	public void spaceFiresWhileHeld() {
		battle(80, 1, VK_SPACE, 50, -VK_SPACE);
		assertTrue(fires(1, 50));
		assertFalse(fires(52, 80));
	}

	@Test
	public void eTurnsTenDegreesLeftInOneTurn() {
		battle(12, 2, VK_E);
		// Starting at 90 degrees, a single press of E should leave the heading at 80 degrees,
		// given in radians.
		assertEquals(Math.toRadians(80), s[11].getBodyHeading(), 1e-9);
	}

	@Test
	public void shiftStopsMovingTurningAndFiring() {
		battle(70, 1, VK_A, 1, VK_SPACE, 35, VK_SHIFT);
		// Checking starts a few turns after the Shift press at turn 35, which leaves room for any
		// action already under way.
		assertFalse(fires(38, 70));
		assertEquals(0, s[69].getVelocity(), 0);
		assertEquals(s[38].getBodyHeading(), s[69].getBodyHeading(), 0);
	}

	@Test
	public void paintsItsWhiteMark() {
		BufferedImage image = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
		new ArchimedesAlpha().onPaint(image.createGraphics());
		for (int x = 11; x < 21; x++)
			assertEquals(WHITE.getRGB(), image.getRGB(x, 20));
	}
}
