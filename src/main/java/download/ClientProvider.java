package download;

/**
 * Gives access to the shared client holder.
 */
public interface ClientProvider {
    /**
     * Interface fields are implicitly static and final, so this always refers to the same holder.
     */
    HttpClientHolder instance = HttpClientHolder.instance;
}
