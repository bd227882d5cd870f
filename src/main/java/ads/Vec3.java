/*
 * A mutable holder of three public float fields: x, y and z.
 */
package ads;

public final class Vec3 { public float x, y, z; };
