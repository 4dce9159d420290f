// Stand-in for the game framework's scene2d Label (short name c.b.a.h.a.b.m), with its LabelStyle (a_2: a font,
// b fontColor, c background): keeps its text, style, alignment and wrap; its preferred size is the text measured with
// the style's font; nothing is drawn.
package c.b.a.h.a.b;

import c.b.a.d.b_2;
import c.b.a.h.a.c.i;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class m extends Widget {
    private a_2 style;
    private final StringBuilder text = new StringBuilder();
    private int labelAlign = 8, lineAlign = 8;
    private boolean wrap;
    private float fontScaleX = 1, fontScaleY = 1;

    public m(CharSequence text, a_2 style) {
        if (text != null) this.text.append(text);
        a(style);
        if (text != null && text.length() > 0) f(getPrefWidth(), getPrefHeight());
    }

    /** setStyle */
    public void a(a_2 style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        if (style.a == null) throw new IllegalArgumentException("Missing LabelStyle font.");
        this.style = style;
        invalidateHierarchy();
    }

    /** getStyle: the style object itself; changes to it show on the label */
    public a_2 O() {
        return style;
    }

    /** setText */
    public void a(CharSequence newText) {
        if (newText == null) newText = "";
        if (textEquals(newText)) return;
        text.setLength(0);
        text.append(newText);
        invalidateHierarchy();
    }

    public boolean textEquals(CharSequence other) {
        int length = text.length();
        if (length != other.length()) return false;
        for (int n = 0; n < length; n++) if (text.charAt(n) != other.charAt(n)) return false;
        return true;
    }

    /** getText */
    public StringBuilder getText() {
        return text;
    }

    /** setAlignment(alignment): the text within the label */
    public void e(int alignment) {
        labelAlign = alignment;
        lineAlign = (alignment & 8) != 0 ? 8 : (alignment & 16) != 0 ? 16 : 1;
        invalidate();
    }

    /** setWrap */
    public void d(boolean wrap) {
        this.wrap = wrap;
        invalidateHierarchy();
    }

    private String[] lines() {
        return text.toString().split("\n", -1);
    }

    private float textWidth(CharSequence s) {
        return style.a.textWidth(s) * fontScaleX;
    }

    private float lineHeight() {
        return style.a.getLineHeight() * fontScaleY;
    }

    /** the number of lines the text takes at the given width, counting wrapped words */
    private int lineCount(float width) {
        int count = 0;
        for (String line : lines()) {
            if (!wrap || width <= 0) {
                count++;
                continue;
            }
            String[] words = line.split(" ");
            StringBuilder current = new StringBuilder();
            int lineCount = 1;
            for (String word : words) {
                String candidate = current.length() == 0 ? word : current + " " + word;
                if (current.length() > 0 && textWidth(candidate) > width) {
                    lineCount++;
                    current.setLength(0);
                    current.append(word);
                } else {
                    current.setLength(0);
                    current.append(candidate);
                }
            }
            count += lineCount;
        }
        return count;
    }

    @Override
    public float getPrefWidth() {
        if (wrap) return 0;
        float width = 0;
        for (String line : lines()) width = Math.max(width, textWidth(line));
        i background = style.c;
        if (background != null) {
            width = Math.max(width + background.getLeftWidth() + background.getRightWidth(), background.getMinWidth());
        }
        return width;
    }

    @Override
    public float getPrefHeight() {
        // Height is the number of lines times the font's line height, plus any background borders,
        // with wrapped lines counted only at spaces at the label's current width; the library's
        // Label measures its text with a glyph layout instead, so the heights here can differ from
        // the real ones.
        float height = lineCount(C()) * lineHeight();
        i background = style.c;
        if (background != null) {
            height = Math.max(height + background.getTopHeight() + background.getBottomHeight(), background.getMinHeight());
        }
        return height;
    }

    @Override
    public String toString() {
        return super.toString() + ": " + text;
    }

    /** LabelStyle */
    public static class a_2 {
        /** font */
        public com.badlogic.gdx.graphics.g2d.b_2 a;
        /** fontColor */
        public b_2 b;
        /** background */
        public i c;

        public a_2() {
        }

        public a_2(com.badlogic.gdx.graphics.g2d.b_2 font, b_2 fontColor) {
            this.a = font;
            this.b = fontColor;
        }
    }
}
