/*
 * Holds the six transform matrices of one sticker, each starting as identity.
 */
package org.cyvirix.lib.sticker.item;

import android.graphics.Matrix;

public class StickerMatrices implements Cloneable{
	public Matrix flipMatrix;
	public Matrix scaleMatrix;
	public Matrix moveMatrix;
	public Matrix translateMatrix;
	public Matrix rotateMatrix;
	public Matrix skewMatrix;
	
	public StickerMatrices(){
		flipMatrix = new Matrix();	
		scaleMatrix = new Matrix();
		moveMatrix = new Matrix();
		translateMatrix = new Matrix();
		
		skewMatrix =new Matrix();
		
		rotateMatrix = new Matrix();
	}
	
	@Override
	public StickerMatrices clone() throws CloneNotSupportedException {
		// super.clone copies only references, so each matrix is replaced with its own copy and
		// edits to the clone leave the original untouched.
		StickerMatrices obj = (StickerMatrices)super.clone();
		obj.flipMatrix = new Matrix(this.flipMatrix);
		obj.scaleMatrix = new Matrix(this.scaleMatrix);
		obj.moveMatrix = new Matrix(this.moveMatrix);
		obj.translateMatrix = new Matrix(this.translateMatrix);
		
		obj.skewMatrix=new Matrix(this.skewMatrix);
		obj.rotateMatrix = new Matrix(this.rotateMatrix);
		return obj;
	}
}
