package registry;

import app.registry.SeedGenerator;

/**
 * The seed source SeedGenerator under the name that its users call it by.
 */
public final class RandomSource extends SeedGenerator {

    private RandomSource() {
    }
}
