// Stand-in for the game framework's TextureAtlas: parses the libGDX atlas text file (pages and regions), loads each page
// as a Texture (its size read from the PNG) and serves the regions by name.
package com.badlogic.gdx.graphics.g2d;

import c.b.a.d.p;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Parses an atlas file line by line: a blank line makes the next line a page image, unindented
 * key: value lines then set the page, and other unindented lines open regions that indented lines
 * fill.
 */
public class TextureAtlas {
    /** A region of an atlas page. */
    public static class AtlasRegion extends m {
        public String name;
        public int packedWidth, packedHeight;
        public boolean rotate;
        public int degrees;

        public AtlasRegion(p texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            packedWidth = width;
            packedHeight = height;
        }
    }

    private final Array<p> textures = new Array<>();
    private final Array<AtlasRegion> regions = new Array<>();

    public TextureAtlas(c.b.a.c.a packFile) {
        c.b.a.c.a imagesDir = packFile.parent();
        String[] lines = packFile.readString().replace("\uFEFF", "").split("\r\n|\n|\r");
        p page = null;
        boolean expectPage = true, pageFields = false;
        AtlasRegion region = null;
        for (int n = 0; n < lines.length; n++) {
            String line = lines[n];
            if (line.trim().isEmpty()) {
                finish(region);
                region = null;
                expectPage = true;
                continue;
            }
            if (expectPage) {
                c.b.a.c.a file = imagesDir.child(line.trim());
                page = new p(file);
                textures.add(page);
                expectPage = false;
                pageFields = true;
                continue;
            }
            boolean indented = Character.isWhitespace(line.charAt(0));
            int colon = line.indexOf(':');
            if (!indented && colon >= 0 && pageFields) {
                pageField(page, line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                continue;
            }
            if (indented && region != null && colon >= 0) {
                regionField(region, line.substring(0, colon).trim(), line.substring(colon + 1).trim(), n);
                continue;
            }
            if (indented && colon >= 0) {
                throw new GdxRuntimeException("Error reading pack file: " + packFile + " line " + (n + 1));
            }
            finish(region);
            pageFields = false;
            region = new AtlasRegion(page, 0, 0, 0, 0);
            region.name = line.trim().isEmpty() ? line : line.replaceAll("\\s+$", "");
        }
        finish(region);
    }

    private void pageField(p page, String key, String value) {
        if (key.equals("filter")) {
            String[] f = value.split(",");
            page.a(filter(f[0]), filter(f.length > 1 ? f[1] : f[0]));
        }
    }

    /**
     * Every filter name collapses to Linear or Nearest, unlike libGDX, which keeps the mipmap
     * filters.
     */
    private static p.a_2 filter(String name) {
        return name.trim().startsWith("Linear") || name.trim().startsWith("MipMapLinear") ? p.a_2.Linear : p.a_2.Nearest;
    }

    private static int[] ints(String value, int line) {
        String[] parts = value.split(",");
        int[] result = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            throw new GdxRuntimeException("Invalid line in pack file (line " + (line + 1) + "): " + value, e);
        }
        return result;
    }

    private void regionField(AtlasRegion region, String key, String value, int line) {
        switch (key) {
            case "rotate":
                if (value.equals("true")) region.degrees = 90;
                else if (!value.equals("false")) region.degrees = ints(value, line)[0];
                region.rotate = region.degrees == 90;
                break;
            case "xy": {
                int[] xy = ints(value, line);
                region.regionX = xy[0];
                region.regionY = xy[1];
                break;
            }
            case "size": {
                int[] size = ints(value, line);
                region.packedWidth = size[0];
                region.packedHeight = size[1];
                break;
            }
            // Orig, offset and index are only checked as integers and then dropped, unlike libGDX,
            // which stores them in the region.
            case "orig":
            case "offset":
            case "index":
                ints(value, line);
                break;
            default:
                break;
        }
    }

    private void finish(AtlasRegion region) {
        if (region == null) return;
        region.regionWidth = region.rotate ? region.packedHeight : region.packedWidth;
        region.regionHeight = region.rotate ? region.packedWidth : region.packedHeight;
        regions.add(region);
    }

    public Array<AtlasRegion> getRegions() {
        return regions;
    }

    public void dispose() {
        for (p texture : textures) texture.dispose();
        textures.clear();
    }
}
