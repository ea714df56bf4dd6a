/*
 * Image resource kind that reports the type "ShotRes" and exposes its inherited image file name.
 */
package com.miribex.instafilter.resource.res;

import com.miribex.instafilter.resource.ImageRes;

public class ShotRes extends ImageRes{
	/** 资源类型 */
	public String getType() {
		return "ShotRes";
	}
	public String getImageFilename(){
		return imageFileName;
	}
}
