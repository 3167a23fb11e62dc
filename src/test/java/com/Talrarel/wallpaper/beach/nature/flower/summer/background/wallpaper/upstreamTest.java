package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class upstreamTest {

    @Test
    public void theEmptySlotOfADefaultRecordShowsNoAd() {
        upstream slot = new upstream("");
        assertEquals("", slot.aran);
        assertEquals("", slot.cdna);
        assertEquals(0, slot.enamel + slot.through + slot.avinash + slot.rowling + slot.bargaining + slot.completion);
    }

    @Test
    public void aFullSlotGivesEveryValueInOrder() {
        upstream slot = new upstream("unity,game-1#video-1,3,2,1,4,5,1500");
        assertEquals("unity", slot.aran);
        assertEquals("game-1#video-1", slot.cdna);
        assertEquals(3, slot.enamel);
        assertEquals(2, slot.through);
        assertEquals(1, slot.avinash);
        assertEquals(4, slot.rowling);
        assertEquals(5, slot.bargaining);
        assertEquals(1500, slot.completion);
    }

    @Test
    public void missingTrailingValuesReadAsZero() {
        upstream slot = new upstream("admob,unit-1,3");
        assertEquals(3, slot.enamel);
        assertEquals(0, slot.through + slot.avinash + slot.rowling + slot.bargaining + slot.completion);
    }
}
