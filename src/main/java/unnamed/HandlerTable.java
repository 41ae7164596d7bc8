package unnamed;

final class HandlerTable
{
    static final AsciiEncoder[] handlers;
    
    static {
        handlers = new AsciiEncoder[] { new FirstHandler(AsciiEncoder.encode("")), new SecondHandler(AsciiEncoder.encode("")) };
    }
}
