/*
 * Drives the sketch off-screen, with no window or camera. setUp builds a 640 by 480 Java2D
 * graphics context, runs setup, seeds the randomness and draws one frame. Each test then sets keys
 * or the mouse and calls frame to run one draw at a time. The mouse position is the light the
 * sketch sees.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import processing.core.PGraphicsJava2D;

public class microbeManiaTest {
	microbeMania sketch;

	@Before
	public void setUp() {						//The sketch drawn off-screen, as the program runs it
		sketch = new microbeMania();
		sketch.g = new PGraphicsJava2D();
		sketch.g.setParent(sketch);
		sketch.g.setSize(640, 480);
		sketch.setup();
		// Seeding after setup makes the random calls from here on repeat from run to run.
		sketch.randomSeed(1);
		frame();
	}

	void frame() {
		sketch.g.beginDraw();
		sketch.draw();
		sketch.g.endDraw();
	}

	/**
	 * keyPressed is true for exactly one frame, so a key acts once and later frames see it
	 * released.
	 */
	void hold(char key) {
		sketch.keyPressed = true;
		sketch.key = key;
		frame();
		sketch.keyPressed = false;
	}

	void start() {
		hold('s');
		sketch.timer = 1;					//The next frame spawns a ship and shifts the boss
	}

	void light(float x, float y) {			//The mouse is the light through the webcam stand-in
		sketch.mouseX = (int) x;
		sketch.mouseY = (int) y;
	}

	@Test
	public void introWaitsForAKey() {
		assertFalse(sketch.started);
	}

	@Test
	public void sStartsAndResetsTheCounts() {
		sketch.spaceshipsLeft = 3;
		sketch.lives = 1;
		hold('s');
		assertTrue(sketch.started);
		assertEquals(10, sketch.spaceshipsLeft);
		assertEquals(5, sketch.lives);
	}

	@Test
	public void aAbortsToTheIntro() {
		hold('s');
		hold('a');
		assertFalse(sketch.started);
	}

	@Test
	public void lightOnAShipTakesOneShipAFrame() {
		start();
		light(0, 0);
		frame();
		assertEquals(10, sketch.spaceshipsLeft);
		// If rx is 100, the ship sits at x 420. Lighting (rx, ry) must then miss it, and lighting
		// the ship itself must take it.
		sketch.spaceship = sketch.new Spaceship((sketch.rx + 320) % 640, sketch.ry);	//Far from its spawn point
		light(sketch.rx, sketch.ry);
		frame();
		assertEquals(10, sketch.spaceshipsLeft);
		light(sketch.spaceship.motion.getX(), sketch.spaceship.motion.getY());
		frame();
		assertEquals(9, sketch.spaceshipsLeft);
	}

	@Test
	public void lightOnTheBossTakesLivesAndTheLastResetsTheRound() {
		start();
		sketch.spaceshipsLeft = 0;
		light(0, 0);
		frame();
		assertEquals(5, sketch.lives);
		// With one life left, the next boss hit is the last, so the asserts check the reset values
		// 5 and 10.
		sketch.lives = 1;
		light(sketch.brx, sketch.bry);
		frame();
		assertEquals(5, sketch.lives);
		assertEquals(10, sketch.spaceshipsLeft);
	}

	@Test
	public void shipsGlideToTheSharedTarget() {
		start();
		light(0, 0);
		frame();
		float before = distanceToTarget();
		frame();
		float step = before - distanceToTarget();
		assertTrue(step > 0);
		sketch.spaceshipsLeft = 1;
		before = distanceToTarget();
		frame();
		assertEquals(step, before - distanceToTarget(), 0.01);	//The same speed whatever the count
	}

	/**
	 * Straight-line distance from the current ship to the shared target at (ranX, ranY), using
	 * PApplet's static dist.
	 */
	float distanceToTarget() {
		return microbeMania.dist(sketch.spaceship.motion.getX(), sketch.spaceship.motion.getY(), sketch.ranX, sketch.ranY);
	}
}
