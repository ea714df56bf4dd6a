/*
 * A template vertex with a movable flag and a group number, both starting at false and 0. Adjacent
 * points that share a nonzero group mark a curved edge.
 */
package org.cyvirix.lib.collagelib.resource.collage;

import android.graphics.Point;

public class LibCollagePoint{

	public static enum LibCollagePointState{
		canMove,noMove
	}
	
	public Point point;
	private boolean movable ;
	private int group;
	
	public LibCollagePoint() {
		movable = false;
		group = 0;
	}
	   
	public boolean isMovable() {
		return movable;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}
	

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}
	
}
