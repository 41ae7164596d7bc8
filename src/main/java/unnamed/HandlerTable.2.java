package unnamed;

final class HandlerTable {
    static final ByteCodec[] handlers;

    static {
        handlers = new ByteCodec[] {
            new TableHandler(ByteCodec.encode("")),
        };
    }
}
