/*
 * Data holder for one list entry: an episode label and a URL, which ExampleAdapter reads when it
 * binds a row, plus a separate ep string.
 */
package com.tellarel.champion2021;

public class Post {
    String Episode;
    String ep;
    String url;

    public String getEpisode() {
        return this.Episode;
    }

    public void setEpisode(String str) {
        this.Episode = str;
    }

    @Override
    public String toString() {
        return "Post{Episode='" + this.Episode + "', url='" + this.url + "', ep='" + this.ep + "'}";
    }

    public String getEp() {
        return this.ep;
    }

    public void setEp(String str) {
        this.ep = str;
    }

    /**
     * Leaves every field null, so toString then prints the text null for each of the three fields.
     */
    public Post() {
    }

    public Post(String episode, String url) {
        this.Episode = episode;
        this.url = url;
    }

    /**
     * Reads and writes the same Episode field as getEpisode and setEpisode.
     */
    public String getEpisodes() {
        return this.Episode;
    }

    public void setEpisodes(String str) {
        this.Episode = str;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
