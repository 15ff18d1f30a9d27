// Replacement for the seltar.motion library's velocity, which no registry serves: written from the sketch's calls alone.
package seltar.motion;

public class Velocity {
	float x, y;

	public float getVelocity() {			//The speed
		return (float) Math.sqrt(x * x + y * y);
	}

	public float getDirection() {			//Angle opposite the velocity, so rotate(getDirection() - PI) points along it
		return (float) (Math.atan2(y, x) + Math.PI);
	}
}
