// Stands in for the state library's sink that a node builder hands out (no members called).
package unnamed;

public class StateSink {
}
