package unnamed;

/**
 * A blob of bytes that a subclass supplies.
 */
abstract class ByteCodec extends StringEncoder {
    ByteCodec(byte[] bytes) {
    }

    abstract byte[] getBytes();
}
