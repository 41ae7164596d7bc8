/*
 * Lazily builds bytes through createBytes and holds them weakly, so the garbage collector may
 * reclaim them and a later getBytes call rebuilds them.
 */
package unnamed;

import java.lang.ref.WeakReference;

abstract class CachedByteSource extends ByteCodec
{
    /**
     * Refers to null, so the first getBytes call always finds nothing cached and builds the bytes.
     */
    private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

    private WeakReference<byte[]> cache = EMPTY_REF;

    CachedByteSource(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    byte[] getBytes()
    {
        synchronized (this)
        {
            byte[] bytes = cache.get();

            // Rebuild the bytes if they were never created or have been garbage collected
            if (bytes == null)
            {
                bytes = createBytes();
                cache = new WeakReference<>(bytes);
            }

            return bytes;
        }
    }

    protected abstract byte[] createBytes();
}
