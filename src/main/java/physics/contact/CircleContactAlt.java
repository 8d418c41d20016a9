/*
 * Another Contact subtype for circle shapes with no fields of its own; its constructor, reset and
 * evaluate match CircleContact's, each deferring to Contact or to StringFormat.verify.
 */
package physics.contact;

import dynamics.Fixture;

import format.StringFormat;

import org.jbox2d.collision.shapes.ShapeType;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

import pool.WorldPool;

import shared.ManifoldRecord;

public final class CircleContactAlt extends Contact {
    public CircleContactAlt(WorldPool world) {
        // The pool reaches Contact, which owns the link nodes and saved manifold.
        super(world);
        ShapeType shapeType = ShapeType.CIRCLE;
        new Vec2();
        new Vec2();
        new Vec2();
        new Vec2();
        new Vec2();
        int i = org.jbox2d.common.b_2.a;
    }

    // Only checks the first fixture's shape, then always fails.
    @Override
    public final void evaluate(ManifoldRecord target, Transform transform, Transform transform2) {
        StringFormat.verify(this.fixtureA.shape);
        throw null;
    }

    @Override
    public final void reset(Fixture fixtureA, int indexA, Fixture fixtureB, int indexB) {
        // All state setup, including flags, links, friction and restitution, happens in
        // Contact.reset.
        super.reset(fixtureA, indexA, fixtureB, indexB);
    }
}
