// Stand-in for the webcam, processing.video.Capture: the real library needs GStreamer 0.10 and a camera.
// Each frame is black with one white pixel at the sketch's mouse pointer, mirrored as a camera facing the player sees it.
package processing.video;

import java.util.Arrays;

import processing.core.PApplet;
import processing.core.PImage;

public class Capture extends PImage {
	boolean started = false;				//No frames before start()

	public Capture(PApplet parent, int width, int height, int fps) {
		super(width, height);
		this.parent = parent;
	}

	public void start() {
		started = true;
	}

	public boolean available() {
		return started;
	}

	public void read() {					//A new frame: the light where the mouse is, mirrored
		Arrays.fill(pixels, 0xFF000000);
		int x = PApplet.constrain(width - parent.mouseX, 0, width - 1);
		int y = PApplet.constrain(parent.mouseY, 0, height - 1);
		pixels[y * width + x] = 0xFFFFFFFF;
		updatePixels();
	}
}
