package com.evnoto.wallpaper.oceanpicture;

/**
 * One ad ticket, parsed from a comma-separated string whose parts come in this order:
 * teenagers, violet, active, selecting, strapon, fined, overhaul, confidence. A part that is
 * absent or empty reads as 0 or "", so the empty ticket gates every ad off.
 */
public class AdTicket {
    // Shows allowed a day.
    public long teenagers;
    // Clicks allowed a day.
    public long violet;
    // Lockout, every n-th call and cap, for Interstitials.isDue.
    public Long active;
    public Long selecting;
    public Long strapon;
    // Network name for Interstitials.selectNetwork.
    public String fined;
    // Ad unit; Unity's is "game#placement".
    public String overhaul;
    // Countdown seconds before a show; 0 shows at once.
    public Long confidence;

    public AdTicket(String ticket) {
        String[] parts = ticket.split(",", -1);
        teenagers = number(parts, 0);
        violet = number(parts, 1);
        active = number(parts, 2);
        selecting = number(parts, 3);
        strapon = number(parts, 4);
        fined = text(parts, 5);
        overhaul = text(parts, 6);
        confidence = number(parts, 7);
    }

    private static String text(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static long number(String[] parts, int index) {
        String part = text(parts, index);
        return part.isEmpty() ? 0 : Long.parseLong(part);
    }
}
