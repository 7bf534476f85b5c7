// Stand-in for an entry of AndroidX core's MenuHostHelper: one registered MenuProvider.
package menuhost;

public final class ProviderEntry {
    public final MenuProvider provider;

    public ProviderEntry(MenuProvider provider) {
        this.provider = provider;
    }
}
