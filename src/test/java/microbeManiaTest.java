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
		sketch.randomSeed(1);
		frame();
	}

	void frame() {
		sketch.g.beginDraw();
		sketch.draw();
		sketch.g.endDraw();
	}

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
	public void lightOnAShipTakesShips() {
		start();
		light(0, 0);
		frame();
		assertEquals(10, sketch.spaceshipsLeft);
		light(sketch.rx, sketch.ry);
		frame();
		assertTrue(sketch.spaceshipsLeft < 10);
	}

	@Test
	public void lightOnTheBossTakesLivesAndTheLastResetsTheShips() {
		start();
		sketch.spaceshipsLeft = 0;
		light(0, 0);
		frame();
		assertEquals(5, sketch.lives);
		sketch.lives = 1;
		light(sketch.brx, sketch.bry);
		frame();
		assertEquals(0, sketch.lives);
		assertEquals(10, sketch.spaceshipsLeft);
	}

	@Test
	public void shipsGlideToTheSharedTarget() {
		start();
		light(0, 0);
		frame();
		float before = distanceToTarget();
		frame();
		frame();
		assertTrue(distanceToTarget() < before);
	}

	float distanceToTarget() {
		return microbeMania.dist(sketch.spaceship.motion.getX(), sketch.spaceship.motion.getY(), sketch.ranX, sketch.ranY);
	}
}
