package com.evnoto.wallpaper.oceanpicture;

/**
 * One ad ticket, parsed from a comma-separated string whose parts come in this order:
 * showsPerDay, clicksPerDay, lockout, nth, cap, network, adUnit, countdown. A part that is
 * absent or empty reads as 0 or "", so the empty ticket gates every ad off.
 */
public class AdTicket {
    // Shows allowed a day.
    public long showsPerDay;
    // Clicks allowed a day.
    public long clicksPerDay;
    // Lockout, every n-th call and cap, for Interstitials.isDue.
    public Long lockout;
    public Long nth;
    public Long cap;
    // Network name for Interstitials.selectNetwork.
    public String network;
    // Ad unit; Unity's is "game#placement".
    public String adUnit;
    // Countdown seconds before a show; 0 shows at once.
    public Long countdown;

    public AdTicket(String ticket) {
        String[] parts = ticket.split(",", -1);
        showsPerDay = number(parts, 0);
        clicksPerDay = number(parts, 1);
        lockout = number(parts, 2);
        nth = number(parts, 3);
        cap = number(parts, 4);
        network = text(parts, 5);
        adUnit = text(parts, 6);
        countdown = number(parts, 7);
    }

    private static String text(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static long number(String[] parts, int index) {
        String part = text(parts, index);
        return part.isEmpty() ? 0 : Long.parseLong(part);
    }
}
