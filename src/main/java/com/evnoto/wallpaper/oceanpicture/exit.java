package com.evnoto.wallpaper.oceanpicture;

/**
 * The config record kept in the Firebase database: its version and the config itself. Plain holder
 * of public fields, like adil.
 */
public class exit {
    public long hath;
    public adil treatments;
}
