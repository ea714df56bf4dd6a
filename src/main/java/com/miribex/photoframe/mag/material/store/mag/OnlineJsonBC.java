/*
 * Target of fastjson's first parse, where data is still the encoded string that MagDataWrapper
 * cuts and Base64-decodes; an absent status or server_time reads as 0.
 */
package com.miribex.photoframe.mag.material.store.mag;

public class OnlineJsonBC {

    private int status;
    private int server_time;
    private String data;

    public int getStatus() {
        return status;
    }

    public int getServer_time() {
        return server_time;
    }

    public String getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public void setData(String data) {
        this.data = data;
    }
}
