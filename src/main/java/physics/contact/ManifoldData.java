/*
 * Plain holder of manifold and contact values whose vector fields are created up front, so they
 * can be set in place rather than replaced.
 */
package physics.contact;

import org.jbox2d.collision.Manifold$ManifoldType;
import org.jbox2d.common.Vec2;

public final class ManifoldData {
    public int count;
    public int flag;
    public float friction;
    public final Vec2 localNormal = new Vec2();
    public final Vec2 localPoint = new Vec2();
    public float normalX;
    public float normalY;
    public float radiusA;
    public float radiusB;
    public float restitution;
    public int state;
    public Manifold$ManifoldType type;
    public final Vec2 centerA = new Vec2();
    public final Vec2 centerB = new Vec2();
    /**
     * Sized by org.jbox2d.common.b_2.b; the constructor fills every slot with its own Vec2, so no
     * element is null and none are shared.
     */
    public final Vec2[] vertices = new Vec2[org.jbox2d.common.b_2.b];

    public ManifoldData() {
        int i = 0;
        while (true) {
            Vec2[] vec2Arr = this.vertices;
            if (i < vec2Arr.length) {
                vec2Arr[i] = new Vec2();
                i++;
            } else {
                return;
            }
        }
    }
}
