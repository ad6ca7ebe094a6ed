// Stand-in for Compose's PersistentCompositionLocalMap: the stand-in composer provides no locals,
// so the map a node gets is always empty.
package unnamed;

public final class LocalValueMap {
}
