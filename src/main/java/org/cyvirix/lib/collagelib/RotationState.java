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
	 * Reading the angle also folds it back below 360, but only by one turn: 700 becomes 340, not
	 * 340 after one call only if 700-360 is under 360. Negative angles are left as they are.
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
