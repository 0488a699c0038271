/*
 * Mutable data with no behaviour; every field starts at zero until a caller sets it.
 */
package views;

/** One confetti square: position, velocity, size, rotation, spin and colour. */
public final class Particle {
    public float x;
    public float y;
    public float vx;
    public float vy;
    public float size;
    public float rotation;
    public float spin;
    public int color;
}
