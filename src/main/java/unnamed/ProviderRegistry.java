package unnamed;

final class ProviderRegistry {

    static final StringEncoder[] providers = {
        new BytesLookupImpl(StringEncoder.decode(""))
    };

}
