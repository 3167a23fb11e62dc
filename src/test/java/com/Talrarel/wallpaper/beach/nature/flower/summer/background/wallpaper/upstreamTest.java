/*
 * Unit tests of how upstream reads a comma-separated slot string: an empty one, a full one with
 * all eight fields in order, and a short one whose missing numbers read as zero.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class upstreamTest {

    @Test
    public void theEmptySlotOfADefaultRecordShowsNoAd() {
        // Splitting "" on commas gives one empty part. The network is "", and every number reads
        // as 0 through the empty check.
        upstream slot = new upstream("");
        assertEquals("", slot.network);
        assertEquals("", slot.adId);
        assertEquals(0, slot.showLimit + slot.clickLimit + slot.firstCount + slot.cooldownCount + slot.maxCount + slot.interval);
    }

    @Test
    public void aFullSlotGivesEveryValueInOrder() {
        // Only commas split fields, so the '#' stays inside the ad id.
        upstream slot = new upstream("unity,game-1#video-1,3,2,1,4,5,1500");
        assertEquals("unity", slot.network);
        assertEquals("game-1#video-1", slot.adId);
        assertEquals(3, slot.showLimit);
        assertEquals(2, slot.clickLimit);
        assertEquals(1, slot.firstCount);
        assertEquals(4, slot.cooldownCount);
        assertEquals(5, slot.maxCount);
        assertEquals(1500, slot.interval);
    }

    @Test
    public void missingTrailingValuesReadAsZero() {
        // Only three parts exist, so every index from 3 on reads as 0.
        upstream slot = new upstream("admob,unit-1,3");
        assertEquals(3, slot.showLimit);
        assertEquals(0, slot.clickLimit + slot.firstCount + slot.cooldownCount + slot.maxCount + slot.interval);
    }
}
