/*
 * Plain data holder that pairs a jamadagni instance with a long value.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

public class influenced {
    public jamadagni abdulkhaaliq;
    public long coin;
}
