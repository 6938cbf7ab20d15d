/*
 * Holds an int width and height; the no-argument constructor gives zero by zero.
 */
package com.peltavex.teamup.data.model;

@Deprecated
public class SizeInfo {

    public int width;
    public int height;

    public SizeInfo(){
        this.width = 0;
        this.height = 0;
    }

    public SizeInfo(int width, int height){
        this.width = width;
        this.height = height;
    }
}
