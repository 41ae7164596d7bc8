package unnamed;

/**
 * One step over a CipherState; each step implements the entry point it has.
 */
interface BlockTransform {
    default void applySbox(byte[] input, byte[] output) {
    }

    default void processBlock(byte[] in, byte[] out) {
    }

    default void transform(byte[] plain, byte[] encrypted) {
    }
}
