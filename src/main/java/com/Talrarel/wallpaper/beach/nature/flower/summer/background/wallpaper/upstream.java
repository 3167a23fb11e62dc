package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

/**
 * One ad slot read from a record string: network, ad id, today's show and click limits, the
 * first count, cooldown and maximum for lips.casio, and the delay before the ad, in that order
 * and separated by commas. A missing value reads as "" or 0, so the empty string shows no ad.
 */
public class upstream {
    public String aran, cdna;
    public long enamel, through, avinash, rowling, bargaining, completion;

    public upstream(String slot) {
        String[] parts = slot.split(",");
        aran = text(parts, 0);
        cdna = text(parts, 1);
        enamel = number(parts, 2);
        through = number(parts, 3);
        avinash = number(parts, 4);
        rowling = number(parts, 5);
        bargaining = number(parts, 6);
        completion = number(parts, 7);
    }

    private static String text(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    private static long number(String[] parts, int index) {
        String value = text(parts, index);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
