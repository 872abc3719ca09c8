package com.draromex.showlib.db.entity;

/**
 * A stored video: what the list showed of it and whether it is marked to watch later.
 */
public class VideoData {
    public String videoId;
    public String title;
    public String cover;
    public String view;
    /** 1 when marked to watch later. */
    public int isHou;
    /** When it was marked, in milliseconds. */
    public long houDate;
}
