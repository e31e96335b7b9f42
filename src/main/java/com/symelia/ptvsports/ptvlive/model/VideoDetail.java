/*
 * Holds one video's name, which VideoListAdapter shows as a row; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.symelia.ptvsports.ptvlive.model;

import android.support.annotation.Keep;

@Keep
public class VideoDetail {
    private String videoName;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
