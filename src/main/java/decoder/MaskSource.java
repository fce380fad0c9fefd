package decoder;

import app.registry.SeedGenerator;

/**
 * The seed source SeedGenerator under the name that its users call it by.
 */
public final class MaskSource extends SeedGenerator {

    private MaskSource() {
    }
}
