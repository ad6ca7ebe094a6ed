// Stands in for the library's loader interface (EmojiCompat's MetadataRepoLoader shape): starts a
// load and reports to the callback.
package unnamed;

public interface ComponentInitializer {
    void initialize(LoaderCallback callback);
}
