/*
 * A plain bean with a no-argument constructor and a setter, the shape a Firestore toObject call
 * needs in order to fill imgUrl from a document field of that name.
 */
package com.dravotro.question.draving;

/**
 * One slider image, as a "Slider" document holds it: the address of the image.
 */
public class SliderData {

    private String imgUrl;

    public SliderData() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
