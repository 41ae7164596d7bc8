/*
 * Gives the superclass a 25-byte prefix copy, yet getData returns the whole array.
 */
package unnamed;

import java.util.Arrays;

class PrefixBytesHolder extends AsciiEncoder
{
    private final byte[] data;
    
    PrefixBytesHolder(final byte[] data) {
        // Shorter input is zero-padded to 25 bytes, and the prefix is a separate copy.
        super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }
    
    @Override
    byte[] getData() {
        return this.data;
    }
}
