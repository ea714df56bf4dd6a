package com.miribex.photoframe.mag.res.mag;

import org.cyvirix.lib.resource.WBRes;

/**
 * A frame template: a folder holding PuzzleInfo.xml, its thumbnail and images, either in the
 * assets or, once downloaded from the catalogue, in the material store. Handed between screens
 * as the Serializable extra "magres".
 */
public class MagRes extends WBRes {
    /**
     * Shipped templates use the same value for id and name.
     */
    private String resId;
    private String resName;
    /** Asset folder ending with "/", or the store folder of a downloaded template. */
    private String resAddr;
    private LocationType resType;
    private String photoNum;
    /**
     * True when the template's files are already present, as for asset templates.
     */
    private boolean isContentExit;
    /**
     * An Integer, so an unset sort number stays null.
     */
    private Integer sort_num;
    private boolean pay;
    private boolean isNew;
    private String iconUrl;
    private String image;
    /**
     * Null for shipped templates. The template list shows a catalogue entry only when this is set.
     */
    private String dataUrl;
    private String desc;
    /** "DownloadProgress", "DownloadFinish" or "DownloadError" while the store fetches it. */
    private String downloadMessage;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResAddr() {
        return resAddr;
    }

    public void setResAddr(String resAddr) {
        this.resAddr = resAddr;
    }

    public LocationType getResType() {
        return resType;
    }

    public void setResType(LocationType resType) {
        this.resType = resType;
    }

    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
    }

    public void setIsContentExit(boolean isContentExit) {
        this.isContentExit = isContentExit;
    }

    public void setSort_num(Integer sort_num) {
        this.sort_num = sort_num;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadMessage() {
        return downloadMessage;
    }

    public void setDownloadMessage(String downloadMessage) {
        this.downloadMessage = downloadMessage;
    }
}
