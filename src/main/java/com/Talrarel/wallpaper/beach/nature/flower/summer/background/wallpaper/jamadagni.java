/*
 * Holds five public long fields and twelve public String fields, with no methods or logic.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

public class jamadagni {
    public long anterior, tend, heathrow,luxury,sarvanavel;
    public String gangesh, starbucks, jackets, glossy,halt11,halt12,halt21,halt22,halt31,halt32,halt41,halt42;
}
