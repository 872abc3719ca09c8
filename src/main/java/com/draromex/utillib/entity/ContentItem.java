package com.draromex.utillib.entity;

/**
 * One entry of a server list (a technique record or a video); every field is read as text.
 */
public class ContentItem {
    public String id;
    public String title;
    public String type;
    public String cover;
    public String description;
    public String author;
    public String view;
}
