/*
 * Abstract base for units of work that produce a typed Result, ordered by a class annotation that
 * names other unit types. The constructor creates an l bound to this and reads the d.a.a.a.a.c.j
 * annotation from the runtime class. a(...) must run before w(), because w() passes this.a.b() to
 * that l along with one null Void. compareTo places a unit after any unit whose class its
 * annotation lists.
 */
package d.a.a.a;

import android.content.Context;

import d.a.a.a.a.b.x;
import d.a.a.a.a.c.s;

import java.io.File;
import java.util.Collection;

public abstract class m<Result> implements Comparable<m> {
    f_2 a;
    l<Result> b;
    Context c;
    j<Result> d_4;
    x e;
    final d.a.a.a.a.c.j f;

    public m() {
        this.b = new l<>(this);
        this.f = getClass().getAnnotation(d.a.a.a.a.c.j.class);
    }

    void a(Context context, f_2 parent, j<Result> callback, x manager) {
        this.a = parent;
        this.c = new g(context, s(), t());
        this.d_4 = callback;
        this.e = manager;
    }

    boolean b(m other) {
        if (v()) {
            // Matches subclasses too: any listed type that other's class can be assigned to
            // counts.
            for (Class type : this.f.value()) {
                if (type.isAssignableFrom(other.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    protected abstract Result c();

    public Context d() {
        return this.c;
    }

    protected Collection<s> e() {
        return this.b.c();
    }

    public f_2 f() {
        return this.a;
    }

    protected x r() {
        return this.e;
    }

    public abstract String s();

    public String t() {
        return new StringBuilder(".Fabric").append(File.separator).append(s()).toString();
    }

    public abstract String u();

    boolean v() {
        return this.f != null;
    }

    final void w() {
        this.b.a(this.a.b(), new Void[]{null});
    }

    protected boolean x() {
        return true;
    }

    protected void a(Result result) {
    }

    protected void b(Result result) {
    }

    @Override
    public int compareTo(m other) {
        if (b(other)) {
            return 1;
        }
        if (other.b(this)) {
            return -1;
        }
        if (v() && !other.v()) {
            return 1;
        }
        // Reached when neither unit lists the other. Both annotated or neither annotated gives 0,
        // and only other annotated gives -1.
        if (v() || !other.v()) {
            return 0;
        }
        return -1;
    }
}
