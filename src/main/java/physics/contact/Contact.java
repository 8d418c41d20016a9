/*
 * Holds the state of one contact between two fixtures and refreshes it each step. reset binds the
 * fixtures and indices, clears list links and the saved manifold, and derives friction and
 * restitution. update copies savedManifold into manifold as the previous result, has the
 * subclass's evaluate refill savedManifold, carries impulses from matching old points to new ones
 * and tracks touching in bit 2 of flags. reset must run before update, since update reads both
 * fixtures' bodies.
 */
package physics.contact;

import crop.CropParameters;

import dynamics.Body;
import dynamics.Fixture;

import graph.LinkNode;

import org.jbox2d.collision.Manifold$ManifoldType;
import org.jbox2d.collision.g_2;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

import pool.WorldPool;

import shared.ManifoldRecord;

public abstract class Contact {
    /**
     * Bit value 2 means touching after the last update; bit value 4 is set by reset and by every
     * update.
     */
    public int flags;
    public Contact next;
    public Contact prev;
    public int indexA;
    public int indexB;
    public float tangentSpeed;
    public float threshold;
    public float friction;
    public float restitution;
    public LinkNode nodesA = null;
    public LinkNode nodesB = null;
    /**
     * update uses this field as the copy of the previous result, while savedManifold receives each
     * new evaluation.
     */
    public final ManifoldRecord manifold = new ManifoldRecord(1);
    public Fixture fixtureA = null;
    public Fixture fixtureB = null;
    public final ManifoldRecord savedManifold;
    public final WorldPool world;

    public Contact(WorldPool world) {
        // These replace the null initial values, so both link nodes exist for the contact's whole
        // life and reset only clears their fields.
        this.nodesA = new LinkNode(7);
        this.nodesB = new LinkNode(7);
        this.savedManifold = new ManifoldRecord(1);
        this.world = world;
    }

    // Keeps the previous points, re-evaluates, carries matching impulses over
    // and wakes both bodies when the touching state changes.
    public final void update() {
        ManifoldRecord previous = this.manifold;
        previous.getClass();
        int i = 0;
        ManifoldRecord current;
        while (true) {
            current = this.savedManifold;
            if (i >= current.pointCount) {
                break;
            }
            CropParameters point = ((CropParameters[]) previous.points)[i];
            CropParameters source = ((CropParameters[]) current.points)[i];
            ((Vec2) point.localPoint).set((Vec2) source.localPoint);
            point.normalImpulse = source.normalImpulse;
            point.tangentImpulse = source.tangentImpulse;
            ((g_2) point.id).b((g_2) source.id);
            i++;
        }
        previous.type = (Manifold$ManifoldType) current.type;
        ((Vec2) previous.localNormal).set((Vec2) current.localNormal);
        ((Vec2) previous.localPoint).set((Vec2) current.localPoint);
        previous.pointCount = current.pointCount;
        // Sets bit 4 and reads bit 2 in one expression, so wasTouching reflects the previous
        // update, or false right after reset.
        boolean wasTouching = ((this.flags |= 4) & 2) == 2;
        // Throws NullPointerException if reset has not supplied both fixtures.
        this.fixtureA.getClass();
        this.fixtureB.getClass();
        Body bodyA = this.fixtureA.body;
        Body bodyB = this.fixtureB.body;
        evaluate(current, bodyA.transform, bodyB.transform);
        boolean touching;
        if (current.pointCount > 0) {
            touching = true;
        } else {
            touching = false;
        }
        // Each new point starts with zero impulses and takes those of the first previous point
        // whose id gives the same a() value; an old point with normal impulse 3 and a matching id
        // passes 3 on, while an unmatched point keeps 0.
        for (int i3 = 0; i3 < current.pointCount; i3++) {
            CropParameters point = ((CropParameters[]) current.points)[i3];
            point.normalImpulse = 0.0f;
            point.tangentImpulse = 0.0f;
            g_2 id = (g_2) point.id;
            for (int i4 = 0; i4 < previous.pointCount; i4++) {
                CropParameters old = ((CropParameters[]) previous.points)[i4];
                if (((g_2) old.id).a() == id.a()) {
                    point.normalImpulse = old.normalImpulse;
                    point.tangentImpulse = old.tangentImpulse;
                    break;
                }
            }
        }
        // Both bodies are woken only when contact begins or ends, not on every touching step.
        if (touching != wasTouching) {
            bodyA.setAwake(true);
            bodyB.setAwake(true);
        }
        if (touching) {
            this.flags |= 2;
        } else {
            this.flags &= ~2;
        }
    }

    public void reset(Fixture fixtureA, int indexA, Fixture fixtureB, int indexB) {
        this.flags = 4;
        this.fixtureA = fixtureA;
        this.fixtureB = fixtureB;
        this.indexA = indexA;
        this.indexB = indexB;
        // With zero saved points, the next update copies nothing as previous, so no impulses carry
        // over from the fixtures used before.
        this.savedManifold.pointCount = 0;
        this.next = null;
        this.prev = null;
        LinkNode nodeA = this.nodesA;
        nodeA.contact = null;
        nodeA.prev = null;
        nodeA.next = null;
        nodeA.other = null;
        LinkNode nodeB = this.nodesB;
        nodeB.contact = null;
        nodeB.prev = null;
        nodeB.next = null;
        nodeB.other = null;
        this.tangentSpeed = 0.0f;
        // Friction comes from the product of the two fixture frictions passed through y0.
        this.friction = org.jbox2d.common.a.y0(fixtureA.friction * fixtureB.friction);
        float f = fixtureA.restitution;
        float f2 = fixtureB.restitution;
        // Restitution is the larger of the two: 0.2 and 0.5 give 0.5; when they are equal or A's
        // is NaN, B's value is used.
        if (!(f > f2)) {
            f = f2;
        }
        this.restitution = f;
    }

    /**
     * Subclasses write their result into target from the two body transforms; update treats a
     * pointCount of zero as not touching.
     */
    public abstract void evaluate(ManifoldRecord target, Transform transform, Transform transform2);
}
