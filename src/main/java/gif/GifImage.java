package gif;

import java.nio.ByteBuffer;

/**
 * A GIF image: its state holds the frame loader, whose decoder holds the GIF's data buffer.
 */
public final class GifImage {
    public final State state;

    public GifImage(State state) {
        this.state = state;
    }

    public static final class State {
        public final FrameLoader loader;

        public State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    public static final class FrameLoader {
        public final Decoder decoder;

        public FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
