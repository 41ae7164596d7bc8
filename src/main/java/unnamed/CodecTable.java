package unnamed;

final class CodecTable {

    static final StringEncoder[] codecs = {
                                                     new EmptyDataBlockC(StringEncoder.encode("")),
                                                     new DefaultDataBlock(StringEncoder.encode(""))
                                          };
}
