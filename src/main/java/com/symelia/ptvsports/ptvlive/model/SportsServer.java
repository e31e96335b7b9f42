/*
 * Data holder for one entry of a SportsServer list: a match name, a token flag and a video URL.
 * @Keep stops code shrinking from stripping or renaming its members.
 */
package com.symelia.ptvsports.ptvlive.model;

import android.support.annotation.Keep;

@Keep
public class SportsServer {
    private String matchName;

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    /**
     * A Boolean wrapper, so it is null when unset, and unboxing it without a check throws.
     */
    private Boolean isTokenAdded;

    public Boolean getIsTokenAdded() {
        return isTokenAdded;
    }

    public void setIsTokenAdded(Boolean isTokenAdded) {
        this.isTokenAdded = isTokenAdded;
    }

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
