package com.evnoto.wallpaper.oceanpicture;

/**
 * The screen that the done screen opens once the user has rated and no promotion code matches:
 * the gallery under another name.
 */
public class salisbury extends infos {
}
