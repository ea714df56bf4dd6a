/*
 * Pairs a StickerRenderer with the matrices of a StickerMatrices and folds them into one combined
 * matrix, used both to draw and to hit-test touches. Width and height are read from the renderer
 * once, at construction. Scale, rotate and translate accumulate through the concat methods, while
 * move, skew and flip are replaced by their setters.
 */
package org.cyvirix.lib.sticker.item;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.cyvirix.lib.sticker.util.StickerSelectionManager;

public class StickerItem extends StickerSelectionManager implements Cloneable{
	private StickerRenderer renderer;
	private StickerMatrices matrices;
	
	public StickerItem(StickerRenderer renderer){
		this.renderer = renderer;
		this.width = renderer.getWidth();
		this.height = renderer.getHeight();
		initMatrices();
	}
	
	@Override
	public StickerItem clone() throws CloneNotSupportedException {
		// The clone gets new identity matrices rather than copies, so it starts with no transform
		// applied.
		StickerItem item = (StickerItem)super.clone();
		item.matrices = new StickerMatrices();
		return item;
	}
	
	public boolean containsPoint(float x, float y){
		Matrix matrix = new Matrix();
    	// Maps the touch point back into the sticker's own space through the inverse matrix and
    	// tests it against the untransformed bounds; a matrix that cannot be inverted, such as one
    	// with zero scale, counts as a miss.
    	if(this.getCombinedMatrix().invert(matrix)){
    		float[] dst = new float[2];
    		dst[0] = x;
    		dst[1] = y;
    		matrix.mapPoints(dst);
    		RectF srcRect = new RectF(0, 0, this.width, this.height);
    		return srcRect.contains(dst[0], dst[1]);
    	}else{
    		return false;
    	}
	}
	
	public void draw(Canvas canvas){
		if (visible == false) return ;
		this.getRenderer().matrix = this.getCombinedMatrix();
		this.getRenderer().draw(canvas);
	}
	
	public StickerRenderer getRenderer() {
		return this.renderer;
	}
	
	protected void initMatrices(){
		if(this.renderer != null){
			this.matrices = new StickerMatrices();
		}
	}
	
	public Matrix getTranslateMatrix(){
		return this.matrices.translateMatrix;
	}
	
	public Matrix getRotateMatrix(){
		return this.matrices.rotateMatrix;
	}
	
	public Matrix getScaleMatrix(){
		return this.matrices.scaleMatrix;
	}
	
	public Matrix getCombinedMatrix(){
	
		Matrix matrix = new Matrix();
		// preConcat runs in reverse, so points are first moved so the center is the origin, then
		// skew, rotate, flip and scale act around it; with width 100 and height 50 the center
		// (50,25) stays put under any rotation. Translate and move apply last.
		matrix.setTranslate(width/2.0f, height/2.0f);
		matrix.preConcat(getScaleMatrix());
		matrix.preConcat(getFlipMatrix());
		matrix.preConcat(getRotateMatrix());
		matrix.preConcat(getSkewMatrix());
		matrix.preTranslate(-width/2.0f, -height/2.0f);

		matrix.postConcat(getTranslateMatrix());
		matrix.postConcat(getMoveMatrix());
         
		return matrix;
	}

	public Matrix getMoveMatrix(){
		return matrices.moveMatrix;
	}

	public Matrix getSkewMatrix(){
		return matrices.skewMatrix;
	}

	public Matrix getFlipMatrix(){
		return matrices.flipMatrix;
	}
	
	public void concatTranslate(Matrix matrix){
		this.matrices.translateMatrix.postConcat(matrix);
	}
	
	public void concatRotate(Matrix matrix){
		this.matrices.rotateMatrix.postConcat(matrix);
	}
	
	public void concatScale(Matrix matrix){
		this.matrices.scaleMatrix.postConcat(matrix);
	}

	/**
	 * Stores the caller's matrix itself, so later edits to it change this sticker.
	 */
	public void setMoveMatrix(Matrix matrix){
		this.matrices.moveMatrix  =matrix;
	}
	public void setSkewMatrix(Matrix matrix){
		this.matrices.skewMatrix  =matrix;
	}
	public void setFlipMatrix(Matrix matrix){
		this.matrices.flipMatrix  =matrix;
	}
}
