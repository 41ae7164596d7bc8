/*
 * Extends ByteBlob with a createBytes override that returns ByteCodec's encoding of an empty
 * string.
 */
package unnamed;

final class EmptyBytesPayloadB extends ByteBlob{

	EmptyBytesPayloadB(byte[] bytes) {
		super(bytes);
	}
	
	@Override
	protected byte[] createBytes() {		
		return ByteCodec.encode("");
	}
}
