package BribeDex;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import robocode.AdvancedRobot;

public class ArchimedesAlpha extends AdvancedRobot {

	int moveDirection;// Determine if the robot should be moving Forward or Backwards
	int turnDirection; // Whether or not the robot will turn right or left
	int speedChange;// Whether or not the robot is moving or accelerating. Based on the key code
	int firePower = 0;// Fire power to use while the fire key is held, 0 when not firing

	/**
	 * ArchimedesAlpha basic robocode AI. Should be controlled by the player only
	 */

	public void run() {
		setColors(Color.BLUE, Color.WHITE, Color.BLUE);

		while (true) {
			// turnDirection is -1, 0 or 1, so each turn queues a 45 degree left turn, no turn, or
			// a 45 degree right turn.
			setTurnRight(45 * turnDirection);
			// Distance per turn is speedChange + moveDirection: forward keys give 2, back keys
			// give -2, left/right keys give 1 and 0.
			setAhead(speedChange + moveDirection);
			if (firePower > 0) {// Check if the user is firing
				setFire(firePower);
			}
			// Runs the queued turn, move and shot, which ends this tick; the loop then queues them
			// again from the current key state.
			execute();
		}
	}

	/**
	 * Controls the pressing of a key. This method overrides the basic method
	 * onKeyPressed.
	 */
	public void onKeyPressed(KeyEvent e) {// Controlled by keyboard
		switch (e.getKeyCode()) {
		case KeyEvent.VK_W:
		case KeyEvent.VK_UP: {
			speedChange = 1;
			moveDirection = 1;
			turnDirection = 0;
			break;
		}
		case KeyEvent.VK_S:
		case KeyEvent.VK_DOWN: {
			speedChange = -1;
			moveDirection = -1;
			turnDirection = 0;
			break;
		}
		case KeyEvent.VK_SPACE: {
			firePower = 1;
			break;
		}
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_A: {
			// Left keeps moveDirection at 1, so the robot moves 1 forward while turning; right
			// turns in place.
			moveDirection = 1;
			speedChange = 0;
			turnDirection = -1;
			break;
		}
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_D: {
			moveDirection = 0;
			speedChange = 0;
			turnDirection = 1;
			break;
		}
		case KeyEvent.VK_ENTER: {
			firePower = 1;
			break;
		}
		case KeyEvent.VK_E: {
			setBack(10);
			setTurnLeft(90);
			setAhead(20);
			setTurnRight(-180);
			setAhead(40);
			execute();
			break;

		}

		// Stop moving, turning and firing when shift is pressed
		case KeyEvent.VK_SHIFT: {
			firePower = 0;
			moveDirection = 0;
			speedChange = 0;
			turnDirection = 0;
		}

		}
	}

	/**
	 * Controls the releasing of a key. This method overrides the basic method
	 * onKeyReleased.
	 */
	@Override
	public void onKeyReleased(KeyEvent k) {
		switch (k.getKeyCode()) {
		case KeyEvent.VK_W:
		case KeyEvent.VK_UP: {
			speedChange = 0;
			moveDirection = 0;
			turnDirection = 0;
			break;
		}
		case KeyEvent.VK_S:
		case KeyEvent.VK_DOWN: {
			speedChange = 0;
			moveDirection = 0;
			turnDirection = 0;
			break;
		}
		// Either fire key sets firePower to 1 on press, so releasing either stops firing.
		case KeyEvent.VK_ENTER:
		case KeyEvent.VK_SPACE: {
			firePower = 0;
			break;
		}
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_A: {
			moveDirection = 0;
			turnDirection = 0;
			break;
		}
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_D: {
			moveDirection = 0;
			turnDirection = 0;
			break;
		}
		}
	}

	/**
	 * Controls custom painting for ArchimedesAlpha
	 */
	@Override
	public void onPaint(Graphics2D g) {
		g.setColor(Color.WHITE);
		g.drawOval(10, 20, 10, 0);

	}

}
