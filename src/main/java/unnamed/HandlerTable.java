/*
 * Holds two static handler arrays that the class initializer fills once, before either field is
 * first read.
 */
package unnamed;

final class HandlerTable
{
    static final AsciiEncoder[] handlers;
    static final ByteCodec[] tableHandlers;
    
    static {
        handlers = new AsciiEncoder[] { new FirstHandler(AsciiEncoder.encode("")), new SecondHandler(AsciiEncoder.encode("")) };
        tableHandlers = new ByteCodec[] {
            new TableHandler(ByteCodec.encode("")),
        };
    }
}
