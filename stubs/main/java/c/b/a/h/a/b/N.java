// Stand-in for the game framework's scene2d Value (short name c.b.a.h.a.b.N): a size worked out when the table lays out.
package c.b.a.h.a.b;

import c.b.a.h.a.b_2;

public abstract class N {
    /** get(context) */
    public abstract float get(b_2 context);

    public static final N zero = new Fixed(0);

    public static class Fixed extends N {
        private final float value;

        public Fixed(float value) {
            this.value = value;
        }

        @Override
        public float get(b_2 context) {
            return value;
        }

        @Override
        public String toString() {
            return Float.toString(value);
        }
    }

    /** percentWidth(percent, actor): a fraction of the actor's width */
    public static N b(final float percent, final b_2 actor) {
        if (actor == null) throw new IllegalArgumentException("actor cannot be null.");
        return new N() {
            @Override
            public float get(b_2 context) {
                return actor.C() * percent;
            }
        };
    }

    /** percentHeight(percent, actor): a fraction of the actor's height */
    public static N a(final float percent, final b_2 actor) {
        if (actor == null) throw new IllegalArgumentException("actor cannot be null.");
        return new N() {
            @Override
            public float get(b_2 context) {
                return actor.q() * percent;
            }
        };
    }
}
