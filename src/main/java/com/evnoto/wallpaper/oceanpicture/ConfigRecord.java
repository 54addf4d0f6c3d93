package com.evnoto.wallpaper.oceanpicture;

/**
 * The config record kept in the Firebase database: its version and the config itself. Plain holder
 * of public fields, like RemoteConfig.
 */
public class ConfigRecord {
    public long hath;
    public RemoteConfig treatments;
}
