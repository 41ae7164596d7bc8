/*
 * Extends ByteBlob so that its createBytes override returns ByteCodec's encoding of the empty
 * string.
 */
package unnamed;

final class EmptyBytesPayloadA extends ByteBlob{

	EmptyBytesPayloadA(byte[] bytes) {
		super(bytes);
	}
	
	@Override
	protected byte[] createBytes() {		
		return ByteCodec.encode("");
	}
}
