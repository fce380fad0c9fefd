package app.registry;

/**
 * The seed source SeedGenerator under the name that its users call it by.
 */
public final class XorShiftRandom extends SeedGenerator {

    private XorShiftRandom() {
    }
}
