/*
 * Pairs an enabled flag with a ContactCreator and carries no behaviour.
 */
package physics.contact;

import pool.ContactCreator;

public final class FixtureSlot {
    public boolean enabled;
    public ContactCreator shape;
}
