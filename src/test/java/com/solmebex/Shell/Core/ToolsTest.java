/*
 * Tests the Tools helpers that build a Bitmap or Drawable from an asset name or from PNG bytes.
 * They use a 4-by-4 square.png asset under native graphics, so images are really decoded.
 */
package com.solmebex.Shell.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

/** Real image decoding: the legacy mode makes up a nine-patch chunk for any ".9." asset. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bitmapsAndDrawablesFromAssets() {
        assertEquals(4, Tools.getAssetsBitmap(context, "square.png").getWidth());
        // A missing asset gives null instead of throwing.
        assertNull(Tools.getAssetsBitmap(context, "missing.png"));
        // A name without ".9." gives a plain BitmapDrawable with the same 4-pixel width.
        Drawable plain = Tools.getDrawableByAssets(context, "square.png");
        assertEquals(4, ((BitmapDrawable) plain).getBitmap().getWidth());
        // A ".9." name without a nine-patch chunk falls back to a plain bitmap drawable.
        assertTrue(Tools.getDrawableByAssets(context, "square.9.png") instanceof BitmapDrawable);
    }

    @Test
    public void drawableFromPngBytes() throws Exception {
        byte[] png;
        try (InputStream in = context.getAssets().open("square.png")) {
            // Reads the asset's raw bytes so getDrawableByData decodes the same PNG from memory.
            png = in.readAllBytes();
        }
        assertEquals(4, ((BitmapDrawable) Tools.getDrawableByData(context, png)).getBitmap().getHeight());
    }
}
