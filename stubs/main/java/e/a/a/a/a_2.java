// Stand-in for an unidentified third-party library type (obfuscated e.a.a.a.a_2) that the game keeps a reference to
// (IapGame) and never calls.
package e.a.a.a;

public interface a_2 {
}
