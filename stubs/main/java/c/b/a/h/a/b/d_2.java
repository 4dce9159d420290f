// Stand-in for the game framework's scene2d table Cell (short name c.b.a.h.a.b.d_2): the size, paddings, spacing,
// expand, fill, alignment and colspan of one actor in a Table. Which short no-arg name is which flag is a guess from
// the callers (see each member's comment); the table lays the cells out from these values.
package c.b.a.h.a.b;

import c.b.a.h.a.b_2;

public class d_2 {
    D table;
    b_2 actor;
    N minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight;
    N padTop = N.zero, padLeft = N.zero, padBottom = N.zero, padRight = N.zero;
    N spaceTop = N.zero, spaceLeft = N.zero, spaceBottom = N.zero, spaceRight = N.zero;
    float fillX, fillY;
    int expandX, expandY;
    int align = 1;
    int colspan = 1;
    boolean uniformX, uniformY;
    boolean endRow;
    int column, row;

    private d_2 changed() {
        if (table != null) table.invalidate();
        return this;
    }

    // ---- sizes ----

    /** size(width, height) */
    public d_2 a(float width, float height) {
        return a(new N.Fixed(width), new N.Fixed(height));
    }

    /** size(widthValue, heightValue) */
    public d_2 a(N width, N height) {
        minWidth = width;
        minHeight = height;
        prefWidth = width;
        prefHeight = height;
        maxWidth = width;
        maxHeight = height;
        return changed();
    }

    /** size(size): square */
    public d_2 i(float size) {
        return a(size, size);
    }

    /** size(value): square */
    public d_2 d(N size) {
        return a(size, size);
    }

    /** width */
    public d_2 k(float width) {
        N value = new N.Fixed(width);
        minWidth = value;
        prefWidth = value;
        maxWidth = value;
        return changed();
    }

    /** height */
    public d_2 a(float height) {
        N value = new N.Fixed(height);
        minHeight = value;
        prefHeight = value;
        maxHeight = value;
        return changed();
    }

    // ---- paddings and spacing ----

    /** pad(all sides) */
    public d_2 c(float pad) {
        return b(new N.Fixed(pad));
    }

    /** pad(value, all sides) */
    public d_2 b(N pad) {
        padTop = pad;
        padLeft = pad;
        padBottom = pad;
        padRight = pad;
        return changed();
    }

    /** padTop */
    public d_2 g(float padTop) {
        this.padTop = new N.Fixed(padTop);
        return changed();
    }

    /** padLeft */
    public d_2 e(float padLeft) {
        this.padLeft = new N.Fixed(padLeft);
        return changed();
    }

    /** padBottom */
    public d_2 d(float padBottom) {
        this.padBottom = new N.Fixed(padBottom);
        return changed();
    }

    /** padBottom(value) */
    public d_2 c(N padBottom) {
        this.padBottom = padBottom;
        return changed();
    }

    /** padRight */
    public d_2 f(float padRight) {
        this.padRight = new N.Fixed(padRight);
        return changed();
    }

    /** spaceBottom */
    public d_2 j(float spaceBottom) {
        this.spaceBottom = new N.Fixed(spaceBottom);
        return changed();
    }

    // ---- expand, fill, alignment (no-arg short names: guesses from the callers) ----

    /** expandX */
    public d_2 e() {
        expandX = 1;
        return changed();
    }

    /** expandY */
    public d_2 m() {
        expandY = 1;
        return changed();
    }

    /** expand */
    public d_2 g() {
        expandX = 1;
        expandY = 1;
        return changed();
    }

    /** fill */
    public d_2 h() {
        fillX = 1;
        fillY = 1;
        return changed();
    }

    /** fillX */
    public d_2 k() {
        fillX = 1;
        return changed();
    }

    /** fillY */
    public d_2 l() {
        fillY = 1;
        return changed();
    }

    /** grow: expand and fill */
    public d_2 j() {
        expandX = 1;
        expandY = 1;
        fillX = 1;
        fillY = 1;
        return changed();
    }

    /** uniformX */
    public d_2 n() {
        uniformX = true;
        return changed();
    }

    /** align(alignment) */
    public d_2 a(int align) {
        this.align = align;
        return changed();
    }

    /** top */
    public d_2 o() {
        align |= 2;
        align &= ~4;
        return changed();
    }

    /** bottom */
    public d_2 a() {
        align |= 4;
        align &= ~2;
        return changed();
    }

    /** left */
    public d_2 b() {
        align |= 8;
        align &= ~16;
        return changed();
    }

    /** right */
    public d_2 f() {
        align |= 16;
        align &= ~8;
        return changed();
    }

    // ---- values the table reads ----

    float prefWidthOf() {
        if (prefWidth != null) return prefWidth.get(actor);
        return actorPrefWidth(actor);
    }

    float prefHeightOf() {
        if (prefHeight != null) return prefHeight.get(actor);
        return actorPrefHeight(actor);
    }

    float minWidthOf() {
        if (minWidth != null) return minWidth.get(actor);
        return 0;
    }

    float minHeightOf() {
        if (minHeight != null) return minHeight.get(actor);
        return 0;
    }

    static float actorPrefWidth(b_2 actor) {
        if (actor == null) return 0;
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout)
            return ((com.badlogic.gdx.scenes.scene2d.utils.Layout) actor).getPrefWidth();
        return actor.C();
    }

    static float actorPrefHeight(b_2 actor) {
        if (actor == null) return 0;
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout)
            return ((com.badlogic.gdx.scenes.scene2d.utils.Layout) actor).getPrefHeight();
        return actor.q();
    }
}
