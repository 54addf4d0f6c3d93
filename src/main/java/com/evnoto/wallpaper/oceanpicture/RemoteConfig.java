/*
 * Plain data holder with public fields: four strings, five longs and eight strings paired by
 * number from one to four; it has no methods, so callers set and read the fields directly.
 */
package com.evnoto.wallpaper.oceanpicture;

public class RemoteConfig {
    public String tape;
    public String thigh;
    public String guatemala;
    public String assisting;
    public long tunnels;
    public long sexes;
    public long bangor;
    public long buenos;
    public long cheek;

    public String tickets11;
    public String tickets12;

    public String tickets21;
    public String tickets22;

    public String tickets31;
    public String tickets32;

    public String tickets41;
    public String tickets42;
}
