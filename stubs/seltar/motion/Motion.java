// Replacement for the seltar.motion library's Motion, which no registry serves: written from the sketch's calls alone.
// A body with a position and a velocity that glides toward a point, 1 pixel a move.
package seltar.motion;

public class Motion {
	public Velocity v = new Velocity();		//The velocity
	float x, y;							//The position

	public Motion(float x, float y) {		//At rest at that point
		this.x = x;
		this.y = y;
	}

	public void followTo(float tx, float ty) {	//Steer toward the point at 1 pixel a move
		float dx = tx - x;
		float dy = ty - y;
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		float s = dist > 1 ? 1 / dist : 1;		//Or the rest of the way when nearer
		v.x = dx * s;
		v.y = dy * s;
	}

	public void wrap(float x1, float y1, float x2, float y2) {	//Leaving one side comes back in at the other
		if (x < x1) x += x2 - x1;
		else if (x > x2) x -= x2 - x1;
		if (y < y1) y += y2 - y1;
		else if (y > y2) y -= y2 - y1;
	}

	public void move() {
		x += v.x;
		y += v.y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
