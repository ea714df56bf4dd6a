package org.cyvirix.lib.collagelib;

import android.net.Uri;

public class RotationState {
	private int angle = 0;
	
	boolean flipped = false;
	
	
	
	public RotationState() {
		
	}
	
	public void rotateBy(int delta) {
		// Reads through getAngle so the stored angle is reduced before the delta is added; 350
		// plus 20 stays 370 until the next read.
		angle = getAngle() + delta;
	}
	
	public void toggleFlipped() {
		flipped = !flipped;
	}
	
	/**
	 * Reading the angle also folds it back by one turn when it is 360 or more: 370 becomes 10, but
	 * 800 only becomes 440. Negative angles are left as they are.
	 */
	public int getAngle() {
		
		
		if(angle >= 360){
			angle -= 360;
		}
		return angle;
	}

	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	public void setUri(Uri uri) {
		
	}
	
	
}
