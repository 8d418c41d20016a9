/*
 * Computes the contact manifold for two circle fixtures. evaluate moves each circle's local center
 * into world space with its body transform, then compares the squared distance between centers
 * with the squared sum of the radii. On overlap it writes one manifold point; otherwise the output
 * keeps a point count of zero.
 */
package physics.contact;

import crop.CropParameters;

import org.jbox2d.collision.Manifold$ManifoldType;
import org.jbox2d.collision.f_2;
import org.jbox2d.collision.g_2;
import org.jbox2d.common.Rot;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

import pool.WorldPool;
import pooling.DefaultWorldPool;

import shapes.CircleShape;

import shared.ManifoldRecord;

public final class CirclesContact extends Contact {
    // Builds a single-point manifold when the two circles overlap.
    @Override
    public final void evaluate(ManifoldRecord out, Transform transform, Transform transform2) {
        // world must be a DefaultWorldPool and both fixture shapes CircleShape, or these casts
        // throw ClassCastException; collision.getClass() below throws if the pool's collision
        // field is null.
        f_2 collision = ((DefaultWorldPool) this.world).collision;
        CircleShape circleShape = (CircleShape) this.fixtureA.shape;
        CircleShape circleShape2 = (CircleShape) this.fixtureB.shape;
        collision.getClass();
        out.pointCount = 0;
        Vec2 vec2 = circleShape.center;
        Vec2 vec22 = circleShape2.center;
        Rot rot = transform.q;
        float f = rot.c;
        float f2 = vec2.x;
        float f3 = rot.s;
        float f4 = vec2.y;
        Vec2 vec24 = transform.p;
        // World position is rotation times local center plus translation: with c = 0, s = 1,
        // center (1, 0) and p (2, 3), f5 = 0 - 0 + 2 = 2 and f6 = 1 + 0 + 3 = 4.
        float f5 = ((f * f2) - (f3 * f4)) + vec24.x;
        float f6 = (f3 * f2) + (f * f4) + vec24.y;
        Rot rot2 = transform2.q;
        float f7 = rot2.c;
        float f8 = vec22.x;
        float f9 = rot2.s;
        float f10 = vec22.y;
        Vec2 vec26 = transform2.p;
        float f11 = ((f7 * f8) - (f9 * f10)) + vec26.x;
        float f12 = (f9 * f8) + (f7 * f10) + vec26.y;
        float f13 = f11 - f5;
        float f14 = f12 - f6;
        float f15 = circleShape.radius + circleShape2.radius;
        // Touching counts as overlap because only a strictly greater distance is rejected: centers
        // 2 apart with radii 1 and 1 give 4 > 4 false, so one point is written; at 3 apart, 9 > 4
        // and pointCount stays 0. A NaN coordinate also fails the comparison and counts as
        // overlap.
        if (!(f14 * f14 + f13 * f13 > f15 * f15)) {
            // The manifold stores local centers, not world ones: A's center as localPoint and B's
            // in the point, with a zero normal.
            out.type = Manifold$ManifoldType.CIRCLES;
            ((Vec2) out.localPoint).set(vec2);
            ((Vec2) out.localNormal).setZero();
            out.pointCount = 1;
            ((Vec2) ((CropParameters[]) out.points)[0].localPoint).set(vec22);
            // All four id fields are zeroed, giving the single point the same id on every step so
            // Contact.update can match it and carry its impulses over.
            g_2 id = (g_2) ((CropParameters[]) out.points)[0].id;
            id.a = 0;
            id.b = 0;
            id.c = 0;
            id.d = 0;
        }
    }

    protected CirclesContact(WorldPool world) {
        super(world);
    }
}
