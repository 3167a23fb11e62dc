package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

/**
 * One ad slot read from a record string: network, ad id, today's show and click limits, the
 * first count, cooldown and maximum for lips.isAdDue, and the delay before the ad, in that order
 * and separated by commas. A missing value reads as "" or 0, so the empty string shows no ad.
 */
public class upstream {
    public String network, adId;
    public long showLimit, clickLimit, firstCount, cooldownCount, maxCount, interval;

    public upstream(String slot) {
        String[] parts = slot.split(",");
        network = text(parts, 0);
        adId = text(parts, 1);
        showLimit = number(parts, 2);
        clickLimit = number(parts, 3);
        firstCount = number(parts, 4);
        cooldownCount = number(parts, 5);
        maxCount = number(parts, 6);
        interval = number(parts, 7);
    }

    private static String text(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    private static long number(String[] parts, int index) {
        String value = text(parts, index);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
