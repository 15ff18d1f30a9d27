import processing.core.PApplet;
import processing.core.PFont;
import processing.video.Capture;

import seltar.motion.Motion;

public class microbeMania extends PApplet{
	Capture video;							                //Creating a value of capture for video use
	Spaceship spaceship;						          //This will be my enemy 'virus'
	Mothership ms;							              //Boss or end of level enemy
	int spaceshipsLeft = 10;                   		//Spaceships that must be shot down before the boss
	int lives = 5;								              //Lives before you lose
	int fx = 1;
	PFont font;									              //Font used
	boolean started = false;					        //Starting screen
	int inst = 0;
	int x = 0;									          	 	//Not being used for anything yet
	int timer = 0;								            //When the timer is one the spaceship is recreated at a new random position
	float ranX = 640/2;							          //The spaceship and mothership's positions
	float ranY = 480/2;
	float rx = 640/2;				
	float ry = 480/2;
	float brx = 640/2;
	float bry = 480/2;							        	//Theses simply fix their initial position to the middle of the screen
	
	//This statement just opens my screen size, the capture, and smoothes out the font
	public void setup() {
		size(640, 480);						  		//Size
		// The capture matches the window, 640x480, which the mirroring and hit boxes rely on.
		video = new Capture(this, width, height, 30);		//webcam
		video.start();							//Frames come only after start
		noStroke();						      	    //No outlines on shapes
		smooth();						      		    //Smooth font
		font = loadFont("SynchroLET-48.vlw");      		// Loading the font file
		textFont(font);							        //Font for the game
		frameRate(10);	  		            //Slower frame rate so it will move slower
		spaceship = new Spaceship(rx, ry); 		//Initializing spaceship location to the middle of the screen
		ms = new Mothership(brx, bry);			//And the boss's
	}

	//background is drawn in here with all the game action
	public void draw() {
		if (started == false){      						//While the game has not been started the background image is shown with the following instructions
			background(loadImage("background.jpg"));
			fill(255);
			textSize(20);
			text("You have been working all year on", 0, 40);
			text("a new chemical sample. However, something", 0, 60);
			text("has been destroying your work.", 0, 80);
			text("Use your light source, the white circle,", 0, 160);
			text("and find out what is happening.", 0,180);
			text("Press 'a' To Abort While In Game", 150, 440);
			text("Press 's' To Start The Game", 180, 460);
			// keyPressed is polled once per frame, so holding 's' keeps resetting the counts.
			if(keyPressed == true) {
				if(key == 's') {
					started = true;
					spaceshipsLeft = 10;
					lives = 5;
				}
			}
		}
		else if(started == true && video.available() == true){ //If the game has started
			video.read();           				        //Read the image from the camera
			image(video, 0, 0, width, height);              //Draw the webcam video onto the screen for after to be recorded over
			//Darkness
			int bx = 0;									      //Integers used to determine the position of the highest brightness point set them to 0
			int by = 0;									
			float maxbrightness = 0;					  		  	  //Float used to determine which pixel(brightness) is the highest in the image camera feed
			//Backdrop(web cam)
			background(loadImage("background1.jpg"));					  //Place the background image over the webcam video
			//Flashlight thing
			video.loadPixels();								    //All pixels in the video camera feed get loaded through this//
			int index = 0;								            //Index of which pixel is being worked on
			for(int y = 0; y < video.height; y++) {					    //height loop
				for(int x = 0; x < video.width; x++) {					    	//Width loop
				  	// index follows row-major order and always equals y * video.width + x.
				  	float brightness = brightness(video.pixels[index]);	     //Brightness of the current pixel
				  	// Because the comparison is strict, ties keep the first brightest pixel. An
				  	// all-black frame leaves the dot at 0, 0.
				  	if(brightness > maxbrightness) {				          	  //If this is brighter than any other
				  		maxbrightness = brightness;					       		//Then the max is set as that
				  		// Mirrors the column so the dot moves like a mirror image. This assumes a
				  		// 640 wide frame: x = 0 gives 640 and x = 639 gives 1.
				  		bx = 640 - x;								    //bx is set as the mirrored width position
				  		by = y;							    //by is set as the height position
				  	}								    //This essentially picks out the brightest pixel which will
				  	index++;							    //be used as the 'flashlight'
				}
			}
			if(keyPressed == true) {
				if(key == 'a') {				             			        //if a is pressed
					started = false;								//go back to intro
				}
			}
			fill(255);							//Filler for the flashlight thing
			ellipse(bx, by , 10, 10);		     	       	 //The ellipse of the flashlight is drawn to the location of the highest int
			if(spaceshipsLeft > 0){	 			//Runs while a spaceship is left; the one ship stands for them all
				if(timer == 1){							         //Timer is activated
					rx = random(640);					       //Randomize its location
					ry = random(480);
					spaceship = new Spaceship(rx, ry);			    //Then give that position to the new spaceship
				}
				else if(timer == 25){				    		    //Timer reset
					timer = 0;							      //Timer reset so the shuffle will not go off
				}	
				// The hit box is 50x50 around where motion has moved the sprite to.
				if(bx >= spaceship.motion.getX() - 25 && bx <= spaceship.motion.getX() + 25 && by >= spaceship.motion.getY() - 25 && by <= spaceship.motion.getY() + 25) {        //If the flashligh is on any part of the image
					image(loadImage("boom.png"), spaceship.motion.getX(), spaceship.motion.getY());             	//It will put the boom sprite there and deduct one ship
					spaceshipsLeft--;
				}
				else {
					spaceship.display();                                   	//If it was not hit then display it and it will be redrawn next time around
				}	                  
			}	
			if(spaceshipsLeft == 0) {						           //If all spaceships have been destroyed summon the mothership
				if(timer == 1){							           //If timer is activated
					brx = random(640);					       //The mothership shifts to a new position
					bry = random(480);
					ms = new Mothership(brx, bry);          					       //Ms is created using the motion from brx and bry
				}
				else if(timer == 25){					           //Timer reset
					timer = 0;
				}
				// The check runs every frame, so holding the light on the boss costs one life per
				// frame, about 10 a second.
				if(bx >= ms.motion.getX() - 50 && bx <= ms.motion.getX() + 50 && by >= ms.motion.getY() - 50 && by <= ms.motion.getY() + 50) {        //The size of this one is 100x100 to compensate for the large boss sprite
					image(loadImage("boom.png"), ms.motion.getX(), ms.motion.getY());
					lives--;                                                               								//Boss does not deduct from ships but his own 'life'	
				}
				else {
					ms.display(); 			                         //Display if not hit
				}
				if(lives == 0){                                                                                
					background(255, 0, 0);						//If dead the background turns red
					fill(255);
					textSize(50);
					text("OH NO!", 300, 230);
					spaceshipsLeft = 10;
					lives = 5;							//A new round starts with full lives
				}
			}	
			// display() switches to CENTER, so the boom images use whichever mode
			// was set last.
			imageMode(CORNER);  							           //I switch to top left mode for this part
			image(loadImage("foreground.png"), 0, 0);	       //Foreground overlay
			fill(200, 200, 200);							  //Making the message light grey
			textSize(100);								       //Font
			if(spaceshipsLeft > 0) {				             	  //If there are still spaceships to kill
				text(spaceshipsLeft, 500, 450);    		 	//This will tell you how many are left
			}
			else{										//otherwise it will tell you how many lives you have
				text(lives, 500, 450);	
			}
			// The timer only advances on frames with a new camera image. Each ship, boss or stage
			// check resets it to 0 at 25, so at 10 fps a new target is picked every 25 frames,
			// about 2.5 seconds.
			timer++;	
		}
	}

	class Mothership {
		Motion motion;		

		Mothership(float x, float y) {				
			motion = new Motion(x,y);	
		}
		public void move() {                      					     //Similar to the spaceship class as seen below
			if(timer == 1){
				ranX = random(640);
				ranY = random(480);
			}
			else if(timer == 25){
				timer = 0;
			}
			// ranX and ranY are fields of the outer sketch, so every ship and the boss steer
			// toward the same target.
			motion.followTo(ranX, ranY);
			motion.wrap(0,0,width,height);			  //Wrapping
			motion.move();						  //Moving + accel & velocity direction
		}	
		public void display() {						
			move();								//Move
			imageMode(CENTER);							    //center mode
			image(loadImage("boss2.png"), motion.getX(), motion.getY());	  //Image
			strokeWeight(1);
			drawVector(20);
		}
		//Draws an arrow pointing in the direction of velocity
		public void drawVector(float scale) {		
			stroke(200);
			float arrowsize = 7;
			pushMatrix();
			translate(motion.getX(),motion.getY());
			rotate(motion.v.getDirection() - PI);
			// The arrow length is speed times scale, so a speed of 2 with scale 20 gives 40 px.
			// Each head stroke is 7 long and 3.5 off the shaft.
			float len = motion.v.getVelocity() * scale;
			line(0, 0, len, 0);   
			line(len, 0, len - arrowsize, +arrowsize / 2);
			line(len, 0, len - arrowsize, -arrowsize / 2);
			popMatrix();
		}
	}


	class Spaceship {
		Motion motion;		

		Spaceship(float x, float y) {
			motion = new Motion(x,y);	
		}

		public void move() {	
			if(timer == 1){					//if timer is active then 
				ranX = random(640);			//new position
				ranY = random(480);
			}
			else if(timer == 25){			//if timer reaches 25 reset it
				timer = 0;
			}
			motion.followTo(ranX, ranY);	 //Follow the pnt you randomized
			motion.wrap(0,0,width,height);	//Wrap around the screen
			motion.move();					//Coordinates
		}	
		public void display() {				//Moves and draws the spaceship
			move();
			imageMode(CENTER);
			image(loadImage("sprite1.png"), motion.getX(), motion.getY());
			strokeWeight(1);
			drawVector(20);
		}
		public void drawVector(float scale) {			//DRAWS ARROW pointing in direction of velocity
			stroke(200);
			float arrowsize = 7;
	
			pushMatrix();
			translate(motion.getX(),motion.getY());
			rotate(motion.v.getDirection() - PI);
			float len = motion.v.getVelocity() * scale;
			line(0, 0, len, 0);   
			line(len, 0, len - arrowsize, +arrowsize / 2);
			line(len, 0, len - arrowsize, -arrowsize / 2);
			popMatrix();
		}
	}

	public static void main(String[] args) {
    	// The name string must match the class name or the sketch will not launch.
    	PApplet.main(new String[] { "--bgcolor=#FFFFFF", "microbeMania" });
	}
}
