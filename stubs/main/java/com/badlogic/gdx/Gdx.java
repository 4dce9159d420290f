// Stand-in for the game framework's static holder under its real name; AndroidApplication sets these to the same objects as c.b.a.g_2's.
package com.badlogic.gdx;

public class Gdx {
    public static c.b.a.a_2 app;
    public static c.b.a.i input;
    public static c.b.a.e_2 files;
    public static com.badlogic.gdx.graphics.GL20 gl;
}
