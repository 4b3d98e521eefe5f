/*
 * Serializable holder for one list entry's video URL and thumbnail, filled through setters after
 * construction; the id passed to setMovieId is dropped.
 */
package ralnotec.livewallpaper.wallpapers.models;

import java.io.Serializable;

public class Movie implements Serializable{

    String videoUrl;
    String thumbnail;

    /**
     * The flag is ignored and both fields start as null.
     */
    public Movie(boolean flag) {
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    // the id is accepted but not stored
    public void setMovieId(String movieId) {
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
