/*
 * Extends ByteBlob; its createBytes override returns ByteCodec's encoding of the empty string.
 */
package unnamed;

final class EmptyBytesPayloadC extends ByteBlob{

	EmptyBytesPayloadC(byte[] bytes) {
		super(bytes);
	}
	
	@Override
	protected byte[] createBytes() {		
		return ByteCodec.encode("");
	}
}
